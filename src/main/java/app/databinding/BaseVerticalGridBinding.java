/*
 * Base binding whose only view besides the root is one VerticalGrid, kept in a final field.
 */
package app.databinding;

import android.view.View;

import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class BaseVerticalGridBinding extends StaticBinding {

    public final VerticalGrid grid;

    protected BaseVerticalGridBinding(Object component, View view, VerticalGrid grid) {
        super(component, view);
        this.grid = grid;
    }
}
