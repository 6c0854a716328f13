/*
 * Holds constructor references to four settings pages, each creating a new Fragment when called,
 * plus an action that does nothing.
 */
package navigation

import androidx.fragment.app.Fragment
import app.settings.ui.AddPlaylistPage
import app.settings.ui.PurchasesPage
import fr.nextv.atv.scenes.settings.EpgSourcePage
import fr.nextv.atv.scenes.settings.MyAccountPage

object SettingsActions {
    val openAccount: () -> Fragment = ::MyAccountPage
    val openNextvPlus: () -> Fragment = ::PurchasesPage
    val addPlaylist: () -> Fragment = ::AddPlaylistPage
    val addSource: () -> Fragment = ::EpgSourcePage
    val none: () -> Unit = {}
}
