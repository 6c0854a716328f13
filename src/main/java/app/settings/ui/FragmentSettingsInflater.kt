/*
 * Inflates fragment_settings by hand, optionally attaches it, requires the info, left and right
 * children, and wraps the ConstraintLayout root and the info view in a FragmentSettingsBinding.
 * The checks run in the order info, left, right, so only the first missing view is reported.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentSettingsBinding
import com.google.android.material.textview.MaterialTextView
import flash.pro.next.R

object FragmentSettingsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSettingsBinding {
        // With attachToRoot false the returned view is the layout root rather than the container,
        // which the final cast needs.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        if (attachToParent) {
            // This throws if attachToParent is true with a null container; the add comes before
            // the checks, so a failed check leaves the view attached.
            container!!.addView(view)
        }

        // left and right are not kept by the binding, but the layout must contain them
        val info = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.info)
        val left = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.left)
        val right = ViewBindings.findChildViewById<FrameLayout>(view, R.id.right)

        if (info == null) {
            val id = R.id.info
            val res = view.resources
            val name = res.getResourceName(id)
            // The message uses the full resource name, in the form package:id/info.
            throw NullPointerException("Missing required view with ID: $name")
        }
        if (left == null) {
            val id = R.id.left
            val res = view.resources
            val name = res.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
        if (right == null) {
            val id = R.id.right
            val res = view.resources
            val name = res.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }

        return FragmentSettingsBinding(view as ConstraintLayout, info)
    }
}
