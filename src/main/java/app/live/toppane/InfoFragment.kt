package app.live.toppane

import dialog.BindingFragment
import flash.pro.next.R
import fr.nextv.atv.databinding.TopPaneInfoBinding
import fr.nextv.atv.scenes.live.liveTv
import kotlinx.coroutines.CoroutineScope

class InfoFragment : BindingFragment<TopPaneInfoBinding>(TopPaneInfoInflater) {
    override suspend fun setupCoroutines(scope: CoroutineScope) {
        liveTv.channelState.selection.collect { selection ->
            val channel = selection?.channel?.channel ?: return@collect
            binding?.title?.text = channel.name
            binding?.subtitle?.text = channel.epg?.let { "${timeRange(it)}  ${it.title}" } ?: getString(R.string.no_epg_found)
        }
    }
}
