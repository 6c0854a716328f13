/*
 * Stateless function object that inflates SettingsSplitButtonBinding, forwarding the inflater,
 * optional parent and attach flag unchanged. It can be passed wherever a binding inflater function
 * is expected.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SettingsSplitButtonBinding

object SettingsSplitButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSplitButtonBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        forParentView: Boolean
    ): SettingsSplitButtonBinding {
        return SettingsSplitButtonBinding.inflate(
            layoutInflater, container, forParentView
        )
    }
}
