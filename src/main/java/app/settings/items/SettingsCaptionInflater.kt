/*
 * Inflates settings_caption with data binding and returns the typed SettingsCaptionBinding, as a
 * singleton usable as a three-argument function.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsCaptionBinding
import flash.pro.next.R

object SettingsCaptionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsCaptionBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsCaptionBinding {
        // Passing null as the binding component makes DataBindingUtil fall back to its default
        // component.
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_caption,
            container,
            attachToParent,
            null
        )
        return b as SettingsCaptionBinding
    }
}
