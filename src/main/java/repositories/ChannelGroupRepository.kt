/*
 * Named channel groups kept as one list in a file store; each change reads, changes and rewrites
 * the whole list.
 */
package repositories

import android.content.Context
import ic.ChannelGroup
import java.io.File

// Callers run off the main thread
class ChannelGroupRepository(context: Context) {
    private val store = FileStore<List<ChannelGroup>>(File(context.filesDir, "groups")) { emptyList() }

    fun getGroups(): List<ChannelGroup> = store.get()

    fun create(name: String) = ChannelGroup(name).also { group -> store.update { it + group } }

    fun add(group: ChannelGroup, channelId: String) {
        // Every group bearing that name gets the id, and distinct keeps it at most once per group.
        store.update { groups -> groups.map { if (it.name == group.name) it.copy(channelIds = (it.channelIds + channelId).distinct()) else it } }
    }
}
