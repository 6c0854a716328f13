/*
 * Runs the two actions a VOD item offers from a fragment: Play navigates to the player with the
 * stream URL and title, and Trailer opens the video in the YouTube app. The whole step runs on the
 * main thread. A failure inside it is caught and passed to showMessage instead of propagating to
 * the caller.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.actions.ActionLambda
import flash.pro.next.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.showMessage

sealed class VodAction(@StringRes val label: Int) {
    data class Play(val url: String, val title: String) : VodAction(R.string.play)

    data class Trailer(val youtubeId: String) : VodAction(R.string.trailer)

    suspend fun run(fragment: Fragment) {
        withContext(Dispatchers.Main) {
            runCatching {
                when (this@VodAction) {
                    is Play -> fragment.findNavController().navigate(R.id.vodPlayer, bundleOf("url" to url, "title" to title))
                    is Trailer -> {
                        // The same package is first checked for a launch intent and then set on
                        // the view intent, so the trailer opens only in that app.
                        val youtube = "com.google.android.youtube"
                        // Without the YouTube app there is no launch intent: the NPE tells so
                        fragment.requireContext().packageManager.getLaunchIntentForPackage(youtube)!!
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeId")).setPackage(youtube))
                    }
                }
            }.onFailure { showMessage(ActionLambda(26, fragment, it)) }
        }
    }
}
