package wa

import android.content.Context
import jc.AspectRatio
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerController(val context: Context) {
    val state = State()

    class State {
        val aspectRatio = MutableStateFlow(AspectRatio.Fit)
    }
}
