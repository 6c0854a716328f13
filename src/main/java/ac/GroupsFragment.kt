/*
 * Builds the group picker inside a channel details dialog as a vertical grid. Its first row is a
 * label string and the other rows are the dialog's groups. Clicks are routed by item type to
 * ActionLambda kind 13 for a group or kind 12 for the label.
 */
package ac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.actions.ActionLambda
import flash.pro.next.R
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.nextv.atv.ui.views.VerticalGrid
import ic.ChannelGroup
import livetv.LabelPresenter

// The details dialog's groups: a group takes the channel in; the first entry creates a group
class GroupsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        VerticalGrid(requireContext(), null).apply {
            // requireParentFragment fails when the fragment is not nested, and the cast throws
            // when the parent is not a ChannelDetailsDialog.
            val dialog = requireParentFragment() as ChannelDetailsDialog
            val items = ArrayObjectAdapter(LabelPresenter { item ->
                if (item is ChannelGroup) ActionLambda(13, dialog, item)() else ActionLambda(12, this@GroupsFragment, dialog)()
            })
            // With groups [A, B] the rows are [label, A, B]. The label is a String, not a
            // ChannelGroup, so clicking it takes the else branch.
            items.addAll(0, listOf(getString(R.string.create_a_new_group)) + dialog.groups.getGroups())
            // The grid reads the rows through an ItemBridgeAdapter.
            adapter = ItemBridgeAdapter(items)
        }
}
