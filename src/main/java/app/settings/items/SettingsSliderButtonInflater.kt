/*
 * Inflates settings_slider_button through data binding and returns its
 * SettingsSliderButtonBinding; being a Function3 singleton, it can be handed to code that takes an
 * inflate function reference.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsSliderButtonBinding
import flash.pro.next.R

object SettingsSliderButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsSliderButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsSliderButtonBinding {
        // The trailing null selects the default DataBindingComponent.
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_slider_button,
            container,
            attachToParent,
            null
        )
        return b as SettingsSliderButtonBinding
    }
}
