/*
 * Drives the settings screens of TvActivity under Robolectric the way a user would: it finds rows
 * by their shown text, clicks them, and checks both the screen and the repositories and
 * preferences behind it. Most tests start with open(), which adds an M3U playlist and an EPG
 * source at the provider, sets up the activity, navigates to the settings destination and waits
 * until the source is listed. until() is the shared wait, and every click helper uses it to let
 * its effect land before the next step. Dialogs are looked up by fragment tag, either under the
 * page on RootPage's right side or in the activity's own fragment manager.
 */
package app.settings

import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.fragment.findNavController
import app.settings.ui.InputDialog
import app.settings.ui.LiveUiItemsPage
import app.settings.ui.PurchasesPage
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import com.renvavo.nextvproject.RTX.mConfig
import common.Movie
import common.VodDetails
import di.eagerInject
import dialog.MessageDialog
import domain.EpgSourceRepository
import domain.PlaylistRepository
import entities.M3uPlaylistType
import entities.XtreamPlaylistType
import flash.pro.next.R
import fr.nextv.atv.app.TvActivity
import fr.nextv.atv.scenes.settings.FilterChannelPage
import fr.nextv.atv.scenes.settings.RootPage
import iptv.IptvProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import prefs.Preferences
import prefs.RemoteAction
import prefs.RemoteKey
import repositories.ChannelRepository
import repositories.MovieRepository
import standins.BillingService
import stubs.PanelServer
import java.io.File
import java.time.Duration

