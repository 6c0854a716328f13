package app.live.toppane

enum class TopPaneTab { Info, Replay, Epg, OtherSources }
