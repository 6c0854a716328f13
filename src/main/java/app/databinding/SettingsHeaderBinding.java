/*
 * Plain view binding, not data binding, for settings_header. The layout's root is itself a
 * MaterialTextView, so inflate casts the inflated view once and stores the same object as both
 * rootView and textView, which getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsHeaderBinding implements ViewBinding {

    public final MaterialTextView rootView;

    public final MaterialTextView textView;

    public SettingsHeaderBinding(MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = materialTextView;
        this.textView = materialTextView2;
    }

    public static SettingsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false returns the inflated view itself rather than the parent, while the parent
        // still supplies layout params. The view is added to the parent only when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.settings_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            // The cast throws ClassCastException if the layout root becomes another widget type.
            MaterialTextView materialTextView = (MaterialTextView) inflate;
            return new SettingsHeaderBinding(materialTextView, materialTextView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
