/*
 * Binds a layout that inflates to several root views at once. mapBindings walks every root into
 * one three-slot array, and the first root becomes the binding's root. Each root is tagged with
 * this binding so that any of them leads back to it, and the dirty-flag cycle runs as in the
 * single-root bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class MultiViewBinding extends BaseMultiViewBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Only the text view is found by ID. Slots 0 and 1 are not in the map, so mapBindings
        // fills them from the views' binding tags.
        sparseIntArray.put(R.id.text, 2);
    }

    public MultiViewBinding(View[] viewArr) {
        this(viewArr, mapViews(viewArr));
    }

    private MultiViewBinding(View[] viewArr, Object[] objArr) {
        // Slot 0 becomes cardView and slot 1 becomes textView, and both have their tags cleared
        // below; slot 2 goes to the base class as a second text view. An empty array throws
        // ArrayIndexOutOfBoundsException at viewArr[0].
        super(viewArr[0], (MaterialCardView) objArr[0], (MaterialTextView) objArr[1], (MaterialTextView) objArr[2], null);
        this.cardView.setTag(null);
        this.textView.setTag(null);
        // Tagging every root, not just the first, lets a lookup from any root view find this
        // binding.
        for (View view : viewArr) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // collects the bound views of every root view into one array
    private static Object[] mapViews(View[] viewArr) {
        return ViewDataBinding.mapBindings(null, viewArr, 3, null, idMap);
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
