/*
 * Binds a person screen layout. Six IDs (name, poster, subtitle, a bio card, the bio text and a
 * source label) fill slots 1 to 6 of a seven-slot array behind the root ConstraintLayout. Four of
 * them reach the base class, while the bio card and the source label are cast but kept only as
 * locals. After tagging the root, the binding starts its dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class PersonBinding extends ActorHeaderBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.name, 1);
        sparseIntArray.put(R.id.poster, 2);
        sparseIntArray.put(R.id.subtitle, 3);
        sparseIntArray.put(R.id.bioCard, 4);
        sparseIntArray.put(R.id.bio, 5);
        sparseIntArray.put(R.id.source, 6);
    }

    public PersonBinding(View view) {
        // The count of 7 is the root plus the six IDs in idMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, idMap));
    }

    private PersonBinding(View view, Object[] bindings) {
        // The base order is bio text (slot 5) first, then name (1), poster (2) and subtitle (3).
        super(null, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[1],
                (ShapeableImageView) bindings[2], (MaterialTextView) bindings[3]);
        // views the base class keeps no field for are still type-checked
        MaterialCardView bioCard = (MaterialCardView) bindings[4];
        // Each cast throws ClassCastException if the layout's view under that ID is of another
        // class. A missing ID leaves its slot null, which the cast lets through.
        MaterialTextView source = (MaterialTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
