package livetv

import common.EpgChannel

/** A channel as the live TV lists show it. */
data class ChannelItem(@JvmField val channel: EpgChannel)
