package domain

import cloud.CloudFeature
import di.eagerInject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import login.SignInProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.BillingService
import standins.SignInService

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @Test
    fun signedOutUntilTheQrLoginCompletes() = runBlocking {
        val accounts: AccountRepository = eagerInject()
        assertNull(accounts.getAccount().getOrThrow())
        val qr = accounts.requestQrLogin(SignInProvider.Google).getOrThrow()
        val signIn = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { accounts.awaitSignIn(qr) }
        assertNull(accounts.getAccount().getOrThrow())

        assertTrue(eagerInject<SignInService>().complete(qr.code!!, "me@example.com"))
        assertEquals("me@example.com", signIn.await().getOrThrow().email)
        accounts.setCloudSync(true)
        assertEquals(setOf(CloudFeature.SYNC), accounts.getAccount().getOrThrow()!!.loadFeatures())

        accounts.signOut()
        assertNull(accounts.getAccount().getOrThrow())
        assertNull(accounts.getCloudUser().getOrThrow())
    }

    @Test
    fun restoringFindsPurchasesOnlyOncePaid() = runBlocking {
        val purchases: PurchaseRepository = eagerInject()
        assertTrue(purchases.restorePurchases().isFailure)
        eagerInject<BillingService>().paid = true
        assertEquals(listOf("nextv_plus"), purchases.restorePurchases().getOrThrow())
    }
}
