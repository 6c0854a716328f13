/*
 * Holds the actor_card views, an image, a card and two texts, in final fields. Instances come from
 * the static inflate through the data-binding runtime.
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

public abstract class ActorCardBinding extends StaticBinding {

    public final AppCompatImageView img;

    public final MaterialCardView card;

    public final MaterialTextView subtitle;

    public final MaterialTextView text;

    /**
     * Here the root view comes first and the component last, the reverse of the order passed to
     * StaticBinding.
     */
    protected ActorCardBinding(View view, AppCompatImageView img, MaterialCardView card,
            MaterialTextView subtitle, MaterialTextView text, Object component) {
        super(component, view);
        this.img = img;
        this.card = card;
        this.subtitle = subtitle;
        this.text = text;
    }

    public static ActorCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The runtime builds the class registered for actor_card in DataBinderMapperImpl after
        // checking the root tag. The cast requires that class to extend this one.
        return (ActorCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.actor_card, viewGroup, attachToParent, null);
    }
}
