/*
 * Resolves a season card's season text and episode count text, hands them and the card to the base
 * binding, and tags the card with this binding. Its dirty flag is set when the binding is built
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class SeasonBinding extends SeasonBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.season, 1);
        sparseIntArray.put(R.id.episodeCount, 2);
    }

    public SeasonBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private SeasonBinding(View view, Object[] bindings) {
        // Here the root itself is the MaterialCardView in slot 0, so there is no separate root
        // cast. The episode count (2) comes before the season (1), and the last argument is null.
        super(view, (MaterialCardView) bindings[0], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], null);
        this.dirtyFlags = -1L;
        // Clears the card's plain tag; the binding itself is stored under R.id.dataBinding on the
        // next line.
        this.card.setTag(null);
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
