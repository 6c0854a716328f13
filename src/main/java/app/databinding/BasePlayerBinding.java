/*
 * Base binding for the player screen, holding twenty views. They include the player view and
 * slider, playback, audio, subtitle and next-episode buttons, texts for title, position, duration
 * and errors, and a captions card with its grid. The constructor only stores each argument in its
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fr.nextv.atv.exo_player.MyExoPlayerView;
import fr.nextv.atv.ui.views.HorizontalGrid;
import fr.nextv.atv.ui.views.InterceptorConstraintLayout;
import fr.nextv.atv.ui.views.VerticalGrid;
import fr.nextv.atv.ui.views.VodSlider;

public abstract class BasePlayerBinding extends StaticBinding {

    public final LinearLayoutCompat actions;

    public final MaterialButton aspectRatio;

    public final MaterialButton audio;

    public final ConstraintLayout bottomUi;

    public final MaterialCardView captionsCard;

    public final VerticalGrid captionsGrid;

    public final MaterialTextView cardTitle;

    public final MaterialTextView currentPosition;

    public final MaterialTextView duration;

    public final HorizontalGrid info;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View mask;

    public final MaterialButton nextEpisode;

    public final MaterialButton playPause;

    public final MaterialTextView playerError;

    public final MyExoPlayerView playerView;

    /**
     * Separate from the view handed to StaticBinding. It is whatever InterceptorConstraintLayout
     * the subclass passes.
     */
    public final InterceptorConstraintLayout root;

    public final VodSlider slider;

    /**
     * A text view, not to be confused with the subtitles button below, whose name differs by one
     * letter.
     */
    public final MaterialTextView subtitle;

    public final MaterialButton subtitles;

    public final MaterialTextView title;

    /**
     * The twenty views follow the component and root in alphabetical order of field name. Several
     * share a type, such as five MaterialButtons and six MaterialTextViews, so a swapped pair
     * compiles and binds the wrong views.
     */
    protected BasePlayerBinding(Object component, View view, LinearLayoutCompat actions,
            MaterialButton aspectRatio, MaterialButton audio, ConstraintLayout bottomUi,
            MaterialCardView captionsCard, VerticalGrid captionsGrid, MaterialTextView cardTitle,
            MaterialTextView currentPosition, MaterialTextView duration, HorizontalGrid info, View mask,
            MaterialButton nextEpisode, MaterialButton playPause, MaterialTextView playerError,
            MyExoPlayerView playerView, InterceptorConstraintLayout root, VodSlider slider,
            MaterialTextView subtitle, MaterialButton subtitles, MaterialTextView title) {
        // The component and root go to StaticBinding before any field is set.
        super(component, view);
        this.actions = actions;
        this.aspectRatio = aspectRatio;
        this.audio = audio;
        this.bottomUi = bottomUi;
        this.captionsCard = captionsCard;
        this.captionsGrid = captionsGrid;
        this.cardTitle = cardTitle;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.info = info;
        this.mask = mask;
        this.nextEpisode = nextEpisode;
        this.playPause = playPause;
        this.playerError = playerError;
        this.playerView = playerView;
        this.root = root;
        this.slider = slider;
        this.subtitle = subtitle;
        this.subtitles = subtitles;
        this.title = title;
    }
}
