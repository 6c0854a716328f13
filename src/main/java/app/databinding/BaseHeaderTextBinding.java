/*
 * Base binding whose single view besides the root is one text view, set once.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class BaseHeaderTextBinding extends StaticBinding {

    public final MaterialTextView textView;

    protected BaseHeaderTextBinding(Object component, View view, MaterialTextView textView) {
        super(component, view);
        this.textView = textView;
    }
}
