/*
 * Resolves a single text view from an inflated view whose root is a ConstraintLayout, passes it to
 * the DialogTextBinding base and tags the root with this binding. Each call to invalidateAll sets
 * the dirty flag and requests a rebind. executeBindings only clears the flag, since it binds no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class TextBinding extends DialogTextBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 1);
    }

    public TextBinding(View view) {
        // Two slots: the root in slot 0 and the text view in slot 1.
        this(view, mapBindings(null, view, 2, null, viewsWithIds));
    }

    private TextBinding(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[1]);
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
        // Flags are written under the binding's lock, so executeBindings and hasPendingBindings
        // never see a partial update.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
