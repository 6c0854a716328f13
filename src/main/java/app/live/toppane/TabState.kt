package app.live.toppane

import dialog.withMainContext
import kotlinx.coroutines.flow.collectLatest

enum class TopPaneTab { Info, Replay, Epg, OtherSources }

// A tab left before its content came in gives way to the next one.
suspend fun TopPaneFragment.loadTabContent() {
    selectedTab.collectLatest { switchTab(it) }
}

suspend fun TopPaneFragment.observeTabState() {
    selectedTab.collect { tab -> withMainContext { binding?.tabs?.setSelection(tab.ordinal) } }
}
