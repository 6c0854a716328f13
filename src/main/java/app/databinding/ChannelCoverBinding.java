/*
 * Resolves the views of a channel cover layout by id into typed fields of the base binding. These
 * are the logo and cover images, the progress indicator, the grid of info icons and three text
 * views. The root is tagged with this binding, and a dirty flag marks a pending rebind until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.HorizontalGrid;

public final class ChannelCoverBinding extends ChannelCoverBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coverHolder, 1);
        sparseIntArray.put(R.id.logo, 2);
        sparseIntArray.put(R.id.cover, 3);
        sparseIntArray.put(R.id.progress, 4);
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(R.id.channelInfoIcons, 6);
        sparseIntArray.put(R.id.subtitle, 7);
        // Slots run from 1 to 8 in the order of these calls and the root takes slot 0, which is
        // why 9 is passed to mapBindings.
        sparseIntArray.put(R.id.description, 8);
    }

    public ChannelCoverBinding(View view) {
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    private ChannelCoverBinding(View view, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: icon grid (6), cover
        // (3), description (8), logo (2), progress (4), subtitle (7), title (5).
        super(null, view, (HorizontalGrid) bindings[6], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[8], (AppCompatImageView) bindings[2], (LinearProgressIndicator) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 and requests a rebind; a later executeBindings resets them to 0.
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
