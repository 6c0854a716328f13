/*
 * Concrete binding for a list row, built on the elevated button binding. Its map puts a leading
 * image, title text, subtitle and trailing image in slots 1 to 4, behind the card root in slot 0,
 * and the constructor hands them to the inherited fields. Construction then tags the card and
 * queues a first rebind through the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class ListItemBinding extends ElevatedButtonBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.leadingImage, 1);
        sparseIntArray.put(R.id.text, 2);
        sparseIntArray.put(R.id.subtitle, 3);
        sparseIntArray.put(R.id.trailingImage, 4);
    }

    public ListItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, idMap));
    }

    private ListItemBinding(View view, Object[] bindings) {
        // leadingImage (slot 1) becomes iconView, and trailingImage (slot 4) becomes
        // trailingIconView. The subtitle (slot 3) is passed before the text (slot 2) because the
        // base constructor takes subtitle before title.
        super(null, view, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (AppCompatImageView) bindings[4]);
        this.cardView.setTag(null);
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
