package app.databinding;

import android.view.View;

public final class SettingsCaptionBinding extends SettingsButtonBinding {
    public SettingsCaptionBinding(View view) {
        super(view);
    }
}
