/*
 * Binds a layout made of a single text view. With no ID map, mapBindings returns a one-slot array
 * whose slot 0 is the root itself, and that root becomes the base class textView. The dirty flag
 * is 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class HeaderTextBinding extends BaseHeaderTextBinding {
    public long dirtyFlags = -1;

    public HeaderTextBinding(View view) {
        super(null, view, (MaterialTextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        // textView is the root, so this call clears the root's binding tag.
        this.textView.setTag(null);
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
