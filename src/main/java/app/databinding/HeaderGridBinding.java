/*
 * Resolves a vertical grid and an included header from an inflated view whose root is a
 * FocusSearchConstraintLayout. It wraps the header in its own HeaderBinding and passes all three
 * to the base binding. The root is tagged with this binding, and the dirty flag stays set until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.FocusSearchConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;

public final class HeaderGridBinding extends HeaderGridBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.grid, 2);
    }

    public HeaderGridBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private HeaderGridBinding(View view, Object[] bindings) {
        // When the layout has no view with the header id, slot 1 is null and the base receives
        // null instead of a HeaderBinding. Code that reads the header must therefore allow for
        // null.
        super(null, view, (VerticalGrid) bindings[2], bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (FocusSearchConstraintLayout) bindings[0]);
        // -1 marks every flag bit until invalidateAll sets the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
