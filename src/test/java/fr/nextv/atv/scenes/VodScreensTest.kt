/*
 * Opens the movie, series, actor and player screens of TvActivity through its NavController, and
 * checks what they show and the dialogs they raise. Building an instance adds an Xtream playlist
 * for the provider, joins its refresh, loads every movie, and then sets up the activity and keeps
 * its nav host. waitFor() drains the looper every 10 ms until a check holds, and fails after 10 s.
 * Views are found by exact text through a recursive walk of the current screen. click() goes to
 * the nearest ancestor with a listener, and message() reads and closes the activity-level message
 * dialog.
 */
package fr.nextv.atv.scenes

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionLambda
import app.ui.OpenVodAction
import app.ui.dialog.TextDialog
import com.google.android.material.card.MaterialCardView
import common.ContentType.*
import di.eagerInject
import dialog.MessageDialog
import entities.XtreamPlaylistType
import flash.pro.next.R
import fr.nextv.atv.app.TvActivity
import fr.nextv.atv.scenes.vod.VodDialog
import fr.nextv.atv.scenes.vod_details.VodPlayerFragment
import iptv.IptvProvider
import jc.AspectRatio.*
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import repositories.MovieRepository
import repositories.SeriesRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1800dp")
class VodScreensTest {
    private val provider = IptvProvider(File("stubs/iptv"), "user", "secret")
    private val controller = Robolectric.buildActivity(TvActivity::class.java)
    /**
     * Properties initialise in order, so the playlist is refreshed and the movies are loaded
     * before the activity is set up below.
     */
    private val movies = runBlocking {
        val playlist = eagerInject<domain.PlaylistRepository>().add("Provider", XtreamPlaylistType(provider.url, "user", "secret")).getOrThrow()
        eagerInject<refresh.RefreshRunner>().refresh(playlist).join()
        eagerInject<MovieRepository>().getAll()
    }
    private val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    @After
    fun stop() {
        controller.pause().stop().destroy()
        provider.close()
    }

    private fun waitFor(check: () -> Boolean) {
        // The deadline is checked before each round, so a check that never holds fails the test
        // after 10 s instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        do {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        } while (!check())
    }

