/*
 * Returns a bare focusable view as the empty pane; clicking it sets the shared top pane back to
 * Explorer.
 */
package fr.nextv.atv.scenes.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import livetv.PaneType

// No pane over the video; OK brings the channels back
class EmptyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        View(context).apply {
            isFocusable = true
            setOnClickListener { liveTv.topPane.value = PaneType.Explorer }
            // Focus is requested after the view has been attached and laid out, so OK presses
            // reach it.
            post { requestFocus() }
        }
}
