package app.live.toppane

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

enum class TopPaneTab { Info, Replay, Epg, OtherSources }

// A tab left before its content came in gives way to the next one.
suspend fun TopPaneFragment.loadTabContent() {
    selectedTab.collectLatest { switchTab(it) }
}

suspend fun TopPaneFragment.observeTabState() {
    selectedTab.collect { tab -> withContext(Dispatchers.Main) { binding?.tabs?.setSelection(tab.ordinal) } }
}
