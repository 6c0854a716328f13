package fr.nextv.atv.scenes.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.eagerInject
import kotlinx.coroutines.flow.MutableStateFlow
import livetv.ChannelItem
import livetv.ChannelSelection
import livetv.PaneType
import n2.MinuteTracker
import n2.TrackerOwner
import repositories.ChannelRepository

class LiveTvViewModel : ViewModel(), TrackerOwner {
    // What airs now changes with the clock: the live screen reloads the channels each minute
    override val tracker = MinuteTracker()

    val channelState = ChannelState()

    val topPane = MutableStateFlow(PaneType.Explorer)

    // Null until the explorer first loads them (ExplorerJob)
    val channels = MutableStateFlow<Result<List<ChannelItem>>?>(null)

    suspend fun loadChannels() {
        channels.value = runCatching { eagerInject<ChannelRepository>().getChannels().map(::ChannelItem) }
    }

    class ChannelState {
        val selection = MutableStateFlow<ChannelSelection?>(null)
    }
}

// Shared through the activity by the live screen's panes, tabs and dialogs
val Fragment.liveTv: LiveTvViewModel
    get() = ViewModelProvider(requireActivity())[LiveTvViewModel::class.java]
