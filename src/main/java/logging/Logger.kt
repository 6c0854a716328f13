/*
 * Sends a throwable, with its message and stack trace, to Logcat at error level under one fixed
 * tag.
 */
package logging

import android.util.Log

object Logger {
    fun error(error: Throwable) {
        Log.e("NexTv", error.message, error)
    }
}
