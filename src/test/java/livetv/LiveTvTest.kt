/*
 * Robolectric tests of the live TV screen, fed by an IptvProvider that exposes content from
 * stubs/iptv at provider.url. Before each test an M3U playlist is added and refreshed to
 * completion, and only then is TvActivity set up; after each test the provider is closed and the
 * activity torn down. Tests drive LiveTvViewModel state, such as topPane and
 * channelState.selection, or send key events, then use `await` to poll until the expected fragment
 * or text appears. `pane` is recomputed on every read because the live screen swaps fragments in
 * its container.
 */
package livetv

import android.os.Looper
import android.view.*
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.channel.GridFragment
import app.binding.pane.BottomPaneFragment
import app.live.toppane.*
import app.settings.ui.InputDialog
import di.eagerInject
import entities.M3uPlaylistType
import entities.XtreamPlaylistType
import epg.HorizontalExplorerFragment
import explorer.ExplorerFragment
import flash.pro.next.R
import fr.nextv.atv.app.TvActivity
import fr.nextv.atv.scenes.live.*
import fr.nextv.atv.scenes.live.fragments.channel_details.*
import fr.nextv.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import iptv.IptvProvider
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private val provider = IptvProvider(File("stubs/iptv"), "user", "secret")
    private val runner: refresh.RefreshRunner by di.inject()
    /**
     * The controller is only built here; open() calls setup() after the refresh, so the activity
     * starts with channels already stored.
     */
    private val controller = Robolectric.buildActivity(TvActivity::class.java)
    private val activity get() = controller.get()
    /**
     * ViewModelProvider returns the same instance for the activity on every call, so the test
     * changes the state the fragments observe.
     */
    private val live get() = ViewModelProvider(activity)[LiveTvViewModel::class.java]
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * Each read looks the fragment up again: the nav host must hold exactly one fragment, a
     * LiveTvFragment, and the result is whatever currently sits in its container. Holding an old
     * value across a pane change would point to a removed fragment.
     */
    private val pane get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
        .fragments.single() as LiveTvFragment).childFragmentManager.findFragmentById(R.id.container)!!

    // The app started after an M3U playlist was refreshed from the provider
    @Before
    fun open() = runBlocking<Unit> {
        // refresh returns a Job; join waits for it, so the database has the playlist's channels
        // before the activity loads them.
        runner.refresh(eagerInject<domain.PlaylistRepository>().add("Home", M3uPlaylistType("${provider.url}/playlist.m3u")).getOrThrow()).join()
        controller.setup()
    }

    /**
     * Adds the guide source "G" and blocks until its refresh ends; tests call it after startup, so
     * screens must load again to show programmes.
     */
    private fun refreshGuide() = runBlocking { runner.refresh(eagerInject<domain.EpgSourceRepository>().add("G", "${provider.url}/epg.xml").getOrThrow()).join() }

    // A started TvActivity would take the app-wide messages of the next test
    @After
    fun stop() {
        provider.close()
        controller.pause().stop().destroy()
    }

    // Loads, refreshes and tab switches run off the main thread
    private fun <T : Any> await(value: () -> T?): T {
        // Up to 1000 rounds of about 10 ms, roughly 10 s. runCatching treats an exception (a
        // failed cast or a view not yet created) like null, meaning "not ready yet".
        repeat(1000) {
            main.idle()
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.run { (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) } }

    /**
     * Waits until a TextView with exactly this text exists under the fragment's view and returns
     * it.
     */
    private fun Fragment.text(text: String) = await { requireView().find { (it as? TextView)?.text == text } }

    /**
     * A card is the first view that has a click listener and contains an R.id.title view, itself
     * or below it.
     */
    private fun card(fragment: Fragment = pane) = await { fragment.requireView().find { it.hasOnClickListeners() && it.findViewById<View>(R.id.title) != null } }

    /**
     * Returns null when the view is not shown, so a hidden text compares as null in the
     * assertions.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).run { text.toString().takeIf { isShown } }

    private val View.progress get() = requireViewById<ProgressBar>(R.id.progress).progress

    @Test
    fun cardsPanesAndTopPaneTabs() {
        var card = card()
        // Without a guide the fallback text shows the channel name, the title reads "No EPG
        // found", and progress is 0.
        assertEquals(listOf("News TV", "No EPG found", 0), listOf(card.text(R.id.fallbackText), card.text(R.id.title), card.progress))
        refreshGuide()
        // Each pane type is set in turn, and the loop waits until the container holds that class.
        // Explorer comes last, so the next card lookup reads the explorer's cards.
        mapOf(
            PaneType.Grid to GridFragment::class, PaneType.BottomPane to BottomPaneFragment::class,
            PaneType.None to EmptyFragment::class,
            PaneType.Explorer to ExplorerFragment::class,
        ).forEach { (type, pane) ->
            live.topPane.value = type
            await<Fragment> { this.pane.takeIf { pane.isInstance(it) } }
        }
        // The explorer loads the channels again: the programme airing, and how far it has gone
        card = await { card().takeIf { it.text(R.id.title) == "Evening news" } }
        // A programme on air has a progress strictly between 0 and 100.
        assertTrue(card.progress in 1..99)
        live.topPane.value = PaneType.TopPane

        // Information first, then right on the tabs: past programmes, coming ones, other sources
        live.channelState.selection.value = ChannelSelection(live.channels.value!!.getOrThrow().single(), Duration.ZERO)
        val top = await { pane as TopPaneFragment }
        val content = { await { top.childFragmentManager.findFragmentById(R.id.content) } }
        await { content() as InfoFragment }.text("News TV")
        // Each step presses right once. Info is tab 0, so step i should select tab i + 1.
        // OtherSources has no programme to check, so only its class is awaited.
        listOf(ReplayFragment::class to "Old news", EpgFragment::class to "Evening news", OtherSourcesFragment::class to null)
            .forEachIndexed { i, (tab, programme) ->
                top.binding!!.tabs.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                val shown = await { content().takeIf { tab.isInstance(it) } }
                programme?.let { shown.text(it) }
                assertEquals(i + 1, top.binding!!.tabs.selectedPosition)
            }
        activity.onBackPressedDispatcher.onBackPressed()
        // Checked right after the back press without idling, so closing the top pane must update
        // topPane at once.
        assertEquals(PaneType.None, live.topPane.value)

        // A past programme of an Xtream channel opens in the catch-up player at its timeshift address
        live.channelState.selection.value = runBlocking {
            val playlists = eagerInject<domain.PlaylistRepository>()
            // Adds the Xtream playlist, refreshes it to completion and selects it, so
            // ChannelRepository now returns that playlist's single channel.
            playlists.select(playlists.add("X", XtreamPlaylistType(provider.url, "user", "secret")).getOrThrow().also { runner.refresh(it).join() })
            ChannelSelection(ChannelItem(eagerInject<repositories.ChannelRepository>().getChannels().single()), Duration.ZERO)
        }
        live.topPane.value = PaneType.TopPane
        val again = await { pane as TopPaneFragment }
        again.binding!!.tabs.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        val replay = await { again.childFragmentManager.findFragmentById(R.id.content) as? ReplayFragment }
        // Its start is written in the device's time zone
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        // The programme's text is not the clickable view; the click goes to its nearest ancestor
        // with a click listener.
        generateSequence(replay.text("Old news")) { it.parent as? View }.first(View::hasOnClickListeners).performClick()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as androidx.navigation.fragment.NavHostFragment).navController
        await { nav.currentDestination?.id?.takeIf { it == R.id.catchupPlayer } }
        assertEquals("${provider.url}/timeshift/user/secret/527040/2000-01-01:00-00/1.ts", nav.currentBackStackEntry!!.arguments!!.getString("url"))

        // Back on the live screen, whose top pane is replaced at once: no tab switch of the pane left fails
        var thrown: Throwable? = null
        // The previous handler is kept and a recorder installed, so an exception thrown on any
        // thread while returning is stored in `thrown` instead of only being logged.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown = e }
        activity.onBackPressedDispatcher.onBackPressed()
        await { (pane as TopPaneFragment).childFragmentManager.findFragmentById(R.id.content) as InfoFragment }
        // The handler is restored before the assertion, so a failing assertion does not leave the
        // recorder installed.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertNull(thrown)
    }

    @Test
    fun clickSelectsAndLongClickOpensTheDetails() {
        refreshGuide()
        // A click selects the channel and starts its playback, whose failure then shows in the
        // activity's "Message" dialog.
        card().performClick()
        assertEquals("News TV", live.channelState.selection.value!!.channel.channel.name)
        // Its stream answers 404
        await { (activity.supportFragmentManager.findFragmentByTag("Message") as dialog.MessageDialog).binding!!.message.text.takeIf { it.startsWith("Playback failed") } }
        assertEquals(PaneType.None, live.topPane.value)

        live.topPane.value = PaneType.Explorer
        val explorer = await { pane as ExplorerFragment }
        // A long click on the explorer's card opens ChannelDetailsDialog in the explorer's child
        // fragment manager.
        card(explorer).performLongClick()
        val details = await { explorer.childFragmentManager.findFragmentByTag("ChannelDetails") as ChannelDetailsDialog }
        details.binding!!.epg.performClick()
        val epg = await { details.childFragmentManager.findFragmentByTag("Epg") as ChannelEpgDialog }
        assertEquals(details.channel.id, epg.requireArguments().getString("channel_id"))
        // Waits for an adapter with at least one item, then expects exactly two grid entries.
        assertEquals(2, await { epg.binding!!.grid.adapter?.itemCount?.takeIf { it > 0 } })
        // Keys in the dialog keep its pane open; it closes 5 s after the last
        repeat(4) { main.idleFor(2, SECONDS); details.dialog!!.dispatchKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_DPAD_DOWN)) }
        assertTrue(details.isAdded)
        // With no further keys, 5 s of looper time closes the dialog's pane and sets topPane back
        // to None.
        main.idleFor(5, SECONDS)
        assertEquals(PaneType.None, live.topPane.value)
    }

    @Test
    fun horizontalExplorerShowsCategoriesThenGroups() = runBlocking {
        // Adds playlist "Two" from groups.m3u, refreshes it, selects it, and reloads the view
        // model's channels.
        eagerInject<domain.PlaylistRepository>().run { runner.refresh(add("Two", M3uPlaylistType("${provider.url}/groups.m3u")).getOrThrow().also { select(it) }).join() }
        live.loadChannels()
        // A group made through the channels' details
        for ((channel, entry) in listOf("One" to "Create a new group", "Two" to "Mine")) {
            val dialogs = pane.childFragmentManager
            (pane.text(channel).parent.parent as View).performLongClick()
            val details = await { dialogs.findFragmentByTag("ChannelDetails") as ChannelDetailsDialog }
            await { details.binding!!.root.find { (it as? TextView)?.text == entry } }.performClick()
            if (channel == "One") await { dialogs.findFragmentByTag("Input") as InputDialog }.binding!!.run { input.setText("Mine"); submit.performClick() }
            // Waits until the details dialog has closed before the next channel is long-clicked.
            await { true.takeIf { dialogs.findFragmentByTag("ChannelDetails") == null } }
        }
        // The Blue key is bound to the horizontal explorer first, so the PROG_BLUE key event opens
        // it.
        eagerInject<prefs.Preferences>().setBinding(prefs.RemoteKey.Blue, prefs.RemoteAction.HorizontalExplorer)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_BLUE))
        val rows = await { (pane as HorizontalExplorerFragment).binding }
        val texts = { row: ViewGroup -> (0 until row.childCount).joinToString { (row.getChildAt(it).find { it is TextView } as TextView).text } }
        // The group row lists the playlist's categories, then the group made above.
        await { rows.takeIf { texts(it.groups) == "News, Music, Mine" } }
        // Selecting each position shows its channels: 0 (News) gives "One", 1 (Music) gives "Two",
        // 2 (Mine) gives "One, Two".
        listOf("One", "Two", "One, Two").forEachIndexed { i, channels ->
            rows.groups.selectedPosition = i
            await<Any> { rows.takeIf { texts(it.channels) == channels } }
        }
        // Down with no channel watched zaps to the last
        live.topPane.value = PaneType.None
        // Action 0 is ACTION_DOWN; one second of looper time lets the zap run, and with One and
        // Two loaded it lands on Two.
        activity.dispatchKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_CHANNEL_DOWN))
        main.idleFor(1, SECONDS)
        assertEquals("Two", live.channelState.selection.value!!.channel.name)
    }
}