    /**
     * The nav host's primary fragment is the destination on top, so every helper follows
     * navigation.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Depth-first, with each view before its children, so first() returns the outermost match.
     */
    private fun views(view: View = screen().requireView()): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }.orEmpty())

    private fun texts() = views().mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Throws NoSuchElementException when no view under root shows exactly this text.
     */
    private fun view(text: String, root: View = screen().requireView()) = views(root).first { (it as? TextView)?.text?.toString() == text }

    /**
     * Unchecked cast: a fragment under another tag of a different type would only fail where it is
     * used.
     */
    private fun <T> shown(tag: String) = screen().childFragmentManager.findFragmentByTag(tag) as T?

    private fun click(text: String, root: View = screen().requireView()) {
        var view = view(text, root)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    // The message dialog's text, closed once read
    private fun message(): String {
        val fm = controller.get().supportFragmentManager
        waitFor { fm.findFragmentByTag("Message") != null }
        val binding = (fm.findFragmentByTag("Message") as MessageDialog).binding!!
        // The binding is kept in a local, so its text can still be read after OK closes the
        // dialog.
        binding.ok.performClick()
        shadowOf(getMainLooper()).idle()
        return binding.message.text.toString()
    }

    @Test
    fun movieDetailsOpenTheSynopsisTheActorsAndTheTrailer() {
        host.navController.navigate(OpenVodAction(Movies, movies[0].id))
        waitFor { "Actors" in texts() }
        assertTrue(texts().containsAll(listOf("Provider", "Big Film", "A long night.", "2001-05-04", "Drama", "Play", "Trailer", "Bob Stone")))
        // Clicking the synopsis opens a Text dialog holding the full synopsis.
        click("A long night.")
        waitFor { shown<TextDialog>("Text")?.binding?.text?.text == "A long night." }
        click("Trailer")
        assertEquals("Cannot open Youtube app", message())

        // An actor's page shows their biography and dates; popping back returns to the movie,
        // whose cast is listed again.
        click("Ann Lee")
        waitFor { "Stage actress." in texts() }
        assertTrue("Born 1930-01-02 - Died 2001-03-04" in texts())
        host.navController.popBackStack()
        waitFor { "Bob Stone" in texts() }
        click("Bob Stone")
        waitFor { "Born 1970-06-07" in texts() }

        // The second movie has its own cast, so nothing from the first movie's cast is left.
        host.navController.navigate(OpenVodAction(Movies, movies[1].id))
        waitFor { "Quick dawn." in texts() }
        assertTrue("Dee Ray" in texts() && "Bob Stone" !in texts())
        // No info for it: what the provider's list gives
        host.navController.navigate(OpenVodAction(Movies, movies[2].id))
        waitFor { "Lost Film" in texts() }
        assertTrue("Play" in texts() && "Actors" !in texts())

        // An id that no refreshed movie has produces a message naming the id.
        host.navController.navigate(OpenVodAction(Movies, "0:404"))
        assertEquals("No VOD 0:404 in this playlist", message())
    }

    @Test
    fun seriesSeasonsVodDialogAndPlayer() {
        // The first two series; the second one has no "Pilot" episode.
        val (saga, other) = runBlocking { eagerInject<SeriesRepository>().getAll() }
        host.navController.navigate(OpenVodAction(Series, other.id))
        waitFor { "Dawn" in texts() }
        assertFalse("Pilot" in texts())
        host.navController.navigate(OpenVodAction(Series, saga.id))
        waitFor { "Seasons" in texts() }
        assertTrue(texts().containsAll(listOf("Long Saga", "Season 1", "2 episodes", "Season 2", "Pilot", "Return")))
        // Each season's label sits two levels inside its card.
        val (first, second) = listOf("Season 1", "Season 2").map { view(it).parent.parent as MaterialCardView }
        // The card background is resolved for its current drawable state, with 1 as the fallback,
        // and paired with the title's text colour.
        fun colors(card: MaterialCardView) = listOf(card.cardBackgroundColor.getColorForState(card.drawableState, 1), card.findViewById<TextView>(R.id.title).currentTextColor)
        first.requestFocus()
        // This is the pair for a focused card, which the selected but unfocused pair below must
        // differ from.
        assertEquals(listOf(0xFFE6E1E5.toInt(), 0xFF1C1B1F.toInt()), colors(first))
        second.requestFocus()
        view("Pilot").requestFocus()
        // Selected, not focused
        assertEquals(listOf(0x26E6E1E5, 0xFFE6E1E5.toInt()), colors(second))
        click("Cy Nobody")
        // An actor with no details gives a message naming them instead of a page.
        assertEquals("No value for Cy Nobody", message())

        fun choose(choice: String) {
            // The dialog is shown under the current screen, so choose() follows whichever page is
            // on top.
            VodDialog.newInstance(movies[0]).show(screen().childFragmentManager, "Vod")
            waitFor { shown<VodDialog>("Vod")?.binding != null }
            click(choice, shown<VodDialog>("Vod")!!.binding!!.root)
        }
        choose("Details")
        waitFor { "Big Film" in texts() }
        choose("Play")
        // Play fails here, but navigation to the player has already happened, as the cast below
        // shows.
        assertTrue(message().startsWith("Impossible to play media: "))

        val fragment = screen() as VodPlayerFragment
        val player = fragment.player!!
        click("Fit")
        // The popup's item ids are AspectRatio ordinals, so choosing Zoom.ordinal selects Zoom.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(Zoom.ordinal, 0)
        assertEquals(Zoom, player.state.aspectRatio.value)
        host.navController.popBackStack()
        shadowOf(getMainLooper()).idle()
        // After the player fragment is popped, invoking this action with Fill leaves the ratio at
        // Zoom.
        ActionLambda(27, fragment, Fill)()
        assertEquals(Zoom, player.state.aspectRatio.value)
    }
}
