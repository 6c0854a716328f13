package app.databinding;

import android.view.View;

public final class SettingsInputButtonBinding extends SettingsButtonBinding {
    public SettingsInputButtonBinding(View view) {
        super(view);
    }
}
