/*
 * A dialog listing the programmes of the channel whose id is the required "channel_id" argument,
 * shown in the top pane guide grid. The grid's item list is set up at once and filled when the
 * repository returns.
 */
package fr.nextv.atv.scenes.live.fragments.channel_details

import androidx.activity.ComponentDialog
import androidx.lifecycle.lifecycleScope
import app.live.toppane.TopPaneEpgInflater
import app.live.toppane.showProgrammes
import di.eagerInject
import dialog.BindingDialogFragment
import dialog.itemDiff
import fr.nextv.atv.databinding.TopPaneEpgBinding
import kotlinx.coroutines.launch
import repositories.ChannelRepository

class ChannelEpgDialog : BindingDialogFragment<TopPaneEpgBinding>(TopPaneEpgInflater) {
    override fun onConfigureDialog(binding: TopPaneEpgBinding, dialog: ComponentDialog) {
        val items = binding.grid.showProgrammes()
        lifecycleScope.launch {
            items.setItems(eagerInject<ChannelRepository>().programmes(requireArguments().getString("channel_id")!!), itemDiff)
        }
    }
}
