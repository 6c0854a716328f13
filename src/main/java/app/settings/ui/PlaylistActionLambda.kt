/*
 * Dispatches one playlist operation from PlaylistPage by mode. Mode 0 starts PlaylistSelectTask
 * through runTask. Mode 1 launches PlaylistConfirmedTask as a coroutine on the main dispatcher in
 * the page's lifecycle scope, so it is cancelled along with the page.
 */
package app.settings.ui

import androidx.lifecycle.lifecycleScope
import entities.Playlist
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.PlaylistPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.showConfirmation

class PlaylistActionLambda(
  val page : PlaylistPage,
  val item : Playlist,
  val mode : Int
) : Function0<Unit> {
  override fun invoke() {
    when (mode) {
      // A tap while the page is busy is dropped, not queued.
      0 -> if (!page.isBusy) {
        page.runTask(PlaylistSelectTask(page, item))
      }

      1 -> page.lifecycleScope.launch(Dispatchers.Main, block = PlaylistConfirmedTask(page, item))

      // Any other mode asks for confirmation first, then runs mode 1
      else -> {
        val message = page.getString(R.string.please_confirm_your_choice)
        page.showConfirmation(
          message = message,
          cancelable = true,
          onConfirm = PlaylistActionLambda(page, item, 1)
        )
      }
    }
  }
}
