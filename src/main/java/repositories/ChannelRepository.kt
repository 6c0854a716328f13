package repositories

import android.content.Context
import common.Channel
import common.EpgChannel
import common.EpgProgress
import domain.PlaylistRepository
import entities.CategoryType
import java.io.File

class ChannelRepository(context: Context, playlists: PlaylistRepository) :
    ContentRepository<Channel>(context, playlists, CategoryType.Live) {

    /** Programmes of every guide refreshed, by XMLTV channel id and display name. */
    private val guide = FileStore<Map<String, List<EpgProgress>>>(File(context.filesDir, "epg/guide")) { emptyMap() }

    /** The selected playlist's channels, each with the programme airing now. */
    suspend fun getChannels(): List<EpgChannel> {
        val now = System.currentTimeMillis()
        return getAll().map { channel ->
            EpgChannel(channel, programmesOf(channel).firstOrNull { now >= it.start && now < it.end })
        }
    }

    /** A channel's programmes, past and coming, in the order of its guide. */
    suspend fun programmes(channelId: String): List<EpgProgress> = get(channelId)?.let { programmesOf(it) }.orEmpty()

    private suspend fun programmesOf(channel: Channel): List<EpgProgress> = io {
        val guide = guide.get()
        guide[channel.epgId] ?: guide[channel.name].orEmpty()
    }

    /** The EPG refresh's write: a guide's programmes replace those of the same channels. */
    internal fun putGuide(programmes: Map<String, List<EpgProgress>>) {
        guide.update { it + programmes }
    }
}
