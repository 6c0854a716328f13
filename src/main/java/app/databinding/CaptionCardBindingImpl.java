/*
 * Concrete binding for caption_card. The constructor collects the views through mapBindings and
 * hands them to CaptionCardBinding. The layout has no variables, so executeBindings only clears
 * the dirty flag that invalidateAll sets. Both steps run under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class CaptionCardBindingImpl extends CaptionCardBinding {
    /**
     * Maps view ids to slots in the mapBindings array: logo to 1 and title to 2. Slot 0 is filled
     * from the root's layout tag.
     */
    public static final SparseIntArray idMap;
    /**
     * Starts with every bit set, so bindings count as pending until executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.logo, 1);
        sparseIntArray.put(R.id.title, 2);
    }

    public CaptionCardBindingImpl(View view) {
        // 3 is the slot count: root, logo and title.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, idMap));
    }

    private CaptionCardBindingImpl(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0], (MaterialTextView) bindings[2], null);
        // Clears the layout tag the mapper checked once the views are mapped.
        this.cardView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the runtime find it from the
        // view again.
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
            // Any nonzero value marks bindings pending. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
