/*
 * Inflates the top pane's information layout into a TopPaneInfoBinding, forwarding the inflater,
 * optional parent and attach flag unchanged.
 */
package app.live.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.TopPaneInfoBinding

object TopPaneInfoInflater: (LayoutInflater, ViewGroup?, Boolean) -> TopPaneInfoBinding {

	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
		TopPaneInfoBinding.inflate(inflater, parent, attachToParent)
}
