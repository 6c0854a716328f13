/*
 * Base binding for a grid item: an image, a title, a description and a nested VerticalGrid, all
 * fixed at construction.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fr.nextv.atv.ui.views.VerticalGrid;

public abstract class BaseGridItemBinding extends StaticBinding {

    public final MaterialTextView description;

    public final VerticalGrid grid;

    public final ShapeableImageView img;

    public final MaterialTextView title;

    /**
     * The views follow the component and root in alphabetical order. The two text views can be
     * swapped without a compile error.
     */
    protected BaseGridItemBinding(Object component, View view, MaterialTextView description,
            VerticalGrid grid, ShapeableImageView img, MaterialTextView title) {
        super(component, view);
        this.description = description;
        this.grid = grid;
        this.img = img;
        this.title = title;
    }
}
