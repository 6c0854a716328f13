/*
 * Binds a layout whose root is itself a VerticalGrid. mapBindings with no ID map returns one slot
 * holding the root, and that root becomes the base class grid. invalidateAll marks the binding
 * dirty and schedules a rebind, and executeBindings clears the flag because there is nothing to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.VerticalGrid;

public final class VerticalGridBinding extends BaseVerticalGridBinding {
    public long dirtyFlags = -1;

    public VerticalGridBinding(View view) {
        super(null, view, (VerticalGrid) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        // grid is the root, so this call and the next one act on the same view.
        this.grid.setTag(null);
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
