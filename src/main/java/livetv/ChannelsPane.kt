package livetv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.viewbinding.ViewBinding
import dialog.BindingFragment
import dialog.itemDiff
import epg.EpgItemBinder
import fr.nextv.atv.scenes.live.liveTv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class ChannelsPane<B : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val grid: (B) -> BaseGridView,
) : BindingFragment<B>(inflater) {

    open fun channels(): Flow<List<ChannelItem>> = liveTv.channels.map { it?.getOrNull().orEmpty() }

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        val items = ArrayObjectAdapter(EpgItemBinder())
        binding?.let { grid(it).adapter = ItemBridgeAdapter(items) }
        channels().collect { items.setItems(it, itemDiff) }
    }
}
