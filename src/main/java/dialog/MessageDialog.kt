/*
 * Information and confirmation dialog built from a MessageState. newInstance writes the icon,
 * title, message and confirm flag into the arguments, and onConfigureDialog reads them back when
 * the dialog is set up. showMessage on a fragment builds such a dialog, by default with the
 * information title and icon, and shows it in the child fragment manager.
 */
package dialog

import androidx.activity.ComponentDialog
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.databinding.DialogMessageBinding
import flash.pro.next.R
import ui.MessageState

class MessageDialog : BindingDialogFragment<DialogMessageBinding>(DialogMessageBindingInflater) {

    // A lambda can't go in the arguments; a recreated confirmation confirms nothing.
    var onConfirm: (() -> Unit)? = null

    override fun onConfigureDialog(binding: DialogMessageBinding, dialog: ComponentDialog) {
        val args = requireArguments()
        // In confirm mode the OK button shows the confirm label, cancel is visible, and OK runs
        // onConfirm; otherwise OK only closes the dialog.
        val confirm = args.getBoolean("confirm")
        binding.icon.setImageResource(args.getInt("icon"))
        binding.title.text = args.getString("title")
        binding.message.text = args.getString("message")
        binding.ok.setText(if (confirm) R.string.dialog_confirm else R.string.dialog_ok)
        binding.ok.setOnClickListener {
            dismiss()
            if (confirm) onConfirm?.invoke()
        }
        binding.cancel.isVisible = confirm
        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(state: MessageState, confirm: Boolean = false): MessageDialog = MessageDialog().apply {
            arguments = bundleOf("icon" to state.icon, "title" to state.title, "message" to state.message, "confirm" to confirm)
        }
    }
}

fun Fragment.showMessage(
    message: String,
    title: String = getString(R.string.information),
    @DrawableRes icon: Int = R.drawable.ic_info_outlined,
) {
    MessageDialog.newInstance(MessageState(icon, title, message)).show(childFragmentManager, "Message")
}
