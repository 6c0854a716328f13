package livetv

import kotlin.time.Duration

/** The channel being watched, [offset] back in time from live. */
data class ChannelSelection(val channel: ChannelItem, val offset: Duration)
