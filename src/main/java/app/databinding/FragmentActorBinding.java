package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

public final class FragmentActorBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final VerticalGridView grid;

    public FragmentActorBinding(ConstraintLayout root, VerticalGridView grid) {
        this.root = root;
        this.grid = grid;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
