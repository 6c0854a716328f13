/*
 * Binds the grid item layout: the constructor maps its views into a five-slot array, hands the
 * image, title, description and grid to the base class, and then registers itself on the root. The
 * dirtyFlags field drives the rebind cycle: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class GridItemBinding extends BaseGridItemBinding {
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * IDs start at 1, and every slot must stay below the count of 5 passed in the constructor.
     */
    public static final SparseIntArray idMap;
    /**
     * The -1 start value counts as pending until invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.img, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.description, 3);
        sparseIntArray.put(R.id.grid, 4);
    }

    public GridItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, idMap));
    }

    private GridItemBinding(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[3], (VerticalGrid) bindings[4],
                (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so clearing the flag is the whole binding pass.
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
