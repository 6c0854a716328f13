/*
 * Inflates the top pane's EPG card layout as a TopPaneEpgCardBinding, passing the inflater, parent
 * and attach flag straight through.
 */
package app.live.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.TopPaneEpgCardBinding

object TopPaneEpgCardInflater:(LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgCardBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TopPaneEpgCardBinding.inflate(inflater, parent,  attachToParent)
}
