package dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class TextBinding(private val text: TextView) : ViewBinding {
    override fun getRoot() = text
}

class TextFragment : BindingFragment<TextBinding>({ inflater, _, _ -> TextBinding(TextView(inflater.context)) }) {
    var job: Job? = null

    override fun onBindingCreated(binding: TextBinding) {
        binding.root.text = "shown"
    }

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        job = scope.launch { awaitCancellation() }
    }
}

@RunWith(RobolectricTestRunner::class)
class BindingFragmentTest {
    @Test
    fun bindingLivesWithTheViewAndItsCoroutines() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val fragment = TextFragment()
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding!!
        assertSame(fragment.requireView(), binding.root)
        assertEquals("shown", binding.root.text.toString())
        assertTrue(fragment.job!!.isActive)

        fm.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.binding)
        assertTrue(fragment.job!!.isCancelled)
    }
}
