/*
 * Reacts to taps on the auth screen by the action code fixed at construction: codes 0 and 1 open a
 * QR code dialog that differs only in its "apple" argument, and any other code shows the
 * go_to_companion message.
 */
package qrlogin

import android.view.View
import androidx.core.os.bundleOf
import dialog.showMessage
import flash.pro.next.R
import fr.nextv.atv.scenes.auth.AuthScreenFragment
import fr.nextv.atv.scenes.auth.QrCodeDialog

class AuthClickListener(val fragment: AuthScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // The dialog is shown on the fragment's parentFragmentManager under the tag "Qr code";
            // code 0 passes "apple" as false.
            0 -> QrCodeDialog().apply {
                arguments = bundleOf("apple" to false)
            }.show(fragment.parentFragmentManager, "Qr code")

            // Code 1 is the same dialog with "apple" set to true.
            1 -> QrCodeDialog().apply {
                arguments = bundleOf("apple" to true)
            }.show(fragment.parentFragmentManager, "Qr code")

            else -> fragment.showMessage(
                message = fragment.getString(R.string.go_to_companion)
            )
        }
    }
}
