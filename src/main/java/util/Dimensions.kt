/*
 * Converts dp to whole pixels by the system display density, rounding to nearest: 8 at density 1.5
 * gives 12.
 */
package util

import android.content.res.Resources
import kotlin.math.roundToInt

object Dimensions {
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
