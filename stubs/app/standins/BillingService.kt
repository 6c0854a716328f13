// STAND-IN for the store's billing service, which can't be reached here: it answers unpaid.
package standins

class BillingService {
    /** Only a test's own call may set this. */
    @Volatile
    var paid = false

    fun purchases(): List<String> = if (paid) listOf("nextv_plus") else emptyList()
}
