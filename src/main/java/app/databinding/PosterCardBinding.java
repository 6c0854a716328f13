/*
 * Binds a poster card layout. Six IDs fill slots 1 to 6 behind the root ConstraintLayout in slot
 * 0: a card, a cover image, a fallback text, a logo, a progress indicator and a title. Five of
 * them go to the base class in slot order 2 to 6, while the card is cast and kept only as a local.
 * Tagging the root and calling invalidateAll then start the dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class PosterCardBinding extends AdaptiveChannelCardBinding {
    /**
     * For example, R.id.progress resolves to slot 5, which the constructor casts to
     * LinearProgressIndicator. Every slot must stay below the count of 7.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.card, 1);
        sparseIntArray.put(R.id.cover, 2);
        sparseIntArray.put(R.id.fallbackText, 3);
        sparseIntArray.put(R.id.logo, 4);
        sparseIntArray.put(R.id.progress, 5);
        sparseIntArray.put(R.id.title, 6);
    }

    public PosterCardBinding(View view) {
        // The count of 7 is the root plus the six IDs in idMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, idMap));
    }

    private PosterCardBinding(View view, Object[] bindings) {
        // The base arguments follow slots 2 through 6 directly. Renumbering an ID in the map
        // therefore moves it to another cast, and a ClassCastException follows when the widget
        // types differ.
        super(null, view, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3],
                (AppCompatImageView) bindings[4], (LinearProgressIndicator) bindings[5],
                (MaterialTextView) bindings[6]);
        // the card has no field in the base class but is still type-checked
        MaterialCardView card = (MaterialCardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with 1 and schedules the first binding pass.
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
            // This returns true from construction until executeBindings resets the flag.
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
