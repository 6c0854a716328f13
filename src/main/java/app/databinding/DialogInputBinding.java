/*
 * Plain view binding for dialog_input, built without the data-binding mapper. It finds a title, an
 * input field and a submit button by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import flash.pro.next.R;

public final class DialogInputBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final EditText input;
    public final Button submit;

    private DialogInputBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, so any of these fields can
        // be null.
        title = rootView.findViewById(R.id.title);
        input = rootView.findViewById(R.id.input);
        submit = rootView.findViewById(R.id.submit);
    }

    public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root when asked, so the root gets layout
        // params from parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogInputBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
