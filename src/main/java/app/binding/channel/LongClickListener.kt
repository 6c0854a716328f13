/*
 * On a long click, opens a ChannelDetailsDialog for the card's channel, passing the channel under
 * the "channel" key.
 */
package app.binding.channel

import adapter.holder.BindingViewHolder
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import livetv.ChannelItem

/** Kind 2: a long click on a channel card opens the channel's details. */
class LongClickListener(private val holder: BindingViewHolder, private val item: ChannelItem, private val kind: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val dialog = ChannelDetailsDialog().apply { arguments = bundleOf("channel" to item.channel) }
        // The dialog goes into the child manager of the fragment holding the card. findFragment
        // throws when the view is in no fragment.
        dialog.show(FragmentManager.findFragment<Fragment>(holder.view).childFragmentManager, "ChannelDetails")
        // Returning true consumes the long press.
        return true
    }
}
