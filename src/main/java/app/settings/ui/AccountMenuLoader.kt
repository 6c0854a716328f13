/*
 * Builds the account section of the root settings page and publishes it to page.accountItems. It
 * loads the current account from the account repository, then adds a header, either a sign-in
 * entry or an account entry, and a NexTv+ entry.
 */
package app.settings.ui

import flash.pro.next.R
import fr.nextv.atv.scenes.settings.RootPage
import navigation.SettingsActions

internal class AccountMenuLoader(private val page: RootPage) {

    suspend operator fun invoke() {
        val items = mutableListOf<Any>()
        val user = page.accountRepository.value.getAccount().getOrNull()
        items += SectionHeaderItem(page.getString(R.string.my_nextv_account))
        // getOrNull turns a failed lookup into null, so any failure shows the sign-in entry just
        // as a missing account does.
        items += if (user == null) {
            BindingItem(
                label = page.getString(R.string.sign_in),
                action = {
                    page.openSignIn()
                },
                beta = false,
                icon = R.drawable.ic_chevron_right
            )
        } else {
            ActionItem(
                label = page.getString(R.string.my_nextv_account),
                action = SettingsActions.openAccount,
            )
        }
        items.add(
            ActionItem(
                label = "NexTv+",
                action = SettingsActions.openNextvPlus,
            )
        )
        // The whole list is replaced in one assignment.
        page.accountItems.value = items
    }
}
