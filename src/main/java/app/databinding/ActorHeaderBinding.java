/*
 * Holds an actor header's views: a name, dates and a biography text, plus a poster image. All are
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActorHeaderBinding extends StaticBinding {

    public final MaterialTextView biography;

    public final MaterialTextView name;

    public final ShapeableImageView poster;

    public final MaterialTextView dates;

    /**
     * The component and root come first and go straight to StaticBinding.
     */
    protected ActorHeaderBinding(Object component, View view, MaterialTextView biography,
            MaterialTextView name, ShapeableImageView poster, MaterialTextView dates) {
        super(component, view);
        this.biography = biography;
        this.name = name;
        this.poster = poster;
        this.dates = dates;
    }
}
