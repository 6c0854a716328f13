/*
 * Base binding holding an actions RecyclerView, grids for channels and groups, and a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class BaseGroupsBinding extends StaticBinding {

    public final RecyclerView actions;

    public final VerticalGrid channels;

    public final VerticalGrid groups;

    /**
     * This field is a constructor argument of its own, separate from the view given to
     * StaticBinding.
     */
    public final ConstraintLayout root;

    protected BaseGroupsBinding(Object component, View view, RecyclerView actions, VerticalGrid channels,
            VerticalGrid groups, ConstraintLayout root) {
        super(component, view);
        this.actions = actions;
        this.channels = channels;
        this.groups = groups;
        this.root = root;
    }
}
