/*
 * Inflates settings_split_button with DataBindingUtil and returns the typed
 * SettingsSplitButtonBinding, exposed as a singleton three-argument function.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsSplitButtonBinding
import flash.pro.next.R

object SettingsSplitButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsSplitButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsSplitButtonBinding {
        // Attachment is left to LayoutInflater via attachToParent, and the null component means
        // the default binding component applies.
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_split_button,
            container,
            attachToParent,
            null
        )
        return b as SettingsSplitButtonBinding
    }
}
