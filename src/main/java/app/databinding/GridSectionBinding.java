/*
 * Binds a layout whose root ConstraintLayout holds one VerticalGrid. The constructor maps both
 * views into a two-slot array, passes the grid to the base class and tags the root with this
 * binding. dirtyFlags follows the usual cycle: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class GridSectionBinding extends BaseGridSectionBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.grid, 1);
    }

    public GridSectionBinding(View view) {
        // The count of 2 covers slot 0 for the root and slot 1 for the grid ID.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, idMap));
    }

    private GridSectionBinding(View view, Object[] bindings) {
        super(null, view, (VerticalGrid) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This call runs after the field initializer, so the -1 start value becomes 1 and a rebind
        // is queued as soon as the binding exists.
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
