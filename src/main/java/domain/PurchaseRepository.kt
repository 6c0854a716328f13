package domain

import standins.BillingService

class PurchaseRepository(private val billing: BillingService) {
    suspend fun isSubscribed(): Boolean = billing.purchases().isNotEmpty()

    /** The purchases found for this account; finding none is the failure. */
    suspend fun restorePurchases(): Result<List<String>> = runCatching {
        billing.purchases().ifEmpty { throw IllegalStateException("No purchase to restore") }
    }
}
