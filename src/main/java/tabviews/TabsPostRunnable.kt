package tabviews

import fr.nextv.atv.ui.views.TabsView

// Kind 1: the top pane's tabs take the focus again each time the pane starts
class TabsPostRunnable(private val tabs: TabsView, private val kind: Int) : Runnable {
    override fun run() {
        tabs.requestFocus()
    }
}
