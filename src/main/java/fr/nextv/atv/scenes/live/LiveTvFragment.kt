/*
 * Drives the live screen from the view model it shares through the activity. Top pane changes
 * switch the shown pane, each change signal reloads the channels, and a failed load shows a
 * message. Each selected channel gets its name in the title, is added to the history and is opened
 * in the player. The companion picks the enter and exit animations by pane class.
 */
package fr.nextv.atv.scenes.live

import androidx.fragment.app.Fragment
import app.actions.ActionLambda
import app.binding.channel.GridFragment
import app.databinding.FragmentLiveTvBinding
import di.eagerInject
import dialog.BindingFragment
import epg.HorizontalExplorerFragment
import explorer.ExplorerFragment
import flash.pro.next.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import livetv.FragmentLiveTvBindingInflater
import livetv.LiveTvPaneSwitcher
import repositories.ChannelRepository
import util.showMessage
import wa.PlayerController
import kotlin.reflect.KClass

class LiveTvFragment : BindingFragment<FragmentLiveTvBinding>(FragmentLiveTvBindingInflater) {

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        val viewModel = liveTv
        val switcher = LiveTvPaneSwitcher(this)
        scope.launch { viewModel.topPane.collect { switcher.switch(it) } }
        scope.launch { viewModel.changes().collect { viewModel.loadChannels() } }
        scope.launch {
            viewModel.channels.collect { if (it?.isFailure == true) showMessage(ActionLambda(8, this@LiveTvFragment, it)) }
        }
        // Collected last and directly because this collect never returns while the selection flow
        // lives, so any code placed after it would never run.
        viewModel.channelState.selection.filterNotNull().collect {
            binding?.title?.text = it.channel.name
            eagerInject<ChannelRepository>().history.add(it.channel.channel)
            // A stream that fails to open is reported as action kind 9, and the channel remains
            // selected and in the history.
            PlayerController(requireContext()).open(it.channel.channel.streamUrl).onFailure { e -> showMessage(ActionLambda(9, this, e)) }
        }
    }

    companion object {
        // The explorers and the grid sit on the left
        fun transitionAnimations(fragment: LiveTvFragment, pane: KClass<out Fragment>?) = when (pane) {
            // No pane or the empty pane gets 0 for both animations; any pane not listed slides
            // from the right.
            null, EmptyFragment::class -> 0 to 0
            ExplorerFragment::class, HorizontalExplorerFragment::class, GridFragment::class ->
                R.anim.slide_in_from_left to R.anim.slide_out_to_left
            else -> R.anim.slide_in_from_right to R.anim.slide_out_to_right
        }
    }
}
