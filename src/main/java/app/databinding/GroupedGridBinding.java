/*
 * Resolves a layout whose root is a FocusSearchConstraintLayout. It passes that root and a
 * VerticalGrid to the base binding and binds an included header when one is found. The root
 * carries this binding as a tag, and the dirty flag marks a rebind as pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.FocusSearchConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;

public final class GroupedGridBinding extends GroupedGridBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.groups, 2);
        sparseIntArray.put(R.id.grid, 3);
        sparseIntArray.put(R.id.gridTitle, 4);
    }

    public GroupedGridBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewsWithIds));
    }

    private GroupedGridBinding(View view, Object[] bindings) {
        super(null, view, (VerticalGrid) bindings[2], ((FocusSearchConstraintLayout) bindings[0]));
        // The header slot is null when the layout has no view with the header id, so
        // HeaderBinding.bind is called only for a view that is present.
        Object header = bindings[1];
        if (header != null) {
            HeaderBinding.bind((View) header);
        }
        this.dirtyFlags = -1L;
        ((FocusSearchConstraintLayout) this.rootLayout).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
