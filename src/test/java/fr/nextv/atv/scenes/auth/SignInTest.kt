/*
 * Robolectric tests of the sign-in screen, reached the way a user reaches it: from the settings
 * list. The `host` initializer builds an activity, attaches a NavHostFragment, inflates the app
 * graph starting at settings, waits for the "Sign in" row and clicks it, so each test starts on
 * the auth screen. `click` presses a button on that screen. `open` also fetches the resulting "Qr
 * code" dialog and reports its page as loaded, which makes the dialog run its JavaScript. The
 * tests then check the dialog's script, title and message, and that completing the code through
 * the injected SignInService returns to the settings with the account shown.
 */
package fr.nextv.atv.scenes.auth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import di.eagerInject
import dialog.MessageDialog
import domain.AccountRepository
import flash.pro.next.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.QrCodeInfo
import login.SignInProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qrlogin.QrCodeLoader
import standins.SignInService

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    // The app's graph, opened at the settings, whose "Sign in" row leads to the sign-in screen.
    private val host = NavHostFragment().also {
        // setup() drives the activity to resumed, and commitNow attaches the host synchronously,
        // so its navController exists when the graph is assigned two lines below.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, it).setPrimaryNavigationFragment(it).commitNow()
        // The start destination is changed on the inflated graph before it is assigned, so the
        // first destination created is settings rather than the graph's own start.
        it.navController.graph = it.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.settings) }
        // The returned list is ignored: the call only waits until the "Sign in" row has been
        // built, or throws after its retries.
        rowTexts(it, "Sign in")
        // The matching TextView may not be clickable itself, so the code walks up its parents to
        // the first view with a click listener and clicks that.
        it.requireView().find { v -> (v as? TextView)?.text == "Sign in" }!!.let { v -> generateSequence(v) { p -> p.parent as? View }.first(View::hasOnClickListeners) }.performClick()
        // Runs the navigation queued by the click, so the auth fragment is the host's primary
        // navigation fragment before `nav` or any test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private val nav = host.navController

    /**
     * Depth-first, pre-order search: returns this view if it matches, otherwise the first match
     * among the children in index order, or null if nothing matches.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.run { (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) } }

    // The settings' rows, once the one named shows
    private fun rowTexts(host: NavHostFragment, awaited: String): List<String> {
        // At most 500 rounds with a 10 ms sleep each, about 5 s plus idling, before the
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = mutableListOf<String>()
            // The predicate records each TextView's text and always answers false, so `find`
            // visits the whole tree instead of stopping at a match.
            host.requireView().find { v -> (v as? TextView)?.let { t -> texts += t.text.toString() }; false }
            if (awaited in texts) return texts
            Thread.sleep(10)
        }
        throw AssertionError("no $awaited")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws if navigation did not reach AuthScreenFragment; `also` returns that fragment
     * so callers can reach its fragment managers.
     */
    private fun click(button: Int) = (host.childFragmentManager.primaryNavigationFragment as AuthScreenFragment).also {
        it.requireView().findViewById<View>(button).performClick()
        idle()
    }

    // The shadow runs no page: the test tells the dialog its page has loaded.
    private fun open(button: Int) = (click(button).parentFragmentManager.findFragmentByTag("Qr code") as QrCodeDialog).also {
        val web = it.binding!!.webView
        assertEquals("file:///android_asset/qr.html", shadowOf(web).lastLoadedUrl)
        // A null URL is passed; the call stands in for the load the WebView shadow never performs,
        // and the next idle lets the dialog react.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        idle()
    }

    /**
     * Newlines become spaces, so the message matches a one-line regex and its last space-separated
     * word is the code.
     */
    private fun QrCodeDialog.message() = binding!!.messageText.text.toString().replace('\n', ' ')

    @Test
    fun buttonsShowTheQrLoginOfTheirProviderOrTheCompanionMessage() {
        // Each dialog is dismissed before the next button is pressed, so the tag lookup in `open`
        // finds the new dialog.
        for ((button, provider) in listOf(R.id.google to "google", R.id.apple to "apple")) {
            val dialog = open(button)
            val url = "https://nextv.example/tv?provider=$provider"
            // A JSON string literal, '/' escaped.
            assertEquals("loadZer(\"${url.replace("/", "\\/")}\");", shadowOf(dialog.binding!!.webView).lastEvaluatedJavascript)
            assertEquals("Sign in with $provider", dialog.binding!!.titleText.text.toString())
            // \Q…\E quotes the URL so its '.' and '?' match literally, and \w+ accepts any code
            // made of word characters.
            assertTrue(Regex("Scan the QR code OR Go to \\Q$url\\E and enter code \\w+").matches(dialog.message()))
            dialog.dismiss()
        }
        // Without a code the message ends at the link; markup in it shows as text.
        val dialog = open(R.id.apple)
        // The loader is built directly with a null code, and its URL contains '&' and '<'. It is
        // launched on the dialog's lifecycleScope through a cast to a suspend block with a
        // CoroutineScope receiver.
        val loader = QrCodeLoader(dialog, QrCodeInfo("http://h/?a=1&b=<i>", null), SignInProvider.Apple, null)
        dialog.lifecycleScope.launch(block = loader as suspend CoroutineScope.() -> Unit)
        idle()
        assertEquals("Scan the QR code OR Go to http://h/?a=1&b=<i>", dialog.message())
        dialog.dismiss()

        val message = click(R.id.companion).childFragmentManager.findFragmentByTag("Message") as MessageDialog
        assertEquals("Open the companion app on your phone to sign in", message.binding!!.message.text.toString())
    }

    @Test
    fun signInCompletedOnThePhoneClosesTheDialogAndGoesBack() {
        // The code is the message's last word; completing it on the service plays the phone's side
        // of the sign-in.
        eagerInject<SignInService>().complete(open(R.id.google).message().substringAfterLast(' '), "me@example.com")
        // Polls up to 200 times, 10 ms apart, for the return to settings; it never fails by
        // itself, because the assertions below do that.
        repeat(200) {
            if (nav.currentDestination!!.id != R.id.settings) Thread.sleep(10).also { idle() }
        }
        assertNull(host.childFragmentManager.findFragmentByTag("Qr code"))
        assertEquals(R.id.settings, nav.currentDestination!!.id)
        // Signed in, the settings offer the account instead of signing in
        assertEquals(2, rowTexts(host, "Refresh all playlists").count { it == "My NexTv account" })
        assertFalse("Sign in" in rowTexts(host, "Refresh all playlists"))
        // getAccount yields a Result: getOrThrow rethrows a failure, and `!!` fails when no
        // account is stored.
        assertEquals("me@example.com", runBlocking { eagerInject<AccountRepository>().getAccount() }.getOrThrow()!!.email)
    }
}
