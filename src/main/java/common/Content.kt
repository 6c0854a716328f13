package common

import ic.Vod
import java.io.Serializable

interface ContentItem : Serializable {
    fun id(): String

    val categoryId: String?
}

enum class ContentType { Live, Movies, Series }

/** A live channel of a playlist; the fields are read from Java by the channel cards. */
open class Channel(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val logoUrl: String?,
    val streamUrl: String,
    override val categoryId: String?,
    /** The channel's id in XMLTV guides (tvg-id, epg_channel_id). */
    val epgId: String?,
) : ContentItem {
    override fun id() = id
}

/** A channel with the programme airing when it was read (null without a guide for it). */
class EpgChannel(channel: Channel, @JvmField val epg: EpgProgress?) : Channel(
    channel.id, channel.name, channel.logoUrl, channel.streamUrl, channel.categoryId, channel.epgId
)

/** One programme of a guide; [start] and [end] are epoch milliseconds. */
data class EpgProgress(
    @JvmField val title: String?,
    @JvmField val coverUrl: String?,
    @JvmField val start: Long,
    @JvmField val end: Long,
) : Serializable

data class VodDetails(val title: String, val posterUrl: String?, val synopsis: String?) : Serializable

data class Movie(
    val id: String,
    override val details: VodDetails,
    val streamUrl: String,
    override val categoryId: String?,
) : Vod {
    override fun id() = id
}

data class Series(
    val id: String,
    override val details: VodDetails,
    override val categoryId: String?,
) : Vod {
    override fun id() = id
}
