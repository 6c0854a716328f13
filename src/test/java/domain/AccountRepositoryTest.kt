package domain

import cloud.CloudFeature
import di.eagerInject
import kotlinx.coroutines.*
import login.SignInProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.SignInService

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @Test
    fun signedOutUntilTheQrLoginCompletes() = runBlocking {
        val accounts: AccountRepository = eagerInject()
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
}
