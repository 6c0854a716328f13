/*
 * Binds a row made of a title and a horizontal grid inside a LinearLayout root. The views are
 * found by id once, in the constructor. inflate goes through the data-binding inflation and casts
 * the result to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import flash.pro.next.R;

import fr.nextv.atv.ui.views.HorizontalGrid;

public final class SimpleRowViewBinding extends PlainDataBinding {
    public final LinearLayout container;

    public final TextView title;

    public final HorizontalGrid grid;

    public SimpleRowViewBinding(View root) {
        super(root);
        // The root must itself be the LinearLayout, or this cast fails.
        container = (LinearLayout) root;
        // findViewById returns null when the layout lacks the id, so title and grid can be null.
        title = root.findViewById(R.id.title);
        grid = root.findViewById(R.id.grid);
    }

    public static SimpleRowViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return (SimpleRowViewBinding) inflateInternal(inflater, R.layout.simple_row_view, parent, attach, null);
    }
}
