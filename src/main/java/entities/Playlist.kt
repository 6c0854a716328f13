package entities

import java.io.Serializable

/** A playlist the user added; [name] is read as a field from Java (the refresh toasts). */
data class Playlist(
    val id: Long,
    @JvmField val name: String,
    val type: PlaylistType,
) : Serializable

/** Where a playlist comes from; callers `when` over it without an else. */
sealed class PlaylistType : Serializable

data class XtreamPlaylistType(val server: String, val username: String, val password: String) : PlaylistType()

data class M3uPlaylistType(val url: String) : PlaylistType()

data class EpgSource(val id: Long, @JvmField val name: String, val url: String) : Serializable
