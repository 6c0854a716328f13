/*
 * Holds typed references to a card, a logo image and a title text in the caption_card layout, and
 * inflates that layout through the data binding runtime. Because the layout has no variables or
 * observed fields, both binding callbacks decline every request.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public abstract class CaptionCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageView logoView;

    public final MaterialTextView titleView;

    /**
     * The arguments arrive in a different order from the fields, and the trailing binding
     * component goes first to the super call; the 0 there means no observable fields are tracked,
     * which is why onFieldChange never has work to do.
     */
    public CaptionCardBinding(View view, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, MaterialTextView materialTextView, Object obj) {
        super(obj, view, 0);
        this.titleView = materialTextView;
        this.cardView = materialCardView;
        this.logoView = appCompatImageView;
    }

    public static CaptionCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal builds the binding for caption_card, and the cast assumes the runtime
        // returns a subclass of this type for that layout.
        return (CaptionCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.caption_card, viewGroup, attachToParent, null);
    }

    // the layout declares no variables and observes no fields
    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // A false result tells the runtime that the variable ID was not consumed.
        return false;
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
