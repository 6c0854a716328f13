package fr.nextv.atv.scenes.live.fragments.top_pane

import app.live.toppane.TopPaneOtherSourcesInflater
import common.EpgChannel
import fr.nextv.atv.databinding.TopPaneOtherSourcesBinding
import fr.nextv.atv.scenes.live.liveTv
import kotlinx.coroutines.flow.combine
import livetv.ChannelsPane

// The same channel from other streams: the same guide id, or the same name without one
class OtherSourcesFragment : ChannelsPane<TopPaneOtherSourcesBinding>(TopPaneOtherSourcesInflater, { it.grid }) {
    override fun channels() = combine(super.channels(), liveTv.channelState.selection) { channels, selection ->
        val selected = selection?.channel?.channel
        channels.filter { selected != null && it.channel.id != selected.id && it.channel.key == selected.key }
    }
}

private val EpgChannel.key get() = epgId ?: name.lowercase()
