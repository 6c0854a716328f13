/*
 * Base binding holding a ConstraintLayout field named root and a TabsView, both set once.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.nextv.atv.ui.views.TabsView;

public abstract class BaseTabsBinding extends StaticBinding {

    public final ConstraintLayout root;

    public final TabsView tabs;

    protected BaseTabsBinding(Object component, View view, ConstraintLayout root, TabsView tabs) {
        super(component, view);
        this.root = root;
        this.tabs = tabs;
    }
}
