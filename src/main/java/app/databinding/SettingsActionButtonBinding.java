package app.databinding;

import android.view.View;

public final class SettingsActionButtonBinding extends SettingsButtonBinding {
    public SettingsActionButtonBinding(View view) {
        super(view);
    }
}
