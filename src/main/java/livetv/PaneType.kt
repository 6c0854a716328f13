package livetv

import common.EpgChannel
import di.eagerInject
import prefs.Preferences
import kotlin.time.Duration

enum class PaneType { Explorer, TopPane, BottomPane, None, Grid, HorizontalExplorer }

data class ChannelItem(@JvmField val channel: EpgChannel) {
    // Without its "XX| " tag when the settings hide prefixes
    val name get() = if (eagerInject<Preferences>().live.prefixes) channel.name.substringAfter('|').trim() else channel.name
}

// The channel being watched, [offset] back in time from live
data class ChannelSelection(val channel: ChannelItem, val offset: Duration)
