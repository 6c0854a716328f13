package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogTextBinding

/**
 * Singleton usable wherever a three-argument binding factory is expected.
 */
object DialogTextBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogTextBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogTextBinding {
        // Forwards inflater, optional parent and attach-to-parent flag unchanged.
        return DialogTextBinding.inflate(p0, p1, p2)
    }
}
