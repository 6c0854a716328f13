package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.RootBinding;

/** Layout fragment_settings: a title over the left column and the right pane. */
public final class FragmentSettingsBinding implements RootBinding {

    public final ConstraintLayout rootView;

    public final MaterialTextView info;

    public FragmentSettingsBinding(ConstraintLayout rootView, MaterialTextView info) {
        this.rootView = rootView;
        this.info = info;
    }

    @Override // RootBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
