/*
 * Routes remote keys and intents for the app's screens. Keys bound in the live preferences choose
 * the top pane, up/down keys zap channels, and menu or settings keys open settings. It shares
 * LiveTvViewModel with the fragments through this activity's ViewModelProvider. Two jobs, hiding
 * and zapping, are cancelled and restarted on each new input, so only the latest wait runs, and
 * zap sums the steps pressed in between. Each intent, first or new, may name a content item to
 * open, and refresh task updates are shown while the lifecycle scope lives.
 */
package fr.nextv.atv.app

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionLambda
import app.ui.OpenContentCoroutine
import app.ui.RefreshStatusCoroutine
import common.ContentItem
import common.ContentType
import di.eagerInject
import flash.pro.next.R
import fr.nextv.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livetv.PaneType
import prefs.Preferences
import refresh.RefreshRunner
import refresh.RefreshTask
import repositories.ChannelRepository
import repositories.MovieRepository
import repositories.SeriesRepository
import util.Messages

// The main activity: its nav host shows the screens, starting with live TV.
class TvActivity : AppCompatActivity() {
    /**
     * Looked up on every access, but the provider returns the same activity-scoped instance that
     * fragments reach through liveTv.
     */
    private val live get() = ViewModelProvider(this)[LiveTvViewModel::class.java]
    private var hiding: Job? = null
    private var zapping: Job? = null
    /**
     * Net steps pressed since the last zap landed: for example, up, up, down gives 1. It is reset
     * to 0 when the zapping delay runs out.
     */
    private var zap = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv)
        Messages.showWhileStarted(this)
        // Each emitted refresh task goes to RefreshStatusCoroutine until the lifecycle scope ends
        // with the activity.
        eagerInject<RefreshRunner>().tasks
            .onEach(RefreshStatusCoroutine(this, null) as suspend (RefreshTask) -> Unit)
            .launchIn(lifecycleScope)
        openContent(intent)
        // Starts the first auto-hide wait, as if a key had just been pressed.
        onUserInteraction()
    }

    // Each key press starts the auto-hide wait again
    override fun onUserInteraction() {
        hiding?.cancel()
        // If the preferred hiding delay passes with no further input, the top pane is set to None.
        hiding = lifecycleScope.launch { delay(eagerInject<Preferences>().live.hiding); live.topPane.value = PaneType.None }
    }

    // The remote's menu key opens the settings; a colour key opens the pane bound to it
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // A key bound in the put map yields a pane name, which is matched to PaneType by name.
        val pane = eagerInject<Preferences>().live.put.entries.firstOrNull { it.key.keyCode == keyCode }?.value
        val step = mapOf(KeyEvent.KEYCODE_CHANNEL_UP to 1, KeyEvent.KEYCODE_DPAD_UP to 1, KeyEvent.KEYCODE_CHANNEL_DOWN to -1, KeyEvent.KEYCODE_DPAD_DOWN to -1)[keyCode]
        // Branch order matters. A bound pane key wins even over up/down. Steps zap only on the
        // live screen with no pane shown. Other keys, except menu and settings, get the default
        // handling. Menu or settings navigates to settings unless settings is already shown, and
        // true is returned in both cases.
        when {
            pane != null -> live.topPane.value = PaneType.valueOf(pane.name)
            step != null && live.topPane.value == PaneType.None && nav.currentDestination?.id == R.id.liveTv -> zap(step)
            keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SETTINGS -> return super.onKeyDown(keyCode, event)
            nav.currentDestination?.id != R.id.settings -> nav.navigate(R.id.settings)
        }
        return true
    }

    // With no pane shown, up/down keys zap; quick presses add up until the zapping delay passes
    private fun zap(step: Int) {
        zap += step
        zapping?.cancel()
        zapping = lifecycleScope.launch {
            delay(eagerInject<Preferences>().live.zapping)
            val channels = live.channels.value?.getOrNull().orEmpty()
            // The playing channel's index plus the net steps. If the channel is not found,
            // indexOfFirst gives -1: a downward burst then counts from 0, so zap -1 gives -1 and
            // wraps to the last channel, while an upward +1 gives 0, the first channel.
            val at = channels.indexOfFirst { it.channel.id == live.channelState.selection.value?.channel?.channel?.id }.let { if (it < 0 && zap < 0) 0 else it } + zap
            // Reset so the next burst of presses counts from zero.
            zap = 0
            // Unlike %, mod keeps a negative sum within 0 until size, and the emptiness check
            // keeps it from dividing by zero.
            if (channels.isNotEmpty()) ActionLambda(15, channels[at.mod(channels.size)], lazyOf(live)).invoke()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openContent(intent)
    }

    // An intent may name a content item by its type and id ("type", "id" extras).
    private fun openContent(intent: Intent) {
        // If the type is missing, the type matches no ContentType name exactly, or the id is
        // missing, the intent is ignored.
        val type = intent.getStringExtra("type")?.let { t -> ContentType.entries.firstOrNull { it.name == t } } ?: return
        val id = intent.getStringExtra("id") ?: return
        lifecycleScope.launch {
            val item: ContentItem = when (type) {
                ContentType.Movies -> eagerInject<MovieRepository>().get(id)
                ContentType.Series -> eagerInject<SeriesRepository>().get(id)
                ContentType.Live -> eagerInject<ChannelRepository>().get(id)
            } ?: return@launch
            launch(block = OpenContentCoroutine(item, this@TvActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
