package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public abstract class ElevatedButtonBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageView iconView;

    public final AppCompatImageView trailingIconView;

    public final MaterialTextView textView;

    public final MaterialTextView subtitleView;

    /**
     * The parameter order (leading icon, card, subtitle, title, trailing icon) differs from the
     * field order, so subclasses must pass views in exactly this sequence; swapping the two text
     * views would still compile and would bind each field to the other view.
     */
    public ElevatedButtonBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, MaterialTextView materialTextView, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView2) {
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.cardView = materialCardView;
        this.subtitleView = materialTextView;
        this.textView = materialTextView2;
        this.trailingIconView = appCompatImageView2;
    }

    public static ElevatedButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ElevatedButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.elevated_button, viewGroup, attachToParent, null);
    }

    // the layout declares no variables and observes no fields
    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // A false result tells the runtime that the variable ID was not consumed.
        return false;
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever marks this binding dirty.
        return false;
    }
}
