package livetv

import android.view.KeyEvent
import android.view.View
import app.live.toppane.TopPaneFragment
import app.live.toppane.TopPaneTab

// Kind 1: left and right on the top pane's tabs choose the previous or next tab
class TabKeyListener(private val fragment: TopPaneFragment, private val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val step = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> return false
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            val tabs = TopPaneTab.entries
            fragment.selectedTab.value = tabs[(fragment.selectedTab.value.ordinal + step).coerceIn(tabs.indices)]
        }
        return true
    }
}
