/*
 * Refreshes playlists and EPG sources in the background and reports progress as a stream of
 * immutable RefreshTask values. Each refresh call launches a job on an IO scope that emits
 * Scheduled at once. The job then waits on a mutex, so only one refresh body runs at a time, and
 * emits Running, then Done or Failed. A playlist refresh reads M3U or Xtream lists and replaces
 * that playlist's content in the three repositories. An EPG refresh parses XMLTV into the channel
 * guide.
 */
package refresh

import android.util.Log
import entities.EpgSource
import entities.M3uPlaylistType
import entities.Playlist
import entities.XtreamPlaylistType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import refresh.RefreshTask.Status
import repositories.ChannelRepository
import repositories.MovieRepository
import repositories.SeriesRepository

/** Runs playlist and EPG refreshes one at a time, publishing each status change on [tasks]. */
class RefreshRunner(
    private val channels: ChannelRepository,
    private val movies: MovieRepository,
    private val series: SeriesRepository,
) {
    /**
     * With no replay, a collector sees only statuses emitted after it subscribes. The 64 extra
     * slots let emit go on without waiting while collectors lag, up to 64 queued values.
     */
    private val flow = MutableSharedFlow<RefreshTask>(extraBufferCapacity = 64)
    /**
     * The SupervisorJob keeps one job's failure from cancelling the other refreshes in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises the refresh bodies. Waiting jobs take the lock in the order they asked for it.
     */
    private val lock = Mutex()

    /** Every status of every task, in order (TvActivity shows them as toasts). */
    val tasks: SharedFlow<RefreshTask> = flow

    /**
     * The returned Job completes only after the final Done or Failed status has been emitted.
     */
    fun refresh(playlist: Playlist): Job = run({ PlaylistRefreshTask(playlist, it) }) {
        when (val type = playlist.type) {
            is M3uPlaylistType -> {
                val m3u = M3u(httpGet(type.url), playlist.id)
                store(playlist.id, m3u.lists(m3u.channels), m3u.lists(m3u.movies), m3u.lists(m3u.series))
            }
            is XtreamPlaylistType -> {
                val client = XtreamClient(type, playlist.id)
                // Credentials are checked before any list is fetched; if the check throws, nothing
                // is stored and the task ends Failed.
                client.checkCredentials()
                store(playlist.id, client.live(), client.movies(), client.series())
            }
        }
    }

    fun refresh(source: EpgSource): Job = run({ EpgRefreshTask(source, it) }) {
        // The download and the parse finish before putGuide is called, so a failure in either
        // leaves the guide unchanged.
        channels.putGuide(parseXmlTv(httpGet(source.url)))
    }

    private fun store(playlistId: Long, live: Lists<common.Channel>, vod: Lists<common.Movie>, shows: Lists<common.Series>) {
        // Written only once every list has been read, so a failed refresh keeps the old content
        channels.replace(playlistId, live.items, live.categories)
        movies.replace(playlistId, vod.items, vod.categories)
        series.replace(playlistId, shows.items, shows.categories)
    }

    /**
     * task is called once per status, producing a new object each time. Any exception from work is
     * caught, logged at warning level and turned into a Failed status.
     */
    private fun run(task: (Status) -> RefreshTask, work: suspend () -> Unit) = scope.launch {
        // Emitted before the lock is taken, so observers see a queued refresh even while another
        // one runs.
        flow.emit(task(Status.Scheduled))
        lock.withLock {
            flow.emit(task(Status.Running))
            val result = runCatching { work() }
            result.exceptionOrNull()?.let { Log.w("RefreshRunner", "Refresh failed", it) }
            flow.emit(task(if (result.isSuccess) Status.Done else Status.Failed))
        }
    }
}
