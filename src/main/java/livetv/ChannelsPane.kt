/*
 * A base fragment that lists live channels in a grid. When the subclass supplies a groups row, the
 * channels are filtered by the group chosen there. setupCoroutines binds an adapter to the grid
 * and fills the optional groups row from visible categories and saved user groups. It then
 * combines the channel flow with the chosen group and pushes each result into the adapter using
 * itemDiff. It stays suspended for as long as that collection runs.
 */
package livetv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.viewbinding.ViewBinding
import di.eagerInject
import dialog.BindingFragment
import dialog.itemDiff
import epg.EpgItemBinder
import fr.nextv.atv.scenes.live.liveTv
import ic.ChannelGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import repositories.*

abstract class ChannelsPane<B : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val grid: (B) -> BaseGridView,
    private val groups: ((B) -> BaseGridView)? = null,
) : BindingFragment<B>(inflater) {

    // A null value or a failed Result gives an empty list, so the grid empties and no error
    // escapes.
    open fun channels(): Flow<List<ChannelItem>> = liveTv.channels.map { it?.getOrNull().orEmpty() }

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        val items = ArrayObjectAdapter(EpgItemBinder())
        binding?.let { grid(it).adapter = ItemBridgeAdapter(items) }
        // The groups row: shown categories, then the user's groups; the one selected picks the channels
        val group = MutableStateFlow<ChannelGroup?>(null)
        // Runs only when a groups accessor was given. The category groups are computed once here,
        // so later channel changes do not regroup them, and a category with no channels still
        // shows with no ids. Categories whose state is hidden are left out.
        groups?.invoke(binding!!)?.run {
            val list = eagerInject<ChannelRepository>().run {
                val all = getAll()
                getCategories().filter { it.state?.hidden != true }.map { c -> ChannelGroup(c.name, all.filter { it.categoryId == c.id }.map { it.id }) }
            } + io { eagerInject<ChannelGroupRepository>().getGroups() }
            // Clicking a label and selecting it both set the group. A selection position outside
            // the list gives null, which shows every channel.
            adapter = ItemBridgeAdapter(ArrayObjectAdapter(LabelPresenter { group.value = it as ChannelGroup }).apply { addAll(0, list) })
            setOnChildSelectedListener { _, _, position, _ -> group.value = list.getOrNull(position) }
        }
        // With no group, every channel is shown. Otherwise the group's id order is kept and
        // unknown ids are skipped: ids b, x, a over channels a and b give b, a.
        combine(channels(), group) { channels, g -> g?.channelIds?.mapNotNull { id -> channels.find { it.channel.id == id } } ?: channels }
            .collect { items.setItems(it, itemDiff) }
    }
}
