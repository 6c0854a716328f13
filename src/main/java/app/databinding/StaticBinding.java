/*
 * Base for bindings with no layout variables. It registers zero local fields, accepts no variable
 * (setVariable returns false) and reports no field change. The data-binding machinery therefore
 * never has anything to update.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StaticBinding extends ViewDataBinding {

    protected StaticBinding(Object component, View view) {
        super(component, view, 0);
    }

    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
