package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public final class EpgItemBinding extends EpgItemBindingBase {

    /**
     * Six ids fill slots 1–6 and slot 0 is the ConstraintLayout root, which makes 7 slots.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hour, 1);
        sparseIntArray.put(R.id.card, 2);
        sparseIntArray.put(R.id.epgName, 3);
        sparseIntArray.put(R.id.image, 4);
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(R.id.subtitle, 6);
    }

    public EpgItemBinding(View view) {
        Object[] bindings = androidx.databinding.e_2.l0(view, 7, null, viewsWithIds);
        // Arguments follow the base constructor, not the slot order: card 2, hour 1, image 4,
        // subtitle 6, title 5.
        super(null, view, (MaterialCardView) bindings[2], (MaterialTextView) bindings[1], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final void e0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h0() {
        // Reports pending work while any flag bit is set, that is, until e0 clears it.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        m0();
    }
}
