/*
 * Base binding for a form: slider buttons for day, hour and duration, a title and a submit button.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import fr.nextv.atv.ui.views.ElevatedButton;
import fr.nextv.atv.ui.views.SliderButton;

public abstract class ButtonsBindingBase extends StaticBinding {

    public final SliderButton day;

    public final SliderButton duration;

    public final SliderButton hour;

    public final ElevatedButton submit;

    public final MaterialTextView title;

    /**
     * The arguments follow alphabetical field order. The three SliderButtons share a type, so
     * swapping them still compiles.
     */
    protected ButtonsBindingBase(Object component, View view, SliderButton day, SliderButton duration,
            SliderButton hour, ElevatedButton submit, MaterialTextView title) {
        super(component, view);
        this.day = day;
        this.duration = duration;
        this.hour = hour;
        this.submit = submit;
        this.title = title;
    }
}
