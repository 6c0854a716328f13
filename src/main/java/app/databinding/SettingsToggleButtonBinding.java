package app.databinding;

import android.view.View;

public final class SettingsToggleButtonBinding extends SettingsButtonBinding {
    public SettingsToggleButtonBinding(View view) {
        super(view);
    }
}