// Tall enough for the whole root list, which a TV scrolls with focus
@Config(qualifiers = "w1280dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes one instance per test, so each test gets its own provider, closed in stop();
     * every playlist and EPG URL added here is built on its url.
     */
    private val provider = IptvProvider(File("stubs/iptv"), "user", "secret")
    /**
     * The controller is only built here; setup() is called after the test has added its data.
     */
    private val controller = Robolectric.buildActivity(TvActivity::class.java)
    private val playlists by lazy { eagerInject<PlaylistRepository>() }

    // A started TvActivity would take the app-wide messages of the next test
    @After
    fun stop() {
        provider.close()
        controller.pause().stop().destroy()
    }

    /**
     * runBlocking makes the repository writes finish before the activity is set up; getOrThrow
     * fails the test here if the EPG source cannot be added.
     */
    private fun open() = runBlocking {
        playlists.add("Home", M3uPlaylistType("${provider.url}/playlist.m3u"))
        eagerInject<EpgSourceRepository>().add("Guide", "${provider.url}/epg.xml").getOrThrow()
        controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host)!!.findNavController().navigate(R.id.settings)
        until { "Guide" in texts() }
    }

    /**
     * Each round advances the paused main looper by 5 ms of virtual time, checks the condition,
     * then sleeps 10 ms of real time so background work can post its results. After 500 rounds, at
     * least 5 s of sleeping, it fails and lists the texts on screen.
     */
    private fun until(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out; shown: ${texts()}")
    }

    /**
     * isShown skips a view that is hidden itself or under a hidden parent, so text from pages left
     * behind does not count.
     */
    private fun texts(root: View = controller.get().window.decorView) =
        root.allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /**
     * The label itself rarely has the click listener, so the walk goes up to the nearest ancestor
     * that has one. If it climbs past the decor view, the cast of its non-View parent throws.
     */
    private fun row(text: String): View {
        until { text in texts() }
        var view = controller.get().window.decorView.allViews.first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    /**
     * Even with the default condition, until() still advances the looper once, by 5 ms, before
     * returning.
     */
    private fun click(text: String, then: () -> Boolean = { true }) {
        row(text).performClick()
        until(then)
    }

    /**
     * This expects the nav host's first child fragment to be RootPage; the current settings page
     * is the fragment RootPage holds in R.id.right.
     */
    private fun page() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments[0] as RootPage)
        .childFragmentManager.findFragmentById(R.id.right)!!

    /**
     * The manager is a lambda so it is read again on every poll, because page() changes after each
     * navigation.
     */
    private fun dialog(tag: String, manager: () -> androidx.fragment.app.FragmentManager = { page().childFragmentManager }): Any {
        until { manager().findFragmentByTag(tag) != null }
        return manager().findFragmentByTag(tag)!!
    }

    /**
     * A password field shows asterisks, so typing "secret" is also accepted when "******" appears.
     */
    private fun type(label: String, text: String) {
        row(label).performClick()
        (dialog("Input") as InputDialog).binding!!.apply { input.setText(text) }.submit.performClick()
        until { text in texts() || "*".repeat(text.length) in texts() }
    }

    /**
     * dismissNow removes the fragment at once, so the next "Message" lookup finds the next message
     * and not this one.
     */
    private fun message() = (dialog("Message") { controller.get().supportFragmentManager } as MessageDialog)
        .run { binding!!.message.text.toString().also { dismissNow() } }

    @Test
    fun rootListsAccountAndPlaylistsAndLiveAndVodPagesWriteTheirSettings() {
        open()
        assertTrue(texts().containsAll(listOf("Sign in", "Home", "Refresh all playlists", "Add a playlist", "EPG", "Add a source")))
        val preferences: Preferences = eagerInject()
        click("Live TV")
        click("Red key")
        // The chosen action is stored under RemoteKey.Red, and the test also expects the screen to
        // return to LiveUiItemsPage.
        click("Explorer") { preferences.live.put[RemoteKey.Red] == RemoteAction.Explorer && page() is LiveUiItemsPage }
        // A long click on the key row clears its mapping.
        row("Red key").performLongClick()
        until { preferences.live.put[RemoteKey.Red] == null }
        click("VOD")
        click("Actors") { !preferences.vod.isActorsEnabled }
    }

    @Test
    fun liveTvSettingsTakeEffect() {
        runBlocking { playlists.add("Sea", M3uPlaylistType("${provider.url}/live.m3u")) }
        val activity = controller.setup().get()
        // Each key is sent as ACTION_DOWN (0) and then ACTION_UP (1), like a single remote press.
        fun press(vararg keys: Int) = keys.forEach { key -> listOf(0, 1).forEach { activity.dispatchKeyEvent(KeyEvent(it, key)) } }
        // Focus first, then centre: the same path a D-pad user takes, rather than performClick.
        fun choose(vararg rows: String) = rows.forEach { row(it).requestFocus(); press(KeyEvent.KEYCODE_DPAD_CENTER) }
        // Advances virtual time by ms, then compares, in screen order, every shown text that
        // contains "Fjord" or "TV".
        fun after(ms: Long, vararg names: String) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
            assertEquals(names.toList(), texts().filter { "Fjord" in it || "TV" in it })
        }
        press(KeyEvent.KEYCODE_MENU)
        // This chain refreshes the playlist, then sets prefix hiding, hiding on click, a 500 ms
        // zapping delay and a 3 s auto-hide.
        choose("Refresh all playlists", "Live TV", "Hide channel prefixes", "Hide channels on click", "Zapping delay", "500ms", "Auto-hide live interface", "3s")
        until { "3s" in texts() && "Refresh for playlist Sea is done" in texts() }
        press(KeyEvent.KEYCODE_BACK)
        row("Fjord Sport").performLongClick()
        // A long press on a channel opens a dialog titled with that channel's name.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().run { assertEquals("Fjord Sport", findViewById<TextView>(R.id.title).text.toString()); dismiss() }
        choose("Fjord Sport")
        // The title and the cards; the pane closes at 3 s; two quick presses skip a channel after 500 ms
        after(2000, "Fjord Sport", "Fjord Sport", "Sea TV", "Sky TV")
        // At 2000 + 1800 = 3800 ms the 3 s auto-hide has passed, so only the title is left.
        after(1800, "Fjord Sport")
        press(KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_DPAD_UP)
        // 250 ms after the presses the 500 ms delay has not run out, so the channel is unchanged.
        // At 750 ms it is two cards on, past Sea TV.
        after(250, "Fjord Sport")
        after(500, "Sky TV")
    }

    @Test
    fun categoriesHistoryAndPurchasesPages() {
        open()
        val channels: ChannelRepository = eagerInject()
        click("Refresh all playlists") { runBlocking { channels.getCategories().isNotEmpty() } }
        click("Categories")
        // single() expects the refresh to yield exactly one category, and clicking it marks that
        // category hidden.
        click("News, world") { "Hidden" in texts() && runBlocking { channels.getCategories().single().state!!.hidden } }
        row("News, world").performLongClick()
        until { page() is FilterChannelPage && "News TV" in texts() }

        val movies: MovieRepository = eagerInject()
        // Film is added before Show; the history page is expected to list the newest first, under
        // its "Movies" heading.
        runBlocking { listOf("Film", "Show").forEach { movies.history.add(Movie(it, VodDetails(it, null, null), "", null)) } }
        click("History: Movies") { "Film" in texts() }
        assertEquals(listOf("Movies", "Show", "Film"), texts(page().requireView()))
        // Clicking an entry removes it from history and leaves one entry.
        click("Film") { runBlocking { movies.history().getOrThrow() }.size == 1 && "Film" !in texts() }

        click("NexTv+")
        click("Restore purchases")
        assertEquals("No purchase to restore", message())
        // The billing service's paid flag changes what the same restore click reports.
        eagerInject<BillingService>().paid = true
        click("Restore purchases")
        assertEquals("Purchases restored", message())
        until { "NexTv+ is active" in texts() }
        assertFalse((page() as PurchasesPage).isLoading.value)
    }

    @Test
    fun playlistsAndSourcesAreAddedSelectedAndDeleted() {
        // AsyncTasks now run inline on submit, so the splash's requests complete during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        // The panel offers two servers for the Server choice below, and selectedDnsName is cleared
        // so no name chosen in an earlier run is still set. The splash is run and its 5 s of
        // looper time passes inside use, while the panel is still open.
        PanelServer("Backup", "http://127.0.0.1:9/", "Main", "${provider.url}/").use {
            mConfig.mApiUrl = it.url()
            SplashRTX.selectedDnsName = null
            Robolectric.buildActivity(SplashRTX::class.java).setup()
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        open()
        click("Add a playlist")
        click("Server") { texts().containsAll(listOf("Backup", "Main")) }
        click("Main") { "Username" in texts() }
        type("Name", "Xtream")
        type("Username", "user")
        type("Password", "wrong")
        click("Add")
        // With the wrong password the playlist is not added, and the page stays open for a retry.
        assertTrue(message().startsWith("Failed to add playlist"))
        type("Password", "secret")
        click("Add") { "Username" !in texts() }
        val xtream = runBlocking { playlists.getPlaylists() }.last()
        // The stored server is the chosen one, with its trailing slash kept.
        assertEquals(XtreamPlaylistType("${provider.url}/", "user", "secret"), xtream.type)

        click("Add a source")
        type("URL", "epg.xml")
        click("Add")
        // A URL with no scheme is rejected, and the message gives the reason.
        assertEquals("Invalid URL (no protocol: epg.xml)", message())

        click("Xtream")
        click("Select") { runBlocking { playlists.getSelected() } == xtream }
        click("Delete")
        (dialog("Confirmation") as MessageDialog).binding!!.ok.performClick()
        until { "Xtream" !in texts() }
        assertEquals(listOf("Home"), runBlocking { playlists.getPlaylists() }.map { it.name })
    }
}
