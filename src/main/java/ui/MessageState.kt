package ui

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import dialog.MessageDialog
import flash.pro.next.R

/** What the message dialog shows; app.ui.ErrorInfo names the same class. */
data class MessageState(@DrawableRes val icon: Int, val title: String, val message: String)

/** The message dialog with confirm and cancel: only confirm runs [onConfirm]. */
fun Fragment.showConfirmation(message: String, cancelable: Boolean, onConfirm: () -> Unit) {
    val state = MessageState(R.drawable.ic_info_outlined, getString(R.string.dialog_confirm), message)
    MessageDialog.newInstance(state, confirm = true).also {
        it.isCancelable = cancelable
        it.onConfirm = onConfirm
    }.show(childFragmentManager, "Confirmation")
}
