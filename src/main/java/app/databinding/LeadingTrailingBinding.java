/*
 * Binds a card layout with a leading text, a trailing text and a trailing image. The constructor
 * maps the views into four slots, with the card as root in slot 0, and passes them to the base
 * class before tagging the root and starting the dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class LeadingTrailingBinding extends BaseLeadingTrailingBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.leading, 1);
        sparseIntArray.put(R.id.trailingText, 2);
        sparseIntArray.put(R.id.trailing, 3);
    }

    public LeadingTrailingBinding(View view) {
        // The count of 4 is the root plus the three mapped IDs.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    private LeadingTrailingBinding(View view, Object[] bindings) {
        // The base parameters run trailing image (slot 3), card (slot 0), leading view (slot 1)
        // and trailing text (slot 2). The view with the leading ID is cast to MaterialTextView, so
        // it must be a text view in the layout.
        super(view, (AppCompatImageView) bindings[3], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2], null);
        // cardView is the slot 0 root, so clearing its tag and setting the R.id.dataBinding tag
        // below both act on the same view.
        this.cardView.setTag(null);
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
