/*
 * Inflates settings_input_button through DataBindingUtil and returns it as
 * SettingsInputButtonBinding; the object itself is the function, so callers can pass it instead of
 * a lambda.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsInputButtonBinding
import flash.pro.next.R

object SettingsInputButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsInputButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsInputButtonBinding {
        // attachToParent is passed straight through, so LayoutInflater decides the attachment and
        // a non-null container supplies the layout params.
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_input_button,

            container,
            attachToParent,
            null
        )
        return b as SettingsInputButtonBinding
    }
}
