package wa

import android.content.Context
import jc.AspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.net.URL

// Nothing decodes media (the video view is a stand-in)
class PlayerController(val context: Context) {
    val state = State()

    class State {
        val aspectRatio = MutableStateFlow(AspectRatio.Fit)
    }

    // Opens the stream as a player does before decoding it
    suspend fun open(url: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().close() }
    }
}
