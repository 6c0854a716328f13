/*
 * Runs a purchase restore with the page's loading flag raised. On failure it shows an
 * ErrorStateFactory message with kind 0. On success it shows a confirmation and runs
 * RestorePurchasesLoader.
 */
package app.settings.ui

import domain.PurchaseRepository
import flash.pro.next.R
import ui.MessageState
import util.runInScope
import util.showMessage

class RestorePurchasesAction(
    private val page: PurchasesPage,
    private val purchasesLazy: Lazy<PurchaseRepository>,
) {

    suspend operator fun invoke() {
        page.isLoading.value = true
        val result = purchasesLazy.value.restorePurchases()
        result.exceptionOrNull()?.run {
            showMessage(ErrorStateFactory(page, this, 0))
        }
        if (result.isSuccess) {
            val information = page.getString(R.string.information)
            showMessage { MessageState(R.drawable.ic_check, information, "Purchases restored") }
            runInScope(RestorePurchasesLoader(page))
        }
        // Reached after either outcome, so the flag is cleared whether the restore failed or
        // succeeded.
        page.isLoading.value = false
    }

}
