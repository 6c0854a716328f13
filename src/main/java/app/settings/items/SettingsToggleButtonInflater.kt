/*
 * Inflates settings_toggle_button through data binding and returns SettingsToggleButtonBinding;
 * the singleton implements Function3 so it can stand in for an inflate lambda.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsToggleButtonBinding
import flash.pro.next.R

object SettingsToggleButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsToggleButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsToggleButtonBinding {
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_toggle_button,
            container,
            attachToParent,
            null
        )
        // Narrows the generic binding to SettingsToggleButtonBinding; any other binding class for
        // this layout throws on the cast.
        return b as SettingsToggleButtonBinding
    }
}
