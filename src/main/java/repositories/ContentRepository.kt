package repositories

import android.content.Context
import common.ContentItem
import domain.PlaylistRepository
import entities.Category
import entities.CategoryFilter
import entities.CategoryType
import kotlinx.datetime.Clock
import java.io.File
import java.io.Serializable

class Content<T>(val items: List<T>, val categories: List<Category>) : Serializable

/** The channels, movies or series of each playlist; reads give those of the selected playlist. */
abstract class ContentRepository<T : ContentItem>(
    context: Context,
    private val playlists: PlaylistRepository,
    private val type: CategoryType,
) {
    private val dir = File(context.filesDir, "content/$type")
    private val stores = HashMap<Long, FileStore<Content<T>>>()

    /** Entries most recent first, kept across playlist refreshes. */
    val history = History<T>(File(context.filesDir, "history/$type"))

    private fun store(playlistId: Long) = synchronized(stores) {
        stores.getOrPut(playlistId) { FileStore(File(dir, "$playlistId")) { Content(emptyList(), emptyList()) } }
    }

    private suspend fun selected(): Content<T> = io {
        playlists.selectedId()?.let { store(it).get() } ?: Content(emptyList(), emptyList())
    }

    /** The items of the selected playlist, less those of hidden categories. */
    suspend fun getAll(): List<T> {
        val content = selected()
        val hidden = content.categories.filter { it.state?.hidden == true }.map { it.id }.toSet()
        return content.items.filter { it.categoryId !in hidden }
    }

    /** A category's items, hidden or not. */
    suspend fun getInCategory(id: String?): List<T> = selected().items.filter { it.categoryId == id }

    suspend fun get(id: String): T? = selected().items.firstOrNull { it.id() == id }

    suspend fun getCategories(): List<Category> = selected().categories

    /** Stores a category's new filter state (FilterUpdateTask). */
    suspend fun updateCategory(category: Category) = io {
        val id = playlists.selectedId() ?: return@io
        store(id).update { c -> Content(c.items, c.categories.map { if (it.id == category.id) category else it }) }
    }

    suspend fun history(): Result<List<T>> = history.load()

    /** The refresh runner's write: a playlist's new items; categories keep their filter state. */
    internal fun replace(playlistId: Long, items: List<T>, categories: List<Pair<String, String>>) {
        store(playlistId).update { old ->
            val states = old.categories.associate { it.id to it.state }
            // A new category starts shown, so that the filter page's toggle hides it
            val fresh = CategoryFilter(false, Clock.System.now())
            Content(items, categories.map { (id, name) -> Category(id, name, type, states[id] ?: fresh) })
        }
    }
}

/** The items watched last, most recent first. */
class History<T : ContentItem>(file: File) {
    private val store = FileStore<List<T>>(file) { emptyList() }

    suspend fun load(): Result<List<T>> = io { runCatching { store.get() } }

    suspend fun add(item: T) = io {
        store.update { list -> (listOf(item) + list.filter { it.id() != item.id() }).take(MAX) }
    }

    suspend fun remove(item: T) = io { store.update { list -> list.filter { it.id() != item.id() } } }

    private companion object {
        const val MAX = 50
    }
}
