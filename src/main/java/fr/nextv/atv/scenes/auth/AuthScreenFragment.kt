package fr.nextv.atv.scenes.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.actions.ActionLambda
import domain.Account
import flash.pro.next.R
import qrlogin.AuthClickListener
import util.showMessage

/** The sign-in screen: Google or Apple by QR code, or the companion app. */
class AuthScreenFragment : Fragment(R.layout.auth_screen) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listOf(R.id.google, R.id.apple, R.id.companion).forEachIndexed { action, id ->
            view.findViewById<View>(id).setOnClickListener(AuthClickListener(this, action))
        }
        // QrCodeDialog is shown in the same manager (AuthClickListener) and reports there.
        parentFragmentManager.setFragmentResultListener("signIn", viewLifecycleOwner) { _, result ->
            val error = result.getSerializable("error") as Throwable?
            if (error == null) findNavController().popBackStack()
            else showMessage(ActionLambda(5, this, Result.failure<Account>(error)))
        }
    }
}
