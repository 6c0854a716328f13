/*
 * Finds a title text, three slider buttons and a submit button in an inflated view, passes them to
 * the base binding and tags the root view with this binding. The dirty flag is set when the
 * binding is built and cleared by executeBindings, which writes no values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.ElevatedButton;
import fr.nextv.atv.ui.views.SliderButton;

public final class ButtonsBinding extends ButtonsBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.day, 2);
        sparseIntArray.put(R.id.hour, 3);
        sparseIntArray.put(R.id.duration, 4);
        sparseIntArray.put(R.id.submit, 5);
    }

    public ButtonsBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewsWithIds));
    }

    private ButtonsBinding(View view, Object[] bindings) {
        // The base constructor takes the views in a different order from their slots: day (2),
        // duration (4), hour (3), submit (5), then title (1). Any edit to the id map must be
        // matched by the casts here.
        super(null, view, (SliderButton) bindings[2], (SliderButton) bindings[4], (SliderButton) bindings[3], (ElevatedButton) bindings[5], (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with 1 and asks for a rebind, so the binding starts out
        // pending.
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
