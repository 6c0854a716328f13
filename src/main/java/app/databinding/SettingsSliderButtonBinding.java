package app.databinding;

import android.view.View;

public final class SettingsSliderButtonBinding extends SettingsButtonBinding {
    public SettingsSliderButtonBinding(View view) {
        super(view);
    }
}
