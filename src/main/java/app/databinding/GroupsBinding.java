/*
 * Binds the groups screen layout by mapping a background view, an inner root, an actions list and
 * two vertical grids, for groups and for channels, into a six-slot array. The base class receives
 * the actions RecyclerView, the channels grid, the groups grid and the inner ConstraintLayout, in
 * that order. The binding then tags the outer root with itself and starts the usual dirty-flag
 * cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class GroupsBinding extends BaseGroupsBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.background, 1);
        sparseIntArray.put(R.id.root, 2);
        sparseIntArray.put(R.id.actions, 3);
        sparseIntArray.put(R.id.groups, 4);
        sparseIntArray.put(R.id.channels, 5);
    }

    public GroupsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, idMap));
    }

    private GroupsBinding(View view, Object[] bindings) {
        // The channels grid (slot 5) is passed before the groups grid (slot 4). This follows the
        // base constructor's parameter order, not the idMap order, so the two VerticalGrid casts
        // can be swapped without any error.
        super(null, view, (RecyclerView) bindings[3], (VerticalGrid) bindings[5], (VerticalGrid) bindings[4],
                (ConstraintLayout) bindings[2]);
        // the background view has no field in the base class but is still type-checked
        View background = (View) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings pass clears the
            // flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
