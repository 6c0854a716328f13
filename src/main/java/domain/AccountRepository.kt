package domain

import android.content.Context
import cloud.CloudFeature
import fr.nextv.common.entities.nextv_cloud.SyncEntities
import login.QrCodeInfo
import login.SignInProvider
import repositories.FileStore
import repositories.io
import standins.SignInService
import java.io.File
import java.io.Serializable

/** The account signed in on this device (kept in filesDir), signed out until a sign-in completes. */
class AccountRepository(context: Context, private val service: SignInService) {
    private data class Session(val id: String, val email: String?, val sync: Boolean) : Serializable

    private val session = FileStore<Session?>(File(context.filesDir, "account")) { null }

    private fun account(s: Session) = Account(s.id, s.email) {
        io { if (session.get()?.sync == true) setOf(CloudFeature.SYNC) else emptySet() }
    }

    suspend fun getAccount(): Result<Account?> = io { runCatching { session.get()?.let(::account) } }

    /** The cloud user of the account (its devices); null while signed out. */
    suspend fun getCloudUser(): Result<SyncEntities.User?> =
        io { runCatching { session.get()?.let { SyncEntities.User(service.devices(it.id)) } } }

    /** Starts a QR login: the dialog shows the URL and code, then waits in [awaitSignIn]. */
    suspend fun requestQrLogin(provider: SignInProvider): Result<QrCodeInfo> =
        runCatching { service.requestQrLogin(provider) }

    suspend fun awaitSignIn(info: QrCodeInfo): Result<Account> = runCatching {
        val login = service.await(info.code ?: error("No code to wait for"))
        val signedIn = Session(login.id, login.email, false)
        io { session.set(signedIn) }
        account(signedIn)
    }

    suspend fun signOut() = io { session.set(null) }

    suspend fun setCloudSync(enabled: Boolean) {
        io { session.update { it?.copy(sync = enabled) } }
    }
}
