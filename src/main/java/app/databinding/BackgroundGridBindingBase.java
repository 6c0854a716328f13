/*
 * Base binding holding two background image views and a VerticalGrid. Subclasses pass all three
 * once through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class BackgroundGridBindingBase extends StaticBinding {

    public final AppCompatImageView background;

    public final AppCompatImageView blurredBackground;

    public final VerticalGrid grid;

    protected BackgroundGridBindingBase(Object component, View view, AppCompatImageView background,
            AppCompatImageView blurredBackground, VerticalGrid grid) {
        super(component, view);
        this.background = background;
        this.blurredBackground = blurredBackground;
        this.grid = grid;
    }
}
