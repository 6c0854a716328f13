package ic

import java.io.Serializable

/** A group the user made of channels, by their ids; its name stands for it. */
data class ChannelGroup(val name: String, val channelIds: List<String> = emptyList()) : Serializable {
    override fun toString() = name
}
