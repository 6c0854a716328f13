/*
 * Base for a season card binding: a card view with text views for the season and its episode
 * count, all supplied by the subclass. The component argument comes last here but is passed first
 * to StaticBinding.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SeasonBindingBase extends StaticBinding {

    public final MaterialCardView card;

    public final MaterialTextView episodeCount;

    public final MaterialTextView season;

    protected SeasonBindingBase(View view, MaterialCardView card, MaterialTextView episodeCount,
            MaterialTextView season, Object component) {
        super(component, view);
        this.card = card;
        this.episodeCount = episodeCount;
        this.season = season;
    }
}
