/*
 * Base binding for a channel cover: cover and logo images, texts for title, subtitle and
 * description, a progress bar, and a horizontal grid of info icons.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.nextv.atv.ui.views.HorizontalGrid;

public abstract class ChannelCoverBindingBase extends StaticBinding {

    public final HorizontalGrid channelInfoIcons;

    public final AppCompatImageView cover;

    public final MaterialTextView description;

    public final AppCompatImageView logo;

    public final LinearProgressIndicator progress;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    /**
     * The views follow the component and root in alphabetical order of field name. The three text
     * views or the two image views can be swapped without a compile error.
     */
    protected ChannelCoverBindingBase(Object component, View view, HorizontalGrid channelInfoIcons,
            AppCompatImageView cover, MaterialTextView description, AppCompatImageView logo,
            LinearProgressIndicator progress, MaterialTextView subtitle, MaterialTextView title) {
        super(component, view);
        this.channelInfoIcons = channelInfoIcons;
        this.cover = cover;
        this.description = description;
        this.logo = logo;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }
}
