/*
 * Inflates settings_picker_button with data binding and returns the SettingsPickerButtonBinding,
 * packaged as a singleton Function3 object.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsPickerButtonBinding
import flash.pro.next.R

object SettingsPickerButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsPickerButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsPickerButtonBinding {
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_picker_button,
            container,
            attachToParent,
            null
        )
        // The general ViewDataBinding is narrowed here; a layout producing another binding class
        // makes this cast fail with ClassCastException.
        return b as SettingsPickerButtonBinding
    }
}
