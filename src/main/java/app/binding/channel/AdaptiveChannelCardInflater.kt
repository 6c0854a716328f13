package app.binding.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdaptiveChannelCardBinding

/**
 * Provides the generated binding inflation function for [AdaptiveChannelCardBinding].
 */
object AdaptiveChannelCardInflater {
    /**
     * Arguments are inflater, optional parent and attachToParent, matching the generated inflate
     * signature.
     */
    @JvmStatic
    val instance: (LayoutInflater, ViewGroup?, Boolean) -> AdaptiveChannelCardBinding =
        AdaptiveChannelCardBinding::inflate
}
