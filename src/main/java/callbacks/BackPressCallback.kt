package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import fr.nextv.atv.scenes.live.liveTv
import livetv.PaneType

// Kind 7: back closes the live screen's pane instead of leaving the screen
class BackPressCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.liveTv.topPane.value = PaneType.None
    }
}
