/*
 * Settings pages shown in a grid. SettingsListPage loads its items when its coroutines start and
 * after each successful task. runTask runs a change on the main thread while isBusy is set. input
 * builds rows that open InputDialog. close reloads the parent RootPage and removes the page. The
 * subclasses supply items: the purchases page, the add-playlist form, whose fields stay in the
 * page until Add, and a filter page listing one category's content.
 */
package app.settings.ui

import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.actions.ActionLambda
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import common.Channel
import databinding.GridBinding
import di.eagerInject
import di.inject
import dialog.BindingFragment
import domain.PlaylistRepository
import domain.PurchaseRepository
import entities.CategoryType
import entities.XtreamPlaylistType
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.RootPage
import ic.Vod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.SettingsActions
import refresh.RefreshRunner
import util.showMessage

abstract class SettingsListPage : BindingFragment<GridBinding>(GridBindingInflater) {
    var isBusy = false
        private set

    abstract suspend fun loadItems(): Any

    override suspend fun setupCoroutines(scope: CoroutineScope) = reload()

    suspend fun reload() {
        // loadItems must return a List, or the cast throws. With no view, the safe call skips
        // loadItems entirely.
        binding?.grid?.showItems(loadItems() as List<*>)
    }

    fun runTask(task: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.Main) {
        // isBusy is true only while the task runs and is cleared even when the task throws. The
        // reload that follows runs only if the task succeeds.
        isBusy = true
        try {
            task()
        } finally {
            isBusy = false
        }
        reload()
    }

    /**
     * Example: a four-character password passes **** as the shown text, while the dialog still
     * opens with the real value.
     */
    fun input(title: String, value: String, shown: String = value, set: (String) -> Unit) = BindingItem(title, shown, {
        InputDialogFactory.create(title, value) {
            set(it)
            // Reloads in a new coroutine, because the dialog callback is not a suspend function.
            lifecycleScope.launch { reload() }
        }.show(childFragmentManager, "Input")
    }, null)

    // Leaves the pane, the root list showing what the page changed
    fun close() {
        (parentFragment as RootPage).reload()
        // Runs after the root has reloaded. If parentFragment is not a RootPage, the cast above
        // throws and the page is not removed.
        parentFragmentManager.commit { remove(this@SettingsListPage) }
    }
}

abstract class SettingsItemsPage : SettingsListPage() {
    abstract suspend fun getItems(): List<SettingsItem>

    /**
     * Narrows loadItems to SettingsItem rows, which SettingsPresenters can draw.
     */
    override suspend fun loadItems(): Any = getItems()
}

class PurchasesPage : SettingsItemsPage() {
    val isLoading = MutableStateFlow(false)

    /**
     * Resolved on first use inside getItems, not at construction.
     */
    private val purchases: Lazy<PurchaseRepository> = inject()

    /**
     * Subscription state is read on every load, so a reload after a restore shows the current
     * state.
     */
    override suspend fun getItems() = listOf(
        SectionHeaderItem("NexTv+"),
        HintItem(if (purchases.value.isSubscribed()) "NexTv+ is active" else "No NexTv+ subscription"),
        BindingItem("Restore purchases", ActionLambda(19, this, purchases)),
    )
}

class AddPlaylistPage : SettingsItemsPage() {
    private var name = ""
    private var username = ""
    private var password = ""

    override suspend fun getItems(): List<SettingsItem> {
        // The list of server names. When it is empty, firstOrNull leaves the selection null.
        val servers = SplashRTX.rtxrebrand.map { it.DNSName }
        // The panel's first server until one is picked
        if (SplashRTX.selectedDnsName == null) SplashRTX.selectedDnsName = servers.firstOrNull()
        return listOf(
            SectionHeaderItem(getString(R.string.add_a_playlist)),
            input("Name", name) { name = it },
            SeekDelayItem("Server", SplashRTX.selectedDnsName, servers, { it ?: "" }) { SplashRTX.selectedDnsName = it as String },
            input("Username", username) { username = it },
            input("Password", password, "*".repeat(password.length)) { password = it },
            BindingItem("Add", { runTask { add() } }),
        )
    }

    /**
     * On success, the new playlist is refreshed and the page closes. On failure, the error goes to
     * showMessage and the form keeps its values.
     */
    private suspend fun add() {
        eagerInject<PlaylistRepository>().add(name, XtreamPlaylistType(SplashRTX.selected(), username, password))
            .onSuccess {
                eagerInject<RefreshRunner>().refresh(it)
                close()
            }.onFailure { showMessage(ActionLambda(16, this, it)) }
    }
}

// Live channels come without a "type"
open class FilterContentPage : SettingsItemsPage() {
    override suspend fun getItems(): List<SettingsItem> {
        val id = requireArguments().getString("category_id")
        // A missing type argument falls back to Live, so a live category needs only its id.
        val content = contentOf(requireArguments().getSerializable("type") as CategoryType? ?: CategoryType.Live)
        // An id with no matching category gives an empty header instead of an error.
        return listOf(SectionHeaderItem(content.getCategories().firstOrNull { it.id == id }?.name.orEmpty())) +
            content.getInCategory(id).map {
                // Each entry is treated as a Vod or else as a Channel; any other type throws at
                // the cast.
                BindingItem(if (it is Vod) it.details.title else (it as Channel).name, SettingsActions.none)
            }
    }
}
