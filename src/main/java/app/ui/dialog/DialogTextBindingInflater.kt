/*
 * Wraps DialogTextBinding.inflate in a singleton three-argument function, so it can be passed as a
 * binding factory value.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogTextBinding

object DialogTextBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogTextBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogTextBinding {
        // Forwards all three arguments unchanged; parent is allowed to be null.
        return DialogTextBinding.inflate(inflater, parent, attachToParent)
    }
}
