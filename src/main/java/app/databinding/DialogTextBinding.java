/*
 * Data binding for dialog_text with a single text view. inflate goes through the runtime, which
 * builds the class registered for dialog_text (TextBinding), and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import flash.pro.next.R;

public abstract class DialogTextBinding extends StaticBinding {

    public final MaterialTextView text;

    protected DialogTextBinding(Object component, View view, MaterialTextView text) {
        super(component, view);
        this.text = text;
    }

    public static DialogTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (DialogTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_text, viewGroup, attachToParent, null);
    }
}
