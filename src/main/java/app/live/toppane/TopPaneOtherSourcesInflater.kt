/*
 * Inflates the top pane's other-sources layout into a TopPaneOtherSourcesBinding, passing the
 * inflater, optional parent and attach flag through unchanged.
 */
package app.live.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.TopPaneOtherSourcesBinding

object TopPaneOtherSourcesInflater: (LayoutInflater, ViewGroup?, Boolean) -> TopPaneOtherSourcesBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TopPaneOtherSourcesBinding.inflate(inflater, parent, attachToParent)
}
