/*
 * Binds the placeholder card layout, which has nothing to bind. All behaviour comes from
 * PlainDataBinding.
 */
package app.databinding;

import android.view.View;

public final class PlaceholderVodCardBinding extends PlainDataBinding {

    public PlaceholderVodCardBinding(View root) {
        super(root);
    }
}
