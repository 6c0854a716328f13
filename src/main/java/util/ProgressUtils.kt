/*
 * The share of a programme's span elapsed right now, clamped to 0..1; a span that is empty or runs
 * backwards gives 0.
 */
package util

import common.EpgProgress

object ProgressUtils {
    // From 0 (not begun) to 1 (over)
    @JvmStatic
    fun progressOf(programme: EpgProgress) = if (programme.end <= programme.start) 0f
        else ((System.currentTimeMillis() - programme.start).toDouble() / (programme.end - programme.start)).toFloat().coerceIn(0f, 1f)
}
