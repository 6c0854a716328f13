/*
 * Bindings for the settings screens. FragmentSettingsBinding is a plain view binding over a root
 * layout and an info text. The row bindings all share one base, which finds the row's views by id
 * and stores itself on the root under R.id.dataBinding. The row subclasses differ only in type, so
 * each layout has its own class. Only the split button adds an inflate, and it goes through
 * DataBindingUtil.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import flash.pro.next.R

class FragmentSettingsBinding(val rootView: ConstraintLayout, val info: MaterialTextView) : ViewBinding {
    override fun getRoot() = rootView
}

// A settings row: its title, and what its layout holds of subtitle, icon and switch
abstract class SettingsButtonBinding(view: View) : StaticBinding(null, view) {
    /**
     * Declared non-null, so a row layout without R.id.title throws at construction. The other
     * three views may be missing and then stay null.
     */
    val title: TextView = view.findViewById(R.id.title)
    val subtitle: TextView? = view.findViewById(R.id.subtitle)
    val icon: ImageView? = view.findViewById(R.id.image)
    val toggle: CompoundButton? = view.findViewById(R.id.toggle)

    init {
        // The plain tag is cleared and the binding is kept under the keyed tag, where a later
        // lookup by R.id.dataBinding finds it.
        view.tag = null
        view.setTag(R.id.dataBinding, this)
    }

    // no variables: the items set the views
    override fun executeBindings() {}

    /**
     * Never pending: with no variables, there is nothing to run again.
     */
    override fun hasPendingBindings() = false

    override fun invalidateAll() {}
}

class SettingsActionButtonBinding(view: View) : SettingsButtonBinding(view)

class SettingsCaptionBinding(view: View) : SettingsButtonBinding(view)

class SettingsInputButtonBinding(view: View) : SettingsButtonBinding(view)

class SettingsPickerButtonBinding(view: View) : SettingsButtonBinding(view)

class SettingsSliderButtonBinding(view: View) : SettingsButtonBinding(view)

class SettingsToggleButtonBinding(view: View) : SettingsButtonBinding(view)

class SettingsSplitButtonBinding(view: View) : SettingsButtonBinding(view) {
    companion object {
        /**
         * Returns whatever binding DataBindingUtil creates for settings_split_button. The call
         * fails with ClassCastException unless that binding is this class.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SettingsSplitButtonBinding =
            DataBindingUtil.inflate(inflater, R.layout.settings_split_button, parent, attach)
    }
}
