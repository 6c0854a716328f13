package util

import common.EpgProgress

object ProgressUtils {
    /** How far the programme has aired, from 0 (not begun) to 1 (over). */
    @JvmStatic
    fun progressOf(programme: EpgProgress): Float {
        if (programme.end <= programme.start) return 0f
        return ((System.currentTimeMillis() - programme.start).toDouble() / (programme.end - programme.start)).toFloat().coerceIn(0f, 1f)
    }
}
