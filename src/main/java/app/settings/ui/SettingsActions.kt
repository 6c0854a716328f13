/*
 * Callable objects behind the settings rows. Each holds a page and sometimes preferences or an
 * entity, and does one thing when invoked. Some start a task through the page's runTask, which
 * reloads the page when the task succeeds. Some are suspend tasks for the caller to run, and
 * others return a fragment to open. SettingsDefaults holds the delay choices and the names of
 * remote actions, and contentOf picks the repository for a category type.
 */
package app.settings.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.labels.TimeLabelFormatter
import di.eagerInject
import entities.Category
import entities.CategoryType
import entities.EpgSource
import entities.Playlist
import entries.LabelEntry
import fr.nextv.atv.scenes.settings.EpgSourcePage
import fr.nextv.atv.scenes.settings.FilterCategoriesPage
import fr.nextv.atv.scenes.settings.MyAccountPage
import fr.nextv.atv.scenes.settings.PlaylistPage
import fr.nextv.atv.scenes.settings.RootPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.Preferences
import prefs.RemoteAction
import prefs.RemoteKey
import refresh.RefreshRunner
import repositories.ChannelRepository
import repositories.MovieRepository
import repositories.SeriesRepository
import ui.label
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

object SettingsDefaults {
    /**
     * Choices offered for the zapping delay, from zero up to two seconds, in this order.
     */
    val zappingDelays = listOf(Duration.ZERO, 500.milliseconds, 1.seconds, 2.seconds)

    /**
     * The last choice is Duration.INFINITE, so code reading this setting must cope with an
     * unbounded delay.
     */
    val autoHideDelays = listOf(3.seconds, 5.seconds, 10.seconds, Duration.INFINITE)

    /**
     * The first entry, with null as its value, is labelled None. Each RemoteAction follows under
     * its enum name.
     */
    private val actionLabels = listOf(LabelEntry(null, "None")) + RemoteAction.entries.map { LabelEntry(it, it.name) }

    /**
     * Takes the first entry for which TimeLabelFormatter(action, 0) returns true. If no entry
     * matches, first throws NoSuchElementException.
     */
    fun describe(action: RemoteAction?) = actionLabels.first { TimeLabelFormatter(action, 0)(it) == true }.label
}

/**
 * The when has no else, so a new CategoryType makes this expression fail to compile until it is
 * handled. Each call fetches the repository through eagerInject.
 */
fun contentOf(type: CategoryType) = when (type) {
    CategoryType.Live -> eagerInject<ChannelRepository>()
    CategoryType.Movies -> eagerInject<MovieRepository>()
    CategoryType.Series -> eagerInject<SeriesRepository>()
}

class SignOutAction(private val page: MyAccountPage) : () -> Unit {
    override fun invoke() {
        // Sign-out and close run in one task, so the page closes only if signOut returns without
        // throwing.
        page.runTask {
            page.accountRepository.signOut()
            page.close()
        }
    }
}

class CloudSyncToggleAction(private val page: MyAccountPage) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The task's success triggers a page reload, which shows the new sync state.
        page.runTask { page.accountRepository.setCloudSync(enabled) }
    }
}

// Kinds: 0 channel prefixes, 1 hide on click, 2 zapping delay, 3 auto-hide delay, 4-6 those of ToggleAction
open class PreferenceToggleAction(val page: SettingsItemsPage, val preferences: Lazy<Preferences>, val kind: Int) : (Any?) -> Unit {
    /**
     * The value is cast according to kind: Boolean for 0, 1, 4 and 5, Duration for 2 and 3. A
     * wrong type throws ClassCastException inside the task. Any kind outside 0 to 5 goes to
     * setRecommendationsEnabled as a Boolean.
     */
    override fun invoke(value: Any?) {
        page.runTask {
            with(preferences.value) {
                when (kind) {
                    0 -> setPrefixes(value as Boolean)
                    1 -> setPrompt(value as Boolean)
                    2 -> setZapping(value as Duration)
                    3 -> setHiding(value as Duration)
                    4 -> setActorsEnabled(value as Boolean)
                    5 -> setSimilarEnabled(value as Boolean)
                    else -> setRecommendationsEnabled(value as Boolean)
                }
            }
        }
    }
}

