package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import flash.pro.next.R;

/** The settings rows: a title, and what the row's layout holds of subtitle, icon and switch. */
public abstract class SettingsButtonBinding extends StaticBinding {
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.subtitle, 2);
        idMap.put(R.id.image, 3);
        idMap.put(R.id.toggle, 4);
    }

    public final TextView title;

    public final TextView subtitle;

    public final ImageView icon;

    public final CompoundButton toggle;

    protected SettingsButtonBinding(View view) {
        this(view, mapBindings(null, view, 5, null, idMap));
    }

    private SettingsButtonBinding(View view, Object[] bindings) {
        super(null, view);
        title = (TextView) bindings[1];
        subtitle = (TextView) bindings[2];
        icon = (ImageView) bindings[3];
        toggle = (CompoundButton) bindings[4];
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
    }

    // no variables: the items set the views
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
