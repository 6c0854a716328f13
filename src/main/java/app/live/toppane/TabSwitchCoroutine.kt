/*
 * Swaps the top pane's child content for the fragment class that matches the requested tab, after
 * a short pause. The new content slides in from the right when the new tab lies after the one now
 * shown, and from the left otherwise. The transaction is then committed on the main thread.
 */
package app.live.toppane

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import flash.pro.next.R
import fr.nextv.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun TopPaneFragment.switchTab(tab: TopPaneTab) {

    // Suspends 150 ms before touching any fragment, so cancelling the calling coroutine during
    // this wait skips the switch.
    delay(150)

    val newFragmentClass = when (tab) {
        TopPaneTab.Info -> InfoFragment::class
        TopPaneTab.Replay -> ReplayFragment::class
        TopPaneTab.Epg -> EpgFragment::class
        TopPaneTab.OtherSources -> OtherSourcesFragment::class
    }

    // No fragment counts as index 0, so the direction is then chosen as if leaving Info.
    val oldTab = childFragmentManager.fragments.lastOrNull() as Fragment?

    val oldTabIndex = when (oldTab) {
        is InfoFragment -> 0
        is ReplayFragment -> 1
        is EpgFragment -> 2
        is OtherSourcesFragment -> 3
        else -> 0
    }

    // Slide direction follows the order of the tabs.
    val enterAnim = if (tab.ordinal > oldTabIndex) {
        // Comparing tab.ordinal with these indexes assumes TopPaneTab declares Info, Replay, Epg
        // and OtherSources in that order. For example, going from Epg (2) to Info (0) gives 0 > 2,
        // which is false, so Info enters from the left and Epg exits to the right. Reselecting the
        // same tab also takes that branch.
        R.anim.slide_in_from_right
    } else {
        R.anim.slide_in_from_left
    }

    val exitAnim = if (tab.ordinal > oldTabIndex) {
        R.anim.slide_out_to_left
    } else {
        R.anim.slide_out_to_right
    }

    // Fragment transactions run on the main thread. The pop animations are 0, so there are none,
    // and replace drops whatever sits in R.id.content for a new instance with an empty bundle.
    withContext(Dispatchers.Main) {
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(enterAnim, exitAnim, 0, 0)
            replace(R.id.content, newFragmentClass.java, bundleOf())
        }.commit()
    }
}
