/*
 * Binds the header layout, which has no variables. The constructor stores the binding on the root
 * view under R.id.dataBinding. bind() looks the view up against R.layout.header and casts the
 * result to this class.
 */
package app.databinding;

import android.view.View;

import flash.pro.next.R;

public final class HeaderBinding extends StaticBinding {

    public HeaderBinding(View view) {
        super(null, view);
        view.setTag(R.id.dataBinding, this);
    }

    public static HeaderBinding bind(View view) {
        return (HeaderBinding) bind(null, view, R.layout.header);
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
    }
}
