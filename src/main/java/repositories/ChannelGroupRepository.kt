package repositories

import android.content.Context
import ic.ChannelGroup
import java.io.File

/** The user's channel groups; callers run off the main thread. */
class ChannelGroupRepository(context: Context) {
    private val store = FileStore<List<ChannelGroup>>(File(context.filesDir, "groups")) { emptyList() }

    fun getGroups(): List<ChannelGroup> = store.get()

    // A name stands for one group
    fun create(name: String): ChannelGroup =
        store.update { groups -> if (groups.any { it.name == name }) groups else groups + ChannelGroup(name) }
            .first { it.name == name }

    fun add(group: ChannelGroup, channelId: String) {
        store.update { groups ->
            groups.map { if (it.name == group.name && channelId !in it.channelIds) it.copy(channelIds = it.channelIds + channelId) else it }
        }
    }
}
