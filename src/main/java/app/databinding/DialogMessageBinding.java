/*
 * Plain view binding for dialog_message, looked up by id once in the constructor. It holds an
 * icon, a title, a message, and ok and cancel buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import flash.pro.next.R;

public final class DialogMessageBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final Button ok;
    public final Button cancel;

    private DialogMessageBinding(View rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null rather than failing here.
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        message = rootView.findViewById(R.id.message);
        ok = rootView.findViewById(R.id.ok);
        cancel = rootView.findViewById(R.id.cancel);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent without joining it. With attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogMessageBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
