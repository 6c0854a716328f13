package domain

import android.content.Context
import entities.Playlist
import entities.PlaylistType
import entities.XtreamPlaylistType
import refresh.XtreamClient
import repositories.FileStore
import repositories.io
import java.io.File
import java.io.Serializable

class PlaylistRepository(context: Context) {
    private class Saved(val playlists: List<Playlist>, val selected: Long?) : Serializable

    private val files = context.filesDir
    private val store = FileStore(File(files, "playlists")) { Saved(emptyList(), null) }

    suspend fun getPlaylists(): List<Playlist> = io { store.get().playlists }

    suspend fun getSelected(): Playlist? = io { store.get().run { playlists.firstOrNull { it.id == selected } } }

    fun selectedId(): Long? = store.get().selected

    /**
     * Adds a playlist, the first one becoming the selected one. An Xtream account is checked
     * against its server first: a refusal is the failure (nothing is added).
     */
    suspend fun add(name: String, type: PlaylistType): Result<Playlist> = io {
        runCatching {
            if (type is XtreamPlaylistType) XtreamClient(type).checkCredentials()
            var playlist: Playlist? = null
            store.update { saved ->
                // Ids are never reused, so no stale content can be read under a new playlist
                val id = maxOf(System.currentTimeMillis(), (saved.playlists.maxOfOrNull { it.id } ?: 0) + 1)
                playlist = Playlist(id, name, type)
                Saved(saved.playlists + playlist!!, saved.selected ?: id)
            }
            playlist!!
        }
    }

    suspend fun select(playlist: Playlist) {
        io { store.update { Saved(it.playlists, playlist.id) } }
    }

    /** Removes a playlist with its channels, movies and series; another one gets selected. */
    suspend fun delete(playlist: Playlist): Unit = io {
        store.update { saved ->
            val left = saved.playlists.filter { it.id != playlist.id }
            Saved(left, saved.selected.takeIf { it != playlist.id } ?: left.firstOrNull()?.id)
        }
        File(files, "content").listFiles()?.forEach { File(it, "${playlist.id}").delete() }
    }
}
