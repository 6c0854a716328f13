/*
 * Binds the ranked card layout, which has nothing to bind. All behaviour comes from
 * PlainDataBinding.
 */
package app.databinding;

import android.view.View;

public final class RankedVodCardBinding extends PlainDataBinding {

    public RankedVodCardBinding(View root) {
        super(root);
    }
}
