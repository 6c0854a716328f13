package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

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
     * Parameters run icon, card, subtitle, text, trailing icon, which differs from the field
     * order. Subtitle and text share a type, so callers must keep this order.
     */
    public ElevatedButtonBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, MaterialTextView materialTextView, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView2) {
        // Zero observable fields are tracked.
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.cardView = materialCardView;
        this.subtitleView = materialTextView;
        this.textView = materialTextView2;
        this.trailingIconView = appCompatImageView2;
    }

    public static ElevatedButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // reads the mapper field; the value itself is not used
        DataBinderMapperImpl dataBinderMapperImpl = b_2.a;
        // The null binding component means none is supplied for this inflation. attachToParent is
        // passed through unchanged.
        return (ElevatedButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.elevated_button, viewGroup, attachToParent, null);
    }
}
