package livetv

/** The pane the live TV screen shows over the video. */
enum class PaneType { Explorer, TopPane, BottomPane, None, Grid, HorizontalExplorer }
