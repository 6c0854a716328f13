package n2

import android.os.Handler
import android.os.Looper
import app.actions.ActionLambda
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Told each time what a [Tracker] follows changes. */
fun interface TrackerListener {
    fun onChanged()
}

interface TrackerOwner {
    val tracker: Tracker

    /** Emits on each change while collected; the last collector gone stops the tracking. */
    fun changes(): Flow<Unit> = callbackFlow {
        val listener = TrackerListener { trySend(Unit) }
        tracker.addListener(listener)
        awaitClose { ActionLambda(2, this@TrackerOwner, listener).invoke() }
    }
}

/** Follows something while it has listeners: the first one starts the tracking. */
abstract class Tracker {
    val lock = Any()
    val listeners = LinkedHashSet<TrackerListener>()

    fun addListener(listener: TrackerListener) {
        synchronized(lock) {
            if (listeners.add(listener) && listeners.size == 1) startTracking()
        }
    }

    protected fun notifyListeners() {
        synchronized(lock) { listeners.toList() }.forEach { it.onChanged() }
    }

    protected abstract fun startTracking()

    abstract fun stopTracking()
}

/** Ticks at each new minute of the clock, so what is airing now can be read again. */
class MinuteTracker : Tracker() {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            notifyListeners()
            schedule()
        }
    }

    private fun schedule() {
        handler.postDelayed(tick, MINUTE - System.currentTimeMillis() % MINUTE)
    }

    override fun startTracking() = schedule()

    override fun stopTracking() = handler.removeCallbacks(tick)

    private companion object {
        const val MINUTE = 60_000L
    }
}
