/*
 * Singleton function object that inflates DialogInputBinding, fitting the bindingInflater
 * parameter of BindingDialogFragment.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogInputBinding

object DialogInputBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInputBinding =
        DialogInputBinding.inflate(inflater, parent, attachToParent)
}
