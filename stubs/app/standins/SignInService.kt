// STAND-IN for the NexTv sign-in service, which can't be reached here: a QR login completes only
// when complete() is called with its code (what the phone would do); until then nobody is signed in.
package standins

import fr.nextv.common.entities.nextv_cloud.SyncEntities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import login.QrCodeInfo
import login.SignInProvider
import java.util.UUID

class SignInService {
    class Login(val id: String, val email: String?)

    private val logins = MutableStateFlow<Map<String, Login?>>(emptyMap())

    fun requestQrLogin(provider: SignInProvider): QrCodeInfo {
        val code = UUID.randomUUID().toString().take(6).uppercase()
        logins.update { it + (code to null) }
        return QrCodeInfo("https://nextv.example/tv?provider=${provider.name.lowercase()}", code)
    }

    /** Completes the pending login of [code]; false when there is none. */
    fun complete(code: String, email: String?): Boolean {
        if (!logins.value.containsKey(code)) return false
        logins.update { it + (code to Login("user-$code", email)) }
        return true
    }

    suspend fun await(code: String): Login = logins.first { it[code] != null }[code]!!

    fun devices(accountId: String) = listOf(SyncEntities.Device("Android TV", SyncEntities.Platform.AndroidTv))
}
