package app.databinding;

import android.view.View;

import flash.pro.next.R;

/** A data binding whose layout binds no values: nothing is ever pending. */
public abstract class PlainDataBinding extends StaticBinding {

    protected PlainDataBinding(View root) {
        super(null, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
