/*
 * Base binding for an EPG item card: an image and texts for hour, title and subtitle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EpgItemBindingBase extends StaticBinding {

    public final MaterialCardView card;

    public final MaterialTextView hour;

    public final AppCompatImageView image;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    /**
     * The views follow the component and root in alphabetical order. The three text views share a
     * type, so a swapped order still compiles.
     */
    protected EpgItemBindingBase(Object component, View view, MaterialCardView card, MaterialTextView hour,
            AppCompatImageView image, MaterialTextView subtitle, MaterialTextView title) {
        super(component, view);
        this.card = card;
        this.hour = hour;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }
}
