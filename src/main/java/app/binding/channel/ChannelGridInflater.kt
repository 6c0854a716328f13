package app.binding.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentChannelGridBinding

/**
 * Provides the generated binding inflation function for [FragmentChannelGridBinding].
 */
object ChannelGridInflater {
    /**
     * Static getter lets Java call getInstance() directly; the Boolean means attach to parent.
     */
    @JvmStatic
    val instance: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelGridBinding =
        FragmentChannelGridBinding::inflate
}
