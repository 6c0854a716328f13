package fr.nextv.atv.app

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.OpenContentCoroutine
import app.ui.RefreshStatusCoroutine
import common.ContentItem
import common.ContentType
import di.eagerInject
import flash.pro.next.R
import fr.nextv.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv)
        Messages.showWhileStarted(this)
        eagerInject<RefreshRunner>().tasks
            .onEach(RefreshStatusCoroutine(this, null) as suspend (RefreshTask) -> Unit)
            .launchIn(lifecycleScope)
        openContent(intent)
    }

    // The remote's menu key opens the settings; a colour key opens the pane bound to it
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val pane = eagerInject<Preferences>().live.put.entries.firstOrNull { it.key.keyCode == keyCode }?.value
        when {
            pane != null -> ViewModelProvider(this)[LiveTvViewModel::class.java].topPane.value = PaneType.valueOf(pane.name)
            keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SETTINGS -> return super.onKeyDown(keyCode, event)
            nav.currentDestination?.id != R.id.settings -> nav.navigate(R.id.settings)
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openContent(intent)
    }

    // An intent may name a content item by its type and id ("type", "id" extras).
    private fun openContent(intent: Intent) {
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
