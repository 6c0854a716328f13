package dialog

import android.content.Context
import android.util.Size
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import diff.ItemDiffCallback
import flash.pro.next.R
import kotlin.math.roundToInt

fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())

@JvmName("withAlphaOf")
fun Int.withAlpha(alpha: Float): Int = withAlpha(this, alpha)

val Context.screenSize: Size
    get() = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

/** Items compared by equality, for rows that only diff their new items in. */
val itemDiff = ItemDiffCallback(0)

// A grid keeps its object adapter in a tag, so a rebind of a recycled row diffs into the adapter
// its bridge adapter already shows.
fun View.objectAdapter(selector: PresenterSelector): ArrayObjectAdapter = itemAdapter { ArrayObjectAdapter(selector) }

fun View.objectAdapter(presenter: () -> Presenter): ArrayObjectAdapter = itemAdapter { ArrayObjectAdapter(presenter()) }

private inline fun View.itemAdapter(create: () -> ArrayObjectAdapter): ArrayObjectAdapter =
    getTag(R.id.item_adapter) as? ArrayObjectAdapter ?: create().also { setTag(R.id.item_adapter, it) }
