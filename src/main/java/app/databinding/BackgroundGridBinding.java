/*
 * Finds the background image, the blurred background image and the vertical grid in an inflated
 * view by id, hands them to the base binding and tags the root view with this binding. A dirty
 * flag is set when the binding is built and cleared by executeBindings, and hasPendingBindings
 * reports it; no data is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class BackgroundGridBinding extends BackgroundGridBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 holds the root,
        // which is cast below to ConstraintLayout.
        sparseIntArray.put(R.id.background, 1);
        sparseIntArray.put(R.id.blurredBackground, 2);
        sparseIntArray.put(R.id.grid, 3);
    }

    public BackgroundGridBinding(View view) {
        // The count 4 is slot 0 plus the three mapped ids, so adding an id to the map also needs a
        // larger count.
        this(view, mapBindings(null, view, 4, null, viewsWithIds));
    }

    private BackgroundGridBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (VerticalGrid) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
