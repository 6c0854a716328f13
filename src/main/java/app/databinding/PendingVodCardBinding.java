/*
 * Binds the pending card layout, which has nothing to bind. All behaviour comes from
 * PlainDataBinding.
 */
package app.databinding;

import android.view.View;

public final class PendingVodCardBinding extends PlainDataBinding {

    public PendingVodCardBinding(View root) {
        super(root);
    }
}
