/*
 * Resolves two horizontal grids, one for groups and one for channels, from an inflated view and
 * hands them to the PaneType base. It then marks the root view with this binding. A dirty flag
 * stays set until executeBindings runs, and that method only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.HorizontalGrid;

public final class ChannelGroupsBinding extends PaneType {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.groups, 1);
        sparseIntArray.put(R.id.channels, 2);
    }

    public ChannelGroupsBinding(View view) {
        // Three slots: the root plus the two mapped ids.
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private ChannelGroupsBinding(View view, Object[] bindings) {
        // The channels grid (slot 2) is passed before the groups grid (slot 1), which matches the
        // base constructor rather than the map.
        super(null, view, (HorizontalGrid) bindings[2], (HorizontalGrid) bindings[1]);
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
