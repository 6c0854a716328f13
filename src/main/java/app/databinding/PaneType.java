/*
 * Base for a pane binding that holds two horizontal grids, one of channels and one of groups. The
 * subclass supplies both, and they are fixed after construction.
 */
package app.databinding;

import android.view.View;

import fr.nextv.atv.ui.views.HorizontalGrid;

public abstract class PaneType extends StaticBinding {

    public final HorizontalGrid channels;

    public final HorizontalGrid groups;

    protected PaneType(Object component, View view, HorizontalGrid channels, HorizontalGrid groups) {
        super(component, view);
        this.channels = channels;
        this.groups = groups;
    }
}
