/*
 * Starts TvActivity under Robolectric and checks the refresh toast and how launch intents are
 * handled. launch() records each controller so stop() can tear down every activity and the
 * provider after the test. Playlists and the refresh runner come from the injector. Each refresh
 * is joined inside runBlocking, and the toast only changes once await() has drained the looper.
 */
package fr.nextv.atv.app

import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import common.ContentType
import di.eagerInject
import domain.EpgSourceRepository
import domain.PlaylistRepository
import entities.M3uPlaylistType
import entities.XtreamPlaylistType
import flash.pro.next.R
import iptv.IptvProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import refresh.RefreshRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TvActivityTest {
    private val provider = IptvProvider(File("stubs/iptv"), "user", "secret")
    /**
     * These are delegated, so the injector is asked only when a test first uses them.
     */
    private val playlists: PlaylistRepository by di.inject()
    private val runner: RefreshRunner by di.inject()

    private val activities = mutableListOf<ActivityController<TvActivity>>()

    private fun launch() = Robolectric.buildActivity(TvActivity::class.java).setup().also { activities += it }

    // A started TvActivity keeps taking the app's messages: stop it for the next tests
    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        provider.close()
    }

    /**
     * Up to 1000 rounds of draining the looper, checking, and sleeping 10 ms; after that it fails.
     */
    private fun await(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception from the check counts as not ready yet, so checks can dereference
            // values that are still null.
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun refreshesShowTheirStatusInTheToast() {
        val activity = launch().get()
        val icon = activity.findViewById<ImageView>(R.id.toastIcon)
        val texts = mutableListOf<String>()
        val icons = mutableListOf<Int>()
        // The resource id the toast icon's current drawable was created from.
        val iconNow = { shadowOf(icon.drawable).createdFromResId }
        activity.findViewById<TextView>(R.id.toastBody).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The icon follows the body: when the next body arrives, the icon shown is the last one's.
            override fun afterTextChanged(s: Editable) {
                if (texts.isNotEmpty()) icons += iconNow()
                texts += s.toString()
            }
        })
        // Adds an M3U playlist and waits for its refresh job to complete; getOrThrow fails the
        // test if the add fails.
        fun refresh(name: String, url: String) = runBlocking { runner.refresh(playlists.add(name, M3uPlaylistType(url)).getOrThrow()).join() }
        refresh("Home", "${provider.url}/playlist.m3u")
        refresh("Gone", "${provider.url}/missing.m3u")
        runBlocking { runner.refresh(eagerInject<EpgSourceRepository>().add("Guide", "${provider.url}/epg.xml").getOrThrow()).join() }
        // Three refreshes, with a start and an end message each, give six bodies.
        await { texts.size == 6 }
        // The last body has no next body to trigger a read, so its icon is taken here; this makes
        // icons as long as texts for the zip.
        icons += iconNow()
        assertEquals(listOf(
            "Refresh for playlist Home has started" to R.drawable.ic_info_outlined,
            "Refresh for playlist Home is done" to R.drawable.ic_check,
            "Refresh for playlist Gone has started" to R.drawable.ic_info_outlined,
            "Refresh for playlist Gone has failed" to R.drawable.ic_error_outlined,
            "Refresh EPG has started" to R.drawable.ic_info_outlined,
            "Refresh EPG is done" to R.drawable.ic_check), texts.zip(icons))
    }

    @Test
    fun anIntentOpensTheDetailsOfAMovieOrSeries() {
        // The Xtream playlist is refreshed before launch, so the items named by the intents
        // already exist.
        val xtream = runBlocking { playlists.add("X", XtreamPlaylistType(provider.url, "user", "secret")).getOrThrow() }
        runBlocking { runner.refresh(xtream).join() }
        // Item ids take the form playlist id, colon, provider item, for example "<id>:10".
        val id = xtream.id
        val controller = launch()
        val nav = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // newIntent hands the intent to the running activity rather than starting a new one.
        fun open(type: ContentType, item: String) =
            controller.newIntent(Intent().putExtra("type", type.name).putExtra("id", "$id:$item"))
        open(ContentType.Live, "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.liveTv, nav.currentDestination!!.id)
        for ((type, item) in listOf(ContentType.Movies to "10", ContentType.Series to "20")) {
            open(type, item)
            // Opening the details is polled for rather than checked after one idle(), and the
            // check is the id argument, so a previous details entry does not pass.
            await { nav.currentBackStackEntry!!.arguments!!.getString("id") == "$id:$item" }
            assertEquals(R.id.vodDetails, nav.currentDestination!!.id)
            // The content type is passed as a serializable argument of the destination.
            assertEquals(type, nav.currentBackStackEntry!!.arguments!!.getSerializable("type"))
        }
    }
}
