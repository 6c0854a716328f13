/*
 * Holds the adaptive_channel_card views: cover and logo images, a fallback text, a progress bar
 * and a title. Its static inflate builds it through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public abstract class AdaptiveChannelCardBinding extends StaticBinding {

    public final AppCompatImageView cover;

    public final MaterialTextView fallbackText;

    public final AppCompatImageView logo;

    public final LinearProgressIndicator progress;

    public final MaterialTextView title;

    /**
     * The views follow the component and root in alphabetical order of field name. The two image
     * views share a type, so swapping them still compiles.
     */
    protected AdaptiveChannelCardBinding(Object component, View view, AppCompatImageView cover,
            MaterialTextView fallbackText, AppCompatImageView logo, LinearProgressIndicator progress,
            MaterialTextView title) {
        super(component, view);
        this.cover = cover;
        this.fallbackText = fallbackText;
        this.logo = logo;
        this.progress = progress;
        this.title = title;
    }

    public static AdaptiveChannelCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The runtime builds the class registered for this layout (PosterCardBinding) and checks
        // the root tag. With attachToParent true the root joins viewGroup. The cast requires a
        // subtype.
        return (AdaptiveChannelCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adaptive_channel_card, viewGroup, attachToParent, null);
    }
}
