/*
 * Resolves an EPG entry's hour text, card, image, title and subtitle from an inflated view into
 * the base binding and tags the root with this binding. Its dirty flag starts at -1 and becomes 1
 * when invalidateAll runs at the end of the constructor. It drops to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class EpgItemBinding extends EpgItemBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hour, 1);
        sparseIntArray.put(R.id.card, 2);
        sparseIntArray.put(R.id.epgName, 3);
        sparseIntArray.put(R.id.image, 4);
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(R.id.subtitle, 6);
    }

    public EpgItemBinding(View view) {
        this(view, mapBindings(null, view, 7, null, viewsWithIds));
    }

    private EpgItemBinding(View view, Object[] bindings) {
        // The order here is card (2), hour (1), image (4), subtitle (6), title (5), as the base
        // constructor expects.
        super(null, view, (MaterialCardView) bindings[2], (MaterialTextView) bindings[1], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll comes last, so the binding is fully built and attached to its view before
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all that executeBindings does: it reads no variables and writes no
        // view.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any flag bit is set, that is, until executeBindings clears it.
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