// Kinds: 0 actors, 1 similar content, 2 recommendations
class ToggleAction(page: SettingsItemsPage, preferences: Lazy<Preferences>, kind: Int) : PreferenceToggleAction(page, preferences, kind + 4)

// (entry, page, preferences) picks what the key opens; (page, preferences, entry) unbinds it
class PreferenceBindingAction private constructor(
    val page: SettingsItemsPage,
    val preferences: Lazy<Preferences>,
    val entry: Map.Entry<RemoteKey, RemoteAction?>,
    val unbind: Boolean,
) : () -> Unit {
    /**
     * The two public constructors take the same three types in different orders, so swapping the
     * arguments silently flips between picking and unbinding.
     */
    constructor(entry: Map.Entry<RemoteKey, RemoteAction?>, page: SettingsItemsPage, preferences: Lazy<Preferences>) :
        this(page, preferences, entry, false)

    constructor(page: SettingsItemsPage, preferences: Lazy<Preferences>, entry: Map.Entry<RemoteKey, RemoteAction?>) :
        this(page, preferences, entry, true)

    override fun invoke() {
        // Unbinding stores null, which the picker also offers as its first option.
        if (unbind) return set(null)
        // The options are null followed by each RemoteAction, each labelled through describe. The
        // current binding is the selected one, and picking an option stores it.
        SeekDelayItem(entry.key.label(), entry.value, listOf(null) + RemoteAction.entries, {
            SettingsDefaults.describe(it as RemoteAction?)
        }) { set(it as RemoteAction?) }.pick(page)
    }

    private fun set(action: RemoteAction?) {
        // Runs through the page's task runner, so the page reloads afterwards and shows the new
        // binding.
        page.runTask { preferences.value.setBinding(entry.key, action) }
    }
}

class FilterUpdateTask(page: FilterCategoriesPage, val category: Category) : suspend (CoroutineScope) -> Unit {
    /**
     * The page argument is not kept. The update goes to the repository for the category's own
     * type.
     */
    override suspend fun invoke(scope: CoroutineScope) = contentOf(category.type).updateCategory(category)
}

class OpenPlaylistAction(val playlist: Playlist) : () -> Fragment {
    /**
     * Builds a new page on each call, with the playlist in its arguments under "playlist".
     * bundleOf throws if Playlist is not a type a Bundle can hold.
     */
    override fun invoke() = PlaylistPage().apply { arguments = bundleOf("playlist" to playlist) }
}

class SourceAction(val source: EpgSource) : () -> Fragment {
    /**
     * Builds a new source page on each call, with the source in its arguments under "source".
     */
    override fun invoke() = EpgSourcePage().apply { arguments = bundleOf("source" to source) }
}

class RefreshAllPlaylistsAction(page: RootPage, val playlists: List<Playlist>) : () -> Unit {
    /**
     * Starts a refresh for each playlist in list order. An empty list does nothing.
     */
    override fun invoke() = playlists.forEach { eagerInject<RefreshRunner>().refresh(it) }
}

class RestorePurchasesLoader(val page: PurchasesPage) : suspend (CoroutineScope) -> Unit {
    /**
     * Switches to the main thread because reload redraws the page's grid.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { page.reload() }
}

class PlaylistSelectTask(val page: PlaylistPage, val playlist: Playlist) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the page's playlist store.
     */
    override suspend fun invoke(scope: CoroutineScope) = page.playlists.select(playlist)
}

// Runs once the deletion was confirmed
class PlaylistConfirmedTask(val page: PlaylistPage, val playlist: Playlist) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The page closes only after delete returns, so a delete that throws leaves the page open.
        page.playlists.delete(playlist)
        page.close()
    }
}
