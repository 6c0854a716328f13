package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsActionButtonBinding
import flash.pro.next.R

object SettingsActionButtonInflaterCopy : Function3<LayoutInflater, ViewGroup?, Boolean, SettingsActionButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SettingsActionButtonBinding {
        // A null binding component makes DataBindingUtil use its default one. With attachToParent
        // true, the view is added to container.
        val b = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.settings_action_button,
            container,
            attachToParent,
            null
        )
        // This cast holds only while settings_action_button produces SettingsActionButtonBinding.
        return b as SettingsActionButtonBinding
    }
}
