/*
 * Binds a tabs layout made of a root ConstraintLayout in slot 0, a TabsView in slot 1 and a
 * FrameLayout content area in slot 2. The root and the tabs go to the base class and the content
 * frame is only cast. The binding then tags the root with itself and queues its first rebind
 * through the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.TabsView;

public final class TabsBinding extends BaseTabsBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.tabs, 1);
        sparseIntArray.put(R.id.content, 2);
    }

    public TabsBinding(View view) {
        // The count of 3 is the root plus the two mapped IDs.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, idMap));
    }

    private TabsBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (TabsView) bindings[1]);
        // the content frame has no field in the base class but is still type-checked
        FrameLayout content = (FrameLayout) bindings[2];
        // root is slot 0, the same view as the constructor argument, so both tag calls act on one
        // view.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        // There are no variables to apply, so resetting the flag to 0 completes the pass.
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
