/*
 * Dialog fragment that shows one string. newInstance stores the string in the arguments under
 * "text", and onConfigureDialog reads it back, so a recreated dialog still has its text.
 */
package app.ui.dialog

import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import app.databinding.DialogTextBinding
import dialog.BindingDialogFragment

class TextDialog : BindingDialogFragment<DialogTextBinding>(DialogTextBindingInflater) {

    override fun onConfigureDialog(binding: DialogTextBinding, dialog: ComponentDialog) {
        binding.text.text = requireArguments().getString("text")
    }

    companion object {
        fun newInstance(text: String): TextDialog = TextDialog().apply { arguments = bundleOf("text" to text) }
    }
}
