/*
 * Robolectric tests of image loading and of view helpers used with Glide and carousels, each on a
 * freshly set-up FragmentActivity. `attached` replaces the activity's content with a FrameLayout
 * holding the view at a fixed size, so layout and drawing can run. Load results arrive through a
 * callback on the main looper, so `awaitResult` polls the looper until one is reported. Glide's
 * singleton is torn down after each test.
 */
package target

import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.*
import androidx.recyclerview.widget.RecyclerView
import carousel.*
import com.bumptech.glide.Glide
import com.bumptech.glide.request.ThumbnailRequestCoordinator
import com.bumptech.glide.request.target.SizeReadyCallback
import com.google.android.material.carousel.CarouselLayoutManager
import dialog.*
import flash.pro.next.R
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * A coordinator with no parent, used only as a Request value to store and read back through
     * the target.
     */
    private val request = ThumbnailRequestCoordinator(Any(), null)

    @After
    fun tearDown() = Glide.tearDown()

    private fun attached(view: View, width: Int, height: Int) =
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(width, height)) })

    // Glide decodes on its own threads and answers on the main looper.
    private fun awaitResult(results: MutableList<Boolean>): Boolean {
        // Polls for up to 10 s; each idle runs callbacks Glide has posted to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            main.idle()
            Thread.sleep(10)
        }
        // single() fails unless exactly one result arrived; the list is cleared for reuse, and a
        // last idle runs any posted work.
        return results.single().also { results.clear(); main.idle() }
    }

    @Test
    fun failedLoadReportsItAndShowsTheErrorDrawable() {
        val view = ImageView(activity)
        attached(view, 64, 64)
        val results = mutableListOf<Boolean>()
        val error = ColorDrawable(0xFFFF0000.toInt())
        view.load("file://" + File("missing.png").absolutePath, { results += it }, error)
        assertFalse(awaitResult(results))
        assertSame(error, view.drawable)
    }

    @Test
    fun providerLogoShowsInAChannelCard() = iptv.IptvProvider(File("stubs/iptv"), "user", "secret").use { provider ->
        val channel = refresh.XtreamClient(entities.XtreamPlaylistType(provider.url, "user", "secret")).live().items.single()
        val binder = epg.EpgItemBinder()
        val holder = binder.onCreateViewHolder(FrameLayout(activity)) as adapter.holder.BindingViewHolder
        attached(holder.view, 400, 300)
        binder.onBindViewHolder(holder, livetv.ChannelItem(common.EpgChannel(channel, null)))
        val card = holder.binding as app.databinding.ItemEpgBinding
        val end = System.currentTimeMillis() + 10_000
        // The binder hides the fallback text once the logo is shown, so the loop waits for GONE,
        // for at most 10 s.
        while (card.fallbackText.visibility != View.GONE && System.currentTimeMillis() < end) {
            main.idle()
            Thread.sleep(10)
        }
        // Broken bytes decode too here, but not to the PNG's colour
        assertEquals(0xFF1E88E5.toInt(), (card.logo.drawable as BitmapDrawable).bitmap.getPixel(5, 5))
    }

    @Test
    fun getSizeWaitsForFirstPreDrawAndRequestTagIsGuarded() {
        val view = ImageView(activity).apply { setPadding(10, 10, 10, 10) }
        val target = ResourceImageViewTarget(view, 1)
        val sizes = mutableListOf<Pair<Int, Int>>()
        val cb = SizeReadyCallback { w, h -> sizes += w to h }
        target.getSize(cb)
        // The second request with the same callback adds no entry: one callback is kept, and none
        // is called before layout.
        target.getSize(cb)
        assertEquals(1, target.sizeDeterminer.callbacks.size)
        assertTrue(sizes.isEmpty())
        attached(view, 120, 80)
        main.idle()
        // 120 × 80 minus 10 px padding on each side gives 100 × 60, reported once.
        assertEquals(listOf(100 to 60), sizes)
        // The pre-draw listener is removed once the size has been delivered.
        assertNull(target.sizeDeterminer.layoutListener)

        // The request is kept in the view's tag under glide_custom_view_target_tag. Once a
        // non-Request value sits there, reading it throws IllegalArgumentException.
        target.setRequest(request)
        assertSame(request, target.request)
        view.setTag(R.id.glide_custom_view_target_tag, "foreign")
        assertThrows(IllegalArgumentException::class.java) { target.request }
    }

    @Test
    fun keylineDecorationDrawsOneMagentaLinePerKeyline() {
        val rv = RecyclerView(activity).apply {
            layoutManager = CarouselLayoutManager()
            // Without an adapter the list skips layout and its layout manager has no height.
            adapter = ItemBridgeAdapter(ArrayObjectAdapter())
            setPadding(0, 10, 0, 20)
        }
        // Two default Keylines.
        rv.addItemDecoration(KeylineDecoration().apply { keylines = listOf(Keyline(), Keyline()) })
        attached(rv, 300, 200)
        main.idle()
        val lines = mutableListOf<List<Float>>()
        // Expected stroke width, read from the Material carousel's debug keyline dimension.
        val width = activity.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)
        // The Canvas subclass records every line drawn and asserts its paint's colour and stroke
        // width.
        rv.draw(object : Canvas() {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) {
                assertEquals(0xFFFF00FF.toInt(), paint.color)
                assertEquals(width, paint.strokeWidth, 0f)
                lines += listOf(x0, y0, x1, y1)
            }
        })
        // Both lines sit at x = 0 and run from the 10 px top padding to 200 − 20 = 180, above the
        // bottom padding.
        assertEquals(List(2) { listOf(0f, 10f, 0f, 180f) }, lines)
    }
}
