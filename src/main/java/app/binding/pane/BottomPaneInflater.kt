package app.binding.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentBottomPaneBinding

/**
 * Provides the generated binding inflation function for [FragmentBottomPaneBinding].
 */
object BottomPaneInflater {
    @JvmStatic
    val instance: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomPaneBinding =
        FragmentBottomPaneBinding::inflate
}
