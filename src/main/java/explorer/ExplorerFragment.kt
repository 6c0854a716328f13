/*
 * A channels pane in the vertical_grid layout that shows its grid and, once its binding exists,
 * runs action kind 14 with the live TV view model.
 */
package explorer

import app.actions.ActionLambda
import app.databinding.VerticalGridBinding
import androidx.databinding.DataBindingUtil
import flash.pro.next.R
import fr.nextv.atv.scenes.live.liveTv
import livetv.ChannelsPane

// Each time it opens it loads the channels again (ExplorerJob)
class ExplorerFragment : ChannelsPane<VerticalGridBinding>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.vertical_grid, parent, attach) },
    { it.grid },
) {
    override fun onBindingCreated(binding: VerticalGridBinding) {
        // The view model is wrapped in lazy, so it is looked up through the activity only when the
        // action reads it.
        ActionLambda(14, this, lazy { liveTv }).invoke()
    }
}
