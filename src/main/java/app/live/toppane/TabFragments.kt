/*
 * Fragments for the live screen's top pane, each collecting the live TV selection flow and
 * redrawing on every change. InfoFragment shows the selected channel's name and current programme.
 * The two ProgrammesFragment subclasses list that channel's programmes from the channel
 * repository: those already over, or those airing and to come. Both share a grid adapter built by
 * showProgrammes, whose cards format times with timeRange. Clicking an ended programme opens the
 * catch-up player with a timeshift URL, or with the channel's stream URL when there is no client
 * or no timeshift URL.
 */
package app.live.toppane

import adapter.holder.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import binder.BaseBinder
import common.EpgProgress
import di.eagerInject
import dialog.BindingFragment
import dialog.itemDiff
import domain.PlaylistRepository
import flash.pro.next.R
import fr.nextv.atv.databinding.TopPaneEpgBinding
import fr.nextv.atv.databinding.TopPaneEpgCardBinding
import fr.nextv.atv.scenes.live.liveTv
import kotlinx.coroutines.CoroutineScope
import refresh.client
import repositories.ChannelRepository
import java.text.DateFormat

class InfoFragment : BindingFragment<TopPaneEpgCardBinding>(TopPaneInfoInflater) {
    override suspend fun setupCoroutines(scope: CoroutineScope) {
        liveTv.channelState.selection.collect { selection ->
            val channel = selection?.channel?.channel ?: return@collect
            binding?.title?.text = selection?.channel?.name
            // Example: a programme from 20:00 to 21:00 titled News shows its time range, two
            // spaces, then News. With no EPG entry the subtitle shows no_epg_found.
            binding?.subtitle?.text = channel.epg?.let { "${timeRange(it)}  ${it.title}" } ?: getString(R.string.no_epg_found)
        }
    }
}

// The selected channel's programmes: those over when [past], else those airing or to come
abstract class ProgrammesFragment(inflater: (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding, private val past: Boolean) :
    BindingFragment<TopPaneEpgBinding>(inflater) {
    override suspend fun setupCoroutines(scope: CoroutineScope) {
        // A programme over can be watched again in the catch-up player
        val xtream = eagerInject<PlaylistRepository>().client()
        // If the view is gone, binding is null and the method returns before collecting anything.
        val items = binding?.grid?.showProgrammes { programme ->
            val channel = liveTv.channelState.selection.value?.channel?.channel ?: return@showProgrammes
            val url = xtream?.timeshift(channel, programme) ?: channel.streamUrl
            // The handler is set for both lists but only navigates for past programmes, so a click
            // on a current or upcoming programme does nothing.
            if (past) findNavController().navigate(R.id.catchupPlayer, bundleOf("url" to url, "title" to programme.title))
        } ?: return
        liveTv.channelState.selection.collect { selection ->
            val programmes = selection?.let { eagerInject<ChannelRepository>().programmes(it.channel.channel.id) }.orEmpty()
            // now is read once per emission, so a programme moves between the lists only when the
            // selection emits again.
            val now = System.currentTimeMillis()
            // A programme counts as past when its end is at or before now. A show ending at 20:00,
            // with now at 20:00, goes to the replay list. itemDiff lets the adapter change only
            // the items that differ.
            items.setItems(programmes.filter { (it.end <= now) == past }, itemDiff)
        }
    }
}

/**
 * Lists programmes that have ended.
 */
class ReplayFragment : ProgrammesFragment(TopPaneEpgInflater, true)

/**
 * Lists programmes airing now or later.
 */
class EpgFragment : ProgrammesFragment(TopPaneEpgInflater, false)

// The programmes go in the adapter returned
fun BaseGridView.showProgrammes(onClick: (EpgProgress) -> Unit = {}) = ArrayObjectAdapter(object : BaseBinder<TopPaneEpgCardBinding, EpgProgress>(TopPaneEpgCardInflater) {
    override fun BindingViewHolder.bind(value: EpgProgress) {
        // The holder's binding is untyped, so it is cast to the card type the binder inflates.
        val card = binding as TopPaneEpgCardBinding
        card.hour.text = timeRange(value)
        card.title.text = value.title
        // The card is made focusable so the grid can move onto it. The click listener is replaced
        // on every bind, so a recycled card calls back with the programme it now shows.
        card.root.isFocusable = true
        card.root.setOnClickListener { onClick(value) }
    }
}).also { adapter = ItemBridgeAdapter(it) }

/**
 * Formats start and end in the device locale's short time style, such as 8:00 PM - 9:00 PM in US
 * English.
 */
fun timeRange(programme: EpgProgress): String =
    DateFormat.getTimeInstance(DateFormat.SHORT).run { "${format(programme.start)} - ${format(programme.end)}" }
