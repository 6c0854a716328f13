/*
 * Swaps the child pane that the live TV fragment shows in R.id.container for the fragment class
 * mapped from a PaneType. It reads the current pane's class, then takes the enter animation for
 * the new class and the exit animation for the current one. A ReplaceContainerFragment transaction
 * on the main thread then puts in the new pane.
 */
package livetv

import androidx.fragment.app.Fragment
import app.binding.pane.BottomPaneFragment
import epg.HorizontalExplorerFragment
import explorer.ExplorerFragment
import fr.nextv.atv.scenes.live.EmptyFragment
import fr.nextv.atv.scenes.live.LiveTvFragment
import flash.pro.next.R
import app.binding.channel.GridFragment
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.live.toppane.TopPaneFragment

class LiveTvPaneSwitcher(private val liveTvFragment: LiveTvFragment) {

    suspend fun switch(paneType: PaneType) {
        val currentFragment = liveTvFragment.childFragmentManager.findFragmentById(R.id.container)

        // Null when the container holds no fragment, and transitionAnimations then gets null for
        // the exit side.
        val currentClazz = currentFragment?.javaClass?.kotlin

        val desiredClazz: KClass<out Fragment> = when (paneType) {
            PaneType.Explorer -> ExplorerFragment::class
            PaneType.TopPane -> TopPaneFragment::class
            PaneType.BottomPane -> BottomPaneFragment::class
            PaneType.None -> EmptyFragment::class
            PaneType.Grid -> GridFragment::class
            PaneType.HorizontalExplorer -> HorizontalExplorerFragment::class
        }

        // Enter animation of the new pane, exit animation of the current one
        val animEnterSrc = LiveTvFragment.transitionAnimations(liveTvFragment, desiredClazz).first
        val animExitDst = LiveTvFragment.transitionAnimations(liveTvFragment, currentClazz).second

        // Fragment transactions belong on the main thread, so callers may suspend into switch from
        // any dispatcher; a new instance is created even when the class is unchanged.
        withContext(Dispatchers.Main) {
            ReplaceContainerFragment(liveTvFragment, animEnterSrc, animExitDst, desiredClazz).replace()
        }
    }

}
