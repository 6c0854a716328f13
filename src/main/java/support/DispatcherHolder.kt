package support

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    // The settings tasks end by updating their page; the repositories leave the main thread themselves
    val dispatcher = Dispatchers.Main
}
