package fr.nextv.atv.scenes.auth

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.actions.ActionLambda
import databinding.QrCodeDialogBinding
import di.inject
import dialog.BindingDialogFragment
import domain.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import login.SignInProvider
import qrlogin.QrCodeLoader
import util.showMessage

/** Shows the QR login of the "apple" argument's provider and waits until the phone completes it. */
class QrCodeDialog : BindingDialogFragment<QrCodeDialogBinding>(QrCodeDialogBinding::inflate) {
    private val accounts: AccountRepository by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onConfigureDialog(binding: QrCodeDialogBinding, dialog: ComponentDialog) {
        binding.webView.settings.javaScriptEnabled = true
    }

    override suspend fun onInitSuspend(scope: CoroutineScope) {
        val provider = if (requireArguments().getBoolean("apple")) SignInProvider.Apple else SignInProvider.Google
        val info = accounts.requestQrLogin(provider).getOrElse {
            showMessage(ActionLambda(6, this, it))
            dismiss()
            return
        }
        binding?.webView?.apply {
            // loadZer exists only once the page has loaded.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    lifecycleScope.launch(Dispatchers.Main, block = QrCodeLoader(this@QrCodeDialog, info, provider, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            loadUrl("file:///android_asset/qr.html")
        }
        // AuthScreenFragment hears how it ended: no error means signed in.
        val result = accounts.awaitSignIn(info)
        // Its runCatching also catches the cancellation of a dialog closed meanwhile.
        scope.ensureActive()
        setFragmentResult("signIn", bundleOf("error" to result.exceptionOrNull()))
        dismiss()
    }
}
