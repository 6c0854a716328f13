package fr.nextv.atv.scenes.live

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import livetv.ChannelSelection
import livetv.PaneType

class LiveTvViewModel : ViewModel() {
    val channelState = ChannelState()
    val topPane = MutableStateFlow(PaneType.None)

    class ChannelState {
        val selection = MutableStateFlow<ChannelSelection?>(null)
    }
}
