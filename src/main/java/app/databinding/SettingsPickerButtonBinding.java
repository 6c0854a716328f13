package app.databinding;

import android.view.View;

public final class SettingsPickerButtonBinding extends SettingsButtonBinding {
    public SettingsPickerButtonBinding(View view) {
        super(view);
    }
}
