package refresh

import entities.EpgSource
import entities.Playlist

/** One status of a refresh; the runner publishes a new task object for each status change. */
sealed class RefreshTask {
    abstract val status: Status

    enum class Status { Scheduled, Running, Done, Failed }
}

data class PlaylistRefreshTask(@JvmField val playlist: Playlist, override val status: Status) : RefreshTask()

data class EpgRefreshTask(@JvmField val source: EpgSource, override val status: Status) : RefreshTask()
