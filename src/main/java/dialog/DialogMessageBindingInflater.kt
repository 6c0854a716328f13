/*
 * Singleton function object that inflates DialogMessageBinding, so it can serve as the
 * bindingInflater of BindingDialogFragment.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogMessageBinding

object DialogMessageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogMessageBinding =
        DialogMessageBinding.inflate(inflater, parent, attachToParent)
}
