package dialog

import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionLambda
import app.settings.ui.ErrorStateFactory
import app.settings.ui.InputDialog
import app.settings.ui.InputDialogFactory
import app.settings.ui.PurchasesPage
import app.ui.dialog.TextDialog
import flash.pro.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.IOException
import ui.showConfirmation
import util.Messages

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var host: NavHostFragment
    private val screen = PurchasesPage()

    // A screen inside a nav host, as the app's screens are, so findNavController() resolves.
    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.childFragmentManager.beginTransaction().add(screen, "screen").commitNow()
    }

    // A started activity would go on taking the app-wide messages of later tests
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(): MessageDialog? = screen.childFragmentManager.fragments.filterIsInstance<MessageDialog>().lastOrNull()

    @Test
    fun utilShowMessageWaitsForTheStartedActivityAndShowsAFullScreenDialog() {
        val fm = controller.get().supportFragmentManager
        Messages.showWhileStarted(controller.get())
        controller.pause().stop()
        Thread { util.showMessage(ErrorStateFactory(screen, IOException(), 2)) }.apply { start(); join() }
        idle()
        assertNull(fm.findFragmentByTag("Message"))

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
        idle()
        assertNull(fm.findFragmentByTag("Message"))

        // An ActionLambda error kind gives its ErrorInfo the same way.
        util.showMessage(ActionLambda(26, screen, NullPointerException()))
        idle()
        val error = (fm.findFragmentByTag("Message") as MessageDialog).binding!!
        assertEquals("Information", error.title.text.toString())
        assertEquals("Cannot open Youtube app", error.message.text.toString())
    }

    @Test
    fun fragmentMessageAndConfirmationRunOnlyWhatIsChosen() {
        screen.showMessage(message = "Go")
        idle()
        assertEquals("Information", shown()!!.binding!!.title.text.toString())
        shown()!!.binding!!.ok.performClick()
        idle()

        var confirmed = 0
        fun confirmation(cancelable: Boolean = true): MessageDialog {
            screen.showConfirmation("Sure?", cancelable) { confirmed++ }
            idle()
            return shown()!!
        }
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

        kept.binding!!.ok.performClick()
        idle()
        assertEquals(1, confirmed)
        assertNull(shown())
    }

    @Test
    fun inputDialogHandsTheTypedTextToItsCallbackThroughKind20() {
        var entered: String? = null
        InputDialogFactory.create("Name", "old") { entered = it }.show(screen.childFragmentManager, "Input")
        idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("Input") as InputDialog
        val binding = dialog.binding!!
        assertEquals("Name", binding.title.text.toString())
        assertEquals("old", binding.input.text.toString())

        binding.input.setText("new")
        binding.submit.performClick()
        idle()
        assertEquals("new", entered)
        assertNull(screen.childFragmentManager.findFragmentByTag("Input"))
    }

    @Test
    fun textDialogShowsItsText() {
        TextDialog.newInstance("A long synopsis").show(screen.childFragmentManager, "Text")
        idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("Text") as TextDialog
        assertEquals("A long synopsis", dialog.binding!!.text.text.toString())
    }
}
