/*
 * Base for the multi_view binding. DataBinderMapperImpl builds that binding from several roots,
 * but this constructor passes one view to StaticBinding.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseMultiViewBinding extends StaticBinding {

    public final MaterialCardView cardView;

    public final MaterialTextView textView;

    public final MaterialTextView text;

    /**
     * The component comes last here, after the three views.
     */
    protected BaseMultiViewBinding(View view, MaterialCardView cardView, MaterialTextView textView,
            MaterialTextView text, Object component) {
        super(component, view);
        this.cardView = cardView;
        this.textView = textView;
        this.text = text;
    }
}
