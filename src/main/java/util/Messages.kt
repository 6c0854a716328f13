package util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ui.MessageState

/** Messages raised where no fragment is at hand; TvActivity shows them. */
object Messages {
    // Unbounded, so a message raised while the activity is stopped waits for its start.
    private val queue = Channel<MessageState>(Channel.UNLIMITED)

    fun post(state: MessageState) {
        queue.trySend(state)
    }

    fun showWhileStarted(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (state in queue) {
                    MessageDialog.newInstance(state).show(activity.supportFragmentManager, "Message")
                }
            }
        }
    }
}

/** [provider] gives a MessageState (ErrorStateFactory, an ActionLambda error kind). */
fun showMessage(provider: () -> Any?) {
    Messages.post(provider() as MessageState)
}

// Outlives every screen; its work leaves the main thread, as the app's other jobs do.
private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun runInScope(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
