/*
 * Base binding holding a VerticalGrid of groups and a FocusSearchConstraintLayout kept as
 * rootLayout, both set once by the constructor.
 */
package app.databinding;

import android.view.View;

import fr.nextv.atv.ui.views.FocusSearchConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class GroupedGridBindingBase extends StaticBinding {

    public final VerticalGrid groups;

    public final FocusSearchConstraintLayout rootLayout;

    protected GroupedGridBindingBase(Object component, View view, VerticalGrid groups,
            FocusSearchConstraintLayout rootLayout) {
        super(component, view);
        this.groups = groups;
        this.rootLayout = rootLayout;
    }
}
