/*
 * Resolves the card, the image, the title text and the subtitle text of an inflated view into
 * typed fields of the base binding and registers itself on the root view. Its flag only tracks
 * whether a rebind is pending, and executeBindings clears it without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class CardBinding extends ActorCardBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card, 1);
        sparseIntArray.put(R.id.img, 2);
        sparseIntArray.put(R.id.text, 3);
        sparseIntArray.put(R.id.subtitle, 4);
    }

    public CardBinding(View view) {
        // Five slots: the root at index 0 and the four mapped ids at 1 to 4.
        this(view, mapBindings(null, view, 5, null, viewsWithIds));
    }

    private CardBinding(View view, Object[] bindings) {
        // This base constructor has no leading null and ends with null. The views go in as image
        // (2), card (1), subtitle (4), then text (3).
        super(view, (AppCompatImageView) bindings[2], (MaterialCardView) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], null);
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
