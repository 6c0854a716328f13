/*
 * Inflates the top pane's EPG layout into a TopPaneEpgBinding, forwarding the inflater, optional
 * parent and attach flag unchanged.
 */
package app.live.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.TopPaneEpgBinding

object TopPaneEpgInflater: (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding {

	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
		TopPaneEpgBinding.inflate(inflater, parent, attachToParent)
}
