/*
 * Base binding for a card with leading text, a trailing image and trailing text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseLeadingTrailingBinding extends StaticBinding {

    public final AppCompatImageView trailing;

    public final MaterialCardView cardView;

    public final MaterialTextView leading;

    public final MaterialTextView trailingText;

    /**
     * The root view comes first and the component last. StaticBinding still receives the component
     * first.
     */
    protected BaseLeadingTrailingBinding(View view, AppCompatImageView trailing, MaterialCardView cardView,
            MaterialTextView leading, MaterialTextView trailingText, Object component) {
        super(component, view);
        this.trailing = trailing;
        this.cardView = cardView;
        this.leading = leading;
        this.trailingText = trailingText;
    }
}
