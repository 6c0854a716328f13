package dialog

import android.content.Context
import android.os.Build
import android.view.Window
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors
import util.Dimensions

/** The (application) context a dialog keeps: the injected one, so it never holds an activity. */
class ContextHelper(val context: Context)

fun createContextHelper(context: Context): ContextHelper = ContextHelper(context)

/** The dialog window's background [color]; [flag] asks for the screen behind to be blurred. */
data class BackgroundStyle(val color: Int, val flag: Boolean)

fun resolveThemeColor(context: Context, @AttrRes attr: Int, fallback: Int): Int =
    MaterialColors.getColor(context, attr, fallback)

// Blur behind a window exists from Android 12 on.
val isBlurSupported: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun applyBlurBehind(window: Window) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        window.attributes = window.attributes.apply { blurBehindRadius = Dimensions.dp(24) }
    }
}
