package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import flash.pro.next.R;

public final class SettingsSplitButtonBinding extends SettingsButtonBinding {
    public SettingsSplitButtonBinding(View view) {
        super(view);
    }

    public static SettingsSplitButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SettingsSplitButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_split_button, parent, attachToParent, null);
    }
}
