/*
 * Builds the VOD details rows off the main thread. rows starts at construction on Dispatchers.IO
 * and wraps load's result or error in a Result. load picks the series or movie repository from the
 * "type" argument, finds the VOD by "id" and asks the selected playlist's client for extra info.
 * It then records the VOD in history and assembles a header plus up to four titled rows. Two
 * preference flags can empty the similar and actors rows, and empty rows are dropped.
 */
package fr.nextv.atv.scenes.vod_details

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.VodAction.Play
import app.ui.VodAction.Trailer
import common.ContentType
import common.Movie
import common.Series
import di.eagerInject
import domain.PlaylistRepository
import flash.pro.next.R
import ic.Vod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import model.Cast
import model.Season
import model.SimpleRow
import model.VodDetailsItem
import prefs.Preferences
import refresh.client
import repositories.ContentRepository
import repositories.MovieRepository
import repositories.SeriesRepository

// The rows of the movie or series that the arguments "id" and "type" name
class VodDetailsViewModel(app: Application, args: SavedStateHandle) : AndroidViewModel(app) {
    val context: Context get() = getApplication()

    /**
     * The `!!` on both arguments is evaluated inside runCatching. A missing "id" or "type"
     * therefore reaches the fragment as a failed Result, not as a crash.
     */
    val rows = viewModelScope.async(Dispatchers.IO) { runCatching { load(args["id"]!!, args["type"]!!) } }

    private suspend fun load(id: String, type: ContentType): List<Any> {
        val series = type == ContentType.Series
        val items: ContentRepository<*> = if (series) eagerInject<SeriesRepository>() else eagerInject<MovieRepository>()
        // An unknown id ends the load here with NoSuchElementException, before history or rows are
        // touched.
        val vod = items.get(id) as Vod? ?: throw NoSuchElementException("No VOD $id in this playlist")
        val playlists = eagerInject<PlaylistRepository>()
        // Only the part after the first ':' is sent: id "12:345" queries "345", and an id without
        // ':' is sent whole. With no client, info is null, so episodes, cast and trailer are empty
        // and the header falls back to details.synopsis.
        val info = playlists.client()?.info(id.substringAfter(':'), series)
        val episodes = info?.episodes.orEmpty()
        // A series plays from its first episode
        val play = if (vod is Movie) Play(vod.streamUrl, vod.name.value) else episodes.firstOrNull()?.let { Play(it.url, it.title) }
        val details = vod.details
        // listOfNotNull keeps Play before Trailer and drops whichever is absent. A series with no
        // episodes and no trailer therefore gets no actions.
        val header = VodDetailsItem(
            playlists.getSelected()?.name.orEmpty(), details.title, details.posterUrl, info?.synopsis ?: details.synopsis.orEmpty(),
            listOfNotNull(play, info?.trailer?.let(::Trailer)), info?.headerItems.orEmpty(),
        )
        // A VOD whose details were opened goes first in its history
        if (vod is Movie) eagerInject<MovieRepository>().history.add(vod) else eagerInject<SeriesRepository>().history.add(vod as Series)
        // Read once per load, so a changed flag shows only on the next details screen.
        val prefs = eagerInject<Preferences>().vod
        fun row(title: Int, items: List<Any>) = SimpleRow(context.getString(title), items)
        // Seasons come from grouping episodes by number: seasons 1, 1, 2 give Season(1, 2) and
        // Season(2, 1). Similar content shares the VOD's category but excludes its own id. The
        // header is always first, and any row left with no items is removed.
        return listOf(header) + listOf(
            row(R.string.seasons, episodes.groupBy { it.season }.map { (n, e) -> Season(n, e.size) }),
            row(R.string.episodes, episodes),
            row(R.string.similar_content, if (!prefs.isSimilarEnabled) emptyList() else items.getAll().filter { it.categoryId == vod.categoryId && it.id() != id }),
            row(R.string.actors, if (!prefs.isActorsEnabled) emptyList() else info?.cast.orEmpty().map(::Cast)),
        ).filter { it.items.isNotEmpty() }
    }
}
