/*
 * A text input dialog. The title and starting text travel in the fragment arguments. Submit hands
 * the typed text to an action object and then dismisses the dialog. The factory builds the dialog,
 * fills its arguments and sets onClick.
 */
package app.settings.ui

import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import app.actions.ActionLambda
import app.databinding.DialogInputBinding
import dialog.BindingDialogFragment
import dialog.DialogInputBindingInflater

class InputDialog : BindingDialogFragment<DialogInputBinding>(DialogInputBindingInflater) {

    // A lambda can't go in the arguments; ActionLambda kind 20 calls it.
    var onClick: (String) -> Any? = {}

    override fun onConfigureDialog(binding: DialogInputBinding, dialog: ComponentDialog) {
        val args = requireArguments()
        binding.title.text = args.getString("title")
        binding.input.setText(args.getString("initial"))
        binding.submit.setOnClickListener {
            // The dialog is dismissed once the action returns, whatever it returns.
            ActionLambda(20, this, binding.input.text.toString()).invoke()
            dismiss()
        }
    }
}

object InputDialogFactory {
    fun create(title: String, initial: String, callback: (String) -> Any?): InputDialog = InputDialog().apply {
        arguments = bundleOf("title" to title, "initial" to initial)
        // Set on the instance, not in the arguments, so a dialog the framework recreates gets the
        // empty default back.
        onClick = callback
    }
}
