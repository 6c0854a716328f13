/*
 * The settings screen and several of its pages. RootPage lists account items, playlist items and
 * fixed entries in a grid added to its left container, and opens chosen pages in its right
 * container. Loaders fill the account and playlist items into two state flows, and combine shows
 * the whole list again whenever either changes, so reload refreshes the grid without subscribing
 * again. The other classes are pages that build their items from the repositories.
 */
package fr.nextv.atv.scenes.settings

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.actions.ActionLambda
import app.databinding.FragmentSettingsBinding
import app.settings.ui.*
import di.eagerInject
import di.inject
import dialog.BindingFragment
import domain.AccountRepository
import domain.EpgSourceRepository
import domain.PlaylistRepository
import entities.CategoryType
import entities.EpgSource
import entities.Playlist
import flash.pro.next.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import refresh.RefreshRunner
import util.showMessage
import java.net.URL

class RootPage : BindingFragment<FragmentSettingsBinding>(FragmentSettingsInflater) {
    val accountRepository: Lazy<AccountRepository> = inject()
    val playlistRepository: Lazy<PlaylistRepository> = inject()
    val accountItems = MutableStateFlow<List<Any>>(emptyList())
    val playlistItems = MutableStateFlow<List<Any>>(emptyList())

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        // The grid is inflated and attached into the left container; requireView throws unless the
        // fragment's view exists.
        val grid = GridBindingInflater2(layoutInflater, requireView().findViewById<ViewGroup>(R.id.left), true).grid
        // Loading starts before collecting. Both flows start as empty lists, so combine emits at
        // once and the fixed pages show before the loaders finish.
        reload()
        combine(accountItems, playlistItems) { account, playlists -> account + playlists + pages() }
            .collect { grid.showItems(it) }
    }

    fun reload() {
        // The two loaders run in sequence, account first, in the fragment's lifecycle scope, so
        // they stop with the fragment.
        lifecycleScope.launch {
            AccountMenuLoader(this@RootPage)()
            PlaylistsSectionLoader(this@RootPage)()
        }
    }

    /**
     * Replaces whatever page the right container holds, as a child fragment of this one.
     */
    fun open(page: Fragment) = childFragmentManager.commit { replace(R.id.right, page) }

    fun openSignIn() = findNavController().navigate(R.id.auth)

    /**
     * One History entry per CategoryType, each page receiving its type as the "type" argument:
     * History: Live, History: Movies and History: Series.
     */
    private fun pages() = listOf(
        SectionHeaderItem("Settings"),
        ActionItem(getString(R.string.live_tv), ::LiveUiItemsPage),
        ActionItem(getString(R.string.vod), ::VodItemsPage),
        ActionItem("Categories", ::FilterCategoriesPage),
    ) + CategoryType.entries.map { type ->
        ActionItem("History: $type") { HistoryItemsPage().apply { arguments = bundleOf("type" to type) } }
    }
}

class MyAccountPage : SettingsListPage() {
    val accountRepository: AccountRepository by inject()

    /**
     * Each lookup failure becomes null instead of an error, so the builder gets whichever of the
     * account and the cloud user loaded.
     */
    override suspend fun loadItems(): Any = AccountSectionBuilder(this)(
        accountRepository.getAccount().getOrNull(),
        accountRepository.getCloudUser().getOrNull(),
    )
}

class PlaylistPage : SettingsItemsPage() {
    val playlists: PlaylistRepository by inject()

    override suspend fun getItems(): List<SettingsItem> {
        val playlist = requireArguments().getSerializable("playlist") as Playlist
        // Compared by id only; the selected playlist's Select item gets a check icon.
        val selected = playlists.getSelected()?.id == playlist.id
        return listOf(
            SectionHeaderItem(playlist.name),
            BindingItem("Select", PlaylistActionLambda(this, playlist, 0), false, if (selected) R.drawable.ic_check else null),
            BindingItem("Delete", PlaylistActionLambda(this, playlist, 2), false, R.drawable.ic_delete_outlined),
        )
    }
}

class FilterCategoriesPage : SettingsItemsPage() {
    /**
     * One header per category type, followed by its categories; a category with no saved filter
     * counts as Shown.
     */
    override suspend fun getItems() = CategoryType.entries.flatMap { type ->
        listOf(SectionHeaderItem("$type")) + contentOf(type).getCategories().map {
            val state = if (it.state?.hidden == true) "Hidden" else "Shown"
            BindingItem(it.name, state, FilterCategoriesAction(this, it), FilterCategoriesAction(it, this), false, null)
        }
    }
}

class FilterChannelPage : FilterContentPage()

// Without a "source", a form adding one
class EpgSourcePage : SettingsItemsPage() {
    private val sources: EpgSourceRepository by inject()
    /**
     * The typed values are kept in the page, so the inputs show them again whenever the items are
     * rebuilt.
     */
    private var name = ""
    private var url = ""

    override suspend fun getItems(): List<SettingsItem> {
        // The nullable cast also gives null for a missing argument, which selects the form.
        val source = arguments?.getSerializable("source") as EpgSource? ?: return listOf(
            SectionHeaderItem(getString(R.string.add_a_source)),
            input("Name", name) { name = it },
            input("URL", url) { url = it },
            BindingItem("Add", { runTask { add() } }),
        )
        return listOf(SectionHeaderItem(source.name), HintItem(source.url))
    }

    private suspend fun add() {
        // A malformed URL is told apart from a guide that can't be had
        val error = runCatching { URL(url) }.exceptionOrNull()
        // java.net.URL throws for text with no known protocol, such as an address lacking "http:".
        // This shows action kind 18 and returns before anything is added.
        if (error != null) return showMessage(ActionLambda(18, this, error))
        // Only an added source is refreshed right away and closes the page; a failed add leaves
        // the form open with its values.
        val result = sources.add(name, url)
        result.onSuccess {
            eagerInject<RefreshRunner>().refresh(it)
            close()
        }.onFailure { showMessage(ActionLambda(17, this, result)) }
    }
}
