/*
 * Base for bindings of a layout made of a header, a vertical grid and a focus-search root layout.
 * Subclasses pass all three views in, and they stay fixed as public final fields.
 */
package app.databinding;

import android.view.View;

import fr.nextv.atv.ui.views.FocusSearchConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class HeaderGridBindingBase extends StaticBinding {

    public final VerticalGrid grid;

    public final HeaderBinding header;

    public final FocusSearchConstraintLayout rootLayout;

    protected HeaderGridBindingBase(Object component, View view, VerticalGrid grid, HeaderBinding header,
            FocusSearchConstraintLayout rootLayout) {
        super(component, view);
        this.grid = grid;
        this.header = header;
        this.rootLayout = rootLayout;
    }
}
