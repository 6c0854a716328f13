/*
 * Checks MessageDialog as shown by util.showMessage and by showConfirmation, from a PurchasesPage
 * hosted in a NavHostFragment inside a bare AppCompatActivity. setUp() builds that tree so the
 * dialog's root view can carry the fragment and NavController tags. idle() drains the main looper
 * after each step, because dialog transactions only land then. One test checks that messages wait
 * for a started activity and how two error kinds become icon, title and text. The other checks
 * which buttons and back presses run a confirmation's action.
 */
package dialog

import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionLambda
import app.settings.ui.*
import flash.pro.next.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import ui.showConfirmation
import util.Messages

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The activity is set up when the instance is built, before setUp() adds the host.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = NavHostFragment()
    private val screen = PurchasesPage()

    // A screen inside a nav host, as the app's screens are, so findNavController() resolves.
    @Before
    fun setUp() {
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The screen is added without a container view; it only serves as the owner of
        // confirmations, whose dialogs shown() reads from its child fragments.
        host.childFragmentManager.beginTransaction().add(screen, "screen").commitNow()
    }

    // A started activity would go on taking the app-wide messages of later tests
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The most recently added MessageDialog under the screen, or null once all are gone.
     */
    private fun shown(): MessageDialog? = screen.childFragmentManager.fragments.filterIsInstance<MessageDialog>().lastOrNull()

    @Test
    fun utilShowMessageWaitsForTheStartedActivityAndShowsAFullScreenDialog() {
        val fm = controller.get().supportFragmentManager
        // Registers the activity as the message target for as long as it is started.
        Messages.showWhileStarted(controller.get())
        // With the activity stopped, the message below must be held back; the null check after
        // idle() shows nothing was shown.
        controller.pause().stop()
        // The IOException is expected to become a generic error title with the exception's class
        // name in the text.
        util.showMessage(ErrorStateFactory(screen, IOException(), 2))
        idle()
        assertNull(fm.findFragmentByTag("Message"))

        // Starting the activity again lets the held message through, and it is added under the tag
        // "Message".
        controller.start()
        idle()
        val dialog = fm.findFragmentByTag("Message") as MessageDialog
        val binding = dialog.binding!!
        assertEquals(R.drawable.ic_error_outlined, shadowOf(binding.icon.drawable).createdFromResId)
        assertEquals("An error occurred", binding.title.text.toString())
        assertEquals("Error IOException", binding.message.text.toString())
        val window = dialog.requireDialog().window!!
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE))
        assertEquals(MATCH_PARENT, window.attributes.width)
        assertEquals(MATCH_PARENT, window.attributes.height)
        assertSame(dialog, binding.root.getTag(R.id.fragment_container_view_tag))
        assertSame(host.navController, binding.root.getTag(R.id.nav_controller_view_tag))
        binding.ok.performClick()

        // An ActionLambda error kind gives its ErrorInfo the same way.
        util.showMessage(ActionLambda(26, screen, NullPointerException()))
        idle()
        val error = (fm.findFragmentByTag("Message") as MessageDialog).binding!!
        assertEquals("Information", error.title.text.toString())
        assertEquals("Cannot open Youtube app", error.message.text.toString())
    }

    @Test
    fun confirmationRunsOnlyWhatIsChosen() {
        var confirmed = 0
        // Each call shows a new confirmation whose action increments confirmed, and returns the
        // dialog as shown() finds it.
        fun confirmation(cancelable: Boolean = true): MessageDialog {
            screen.showConfirmation("Sure?", cancelable) { confirmed++ }
            idle()
            return shown()!!
        }
        // Both Cancel and back close a cancelable confirmation without running its action.
        confirmation().binding!!.cancel.performClick()
        idle()
        confirmation().requireDialog().onBackPressed()
        idle()
        assertNull(shown())
        // Not cancelable: back leaves it open.
        val kept = confirmation(cancelable = false)
        kept.requireDialog().onBackPressed()
        idle()
        assertSame(kept, shown())
        assertEquals(0, confirmed)

        // Only OK runs the action, once, and it also closes the dialog.
        kept.binding!!.ok.performClick()
        idle()
        assertEquals(1, confirmed)
        assertNull(shown())
    }
}
