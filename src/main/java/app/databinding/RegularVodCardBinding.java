/*
 * Binds the regular card layout, which has nothing to bind. All behaviour comes from
 * PlainDataBinding.
 */
package app.databinding;

import android.view.View;

public final class RegularVodCardBinding extends PlainDataBinding {

    public RegularVodCardBinding(View root) {
        super(root);
    }
}
