package livetv

import common.EpgChannel
import kotlin.time.Duration

enum class PaneType { Explorer, TopPane, BottomPane, None, Grid, HorizontalExplorer }

data class ChannelItem(@JvmField val channel: EpgChannel)

// The channel being watched, [offset] back in time from live
data class ChannelSelection(val channel: ChannelItem, val offset: Duration)
