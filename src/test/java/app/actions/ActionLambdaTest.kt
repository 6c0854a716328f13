/*
 * Runs ActionLambda, built from a kind number and two arguments, against real framework objects
 * under Robolectric and checks each kind's effect. Kind 1 given a navigator state must finish its
 * in-progress transitions. Kind 2 given LiveTvViewModel and a tracker listener removes that
 * listener, and pending main-looper work must stay while another listener remains and be gone
 * after the last. Kind 28 must detach a fragment-attach listener from its manager, and kind 99,
 * the fallback, a selection listener from a grid, so that later attach and selection events reach
 * neither.
 */
package app.actions

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentOnAttachListener
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavBackStackEntry
import androidx.leanback.widget.Presenter
import android.view.ViewGroup
import android.widget.TextView
import fr.nextv.atv.scenes.live.LiveTvViewModel
import n2.TrackerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started activity and fragment
     * manager.
     */
    private val activity = Robolectric.setupActivity(FragmentActivity::class.java)

    // Pushes every entry with a transition, as an animated navigator would.
    @Navigator.Name("t")
    private class TransitionNavigator : Navigator<NavDestination>() {
        // Exposes the navigator's protected state, so the test can read transitionsInProgress and
        // hand the state to ActionLambda.
        val navState get() = state
        override fun createDestination() = NavDestination("t")
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) =
            entries.forEach { state.pushWithTransition(it) }
    }

    @Test
    fun kind1CompletesEveryTransition() {
        val navigator = TransitionNavigator()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator(navigator) }
        // Setting the graph navigates to start destination 1, which this navigator pushes as an
        // entry still in transition.
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(navigator.createDestination().apply { id = 1 })
            setStartDestination(1)
        }
        // The precondition: exactly one transition is pending before kind 1 runs.
        assertEquals(1, navigator.navState.transitionsInProgress.value.size)
        ActionLambda(1, null, navigator.navState).invoke()
        assertTrue(navigator.navState.transitionsInProgress.value.isEmpty())
    }

    @Test
    fun kind2StopsTrackingWhenTheLastListenerGoes() {
        val owner = LiveTvViewModel()
        val first = TrackerListener {}
        val second = TrackerListener {}
        owner.tracker.addListener(first)
        owner.tracker.addListener(second)
        val looper = shadowOf(Looper.getMainLooper())
        ActionLambda(2, owner, first).invoke()
        // Removing the same listener twice must leave the second listener's tracking in place.
        ActionLambda(2, owner, first).invoke()
        // A positive time means a delayed task is still queued on the main looper.
        assertTrue(looper.nextScheduledTaskTime > Duration.ZERO)
        ActionLambda(2, owner, second).invoke()
        // Zero means nothing is left scheduled once the last listener is gone.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun kind28AndFallbackRemoveTheirListeners() {
        var attached = 0
        val onAttach = FragmentOnAttachListener { _, _ -> attached++ }
        val manager = activity.supportFragmentManager
        manager.addFragmentOnAttachListener(onAttach)
        // Kind 28 takes the fragment manager and the listener to detach.
        ActionLambda(28, manager, onAttach).invoke()
        // Attaching a fragment now would bump the counter if the listener were still registered.
        manager.beginTransaction().add(Fragment(), "f").commitNow()
        assertEquals(0, attached)

        var selected = 0
        val onSelect = object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: androidx.recyclerview.widget.RecyclerView, child: androidx.recyclerview.widget.RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                selected++
            }
        }
        val grid = VerticalGridView(activity)
        grid.addOnChildViewHolderSelectedListener(onSelect)
        // Kind 99 has no case of its own and takes the grid and the selection listener.
        ActionLambda(99, grid, onSelect).invoke()
        // Two rows with empty binds, enough for a selection to move to position 1.
        grid.adapter = ItemBridgeAdapter(ArrayObjectAdapter(object : Presenter() {
            override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(TextView(parent.context))
            override fun onBindViewHolder(holder: ViewHolder, item: Any?) {}
            override fun onUnbindViewHolder(holder: ViewHolder) {}
        }).apply { addAll(0, listOf("a", "b")) })
        activity.setContentView(grid)
        grid.selectedPosition = 1
        // Running the looper lays the grid out and delivers any selection callbacks before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, selected)
    }
}
