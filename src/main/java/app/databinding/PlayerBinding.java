/*
 * Binds the player screen. The ID map assigns 22 view IDs to slots 1 through 22 of a 23-slot
 * array, and slot 0 holds the InterceptorConstraintLayout root. The constructor casts each slot to
 * its widget type and passes nineteen of them, together with the root, to the base class in its
 * parameter order; the two arrows and the divider are cast but kept only as locals. Tagging the
 * root and calling invalidateAll then start the dirty-flag cycle shared with the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

import fr.nextv.atv.exo_player.MyExoPlayerView;
import fr.nextv.atv.ui.views.HorizontalGrid;
import fr.nextv.atv.ui.views.InterceptorConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;
import fr.nextv.atv.ui.views.VodSlider;

public final class PlayerBinding extends BasePlayerBinding {
    /**
     * Every slot must be unique and below 23. Adding a view needs a new slot here, a larger count
     * in the constructor and a matching cast.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.playerView, 1);
        sparseIntArray.put(R.id.playerError, 2);
        sparseIntArray.put(R.id.mask, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.subtitle, 5);
        sparseIntArray.put(R.id.info, 6);
        sparseIntArray.put(R.id.bottomUi, 7);
        sparseIntArray.put(R.id.duration, 8);
        sparseIntArray.put(R.id.currentPosition, 9);
        sparseIntArray.put(R.id.slider, 10);
        sparseIntArray.put(R.id.actions, 11);
        sparseIntArray.put(R.id.playPause, 12);
        sparseIntArray.put(R.id.nextEpisode, 13);
        sparseIntArray.put(R.id.subtitles, 14);
        sparseIntArray.put(R.id.audio, 15);
        sparseIntArray.put(R.id.aspectRatio, 16);
        sparseIntArray.put(R.id.captionsCard, 17);
        sparseIntArray.put(R.id.divider, 18);
        sparseIntArray.put(R.id.captionsGrid, 19);
        sparseIntArray.put(R.id.arrowLeft, 20);
        sparseIntArray.put(R.id.arrowRight, 21);
        sparseIntArray.put(R.id.cardTitle, 22);
    }

    public PlayerBinding(View view) {
        // The count of 23 is the root in slot 0 plus the 22 mapped IDs.
        this(view, ViewDataBinding.mapBindings(null, view, 23, null, idMap));
    }

    private PlayerBinding(View view, Object[] bindings) {
        // The arguments run in alphabetical order of the base field names, not in slot order. For
        // example, actions (11), aspectRatio (16) and audio (15) come first, and the root (0) sits
        // between playerView (1) and slider (10). subtitle (5) is a MaterialTextView while
        // subtitles (14) is a MaterialButton, so swapping them fails with ClassCastException. mask
        // (3) is cast only to View, which any widget passes.
        super(null, view, (LinearLayoutCompat) bindings[11], (MaterialButton) bindings[16],
                (MaterialButton) bindings[15], (ConstraintLayout) bindings[7], (MaterialCardView) bindings[17],
                (VerticalGrid) bindings[19], (MaterialTextView) bindings[22], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[8], (HorizontalGrid) bindings[6], (View) bindings[3],
                (MaterialButton) bindings[13], (MaterialButton) bindings[12], (MaterialTextView) bindings[2],
                (MyExoPlayerView) bindings[1], (InterceptorConstraintLayout) bindings[0], (VodSlider) bindings[10],
                (MaterialTextView) bindings[5], (MaterialButton) bindings[14], (MaterialTextView) bindings[4]);
        // views the base class keeps no field for are still type-checked
        AppCompatImageView arrowLeft = (AppCompatImageView) bindings[20];
        // Like the other two locals, this cast fails with ClassCastException if the layout uses
        // another widget type under this ID.
        AppCompatImageView arrowRight = (AppCompatImageView) bindings[21];
        MaterialDivider divider = (MaterialDivider) bindings[18];
        // root is slot 0, the same view as the constructor argument, so its binding tag is cleared
        // before the R.id.dataBinding tag is set on it.
        this.root.setTag(null);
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
            // This returns true from construction until the first executeBindings pass clears the
            // flag.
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
