/*
 * Supplies the top live panel's view binding: invoking this singleton inflates
 * FragmentLiveTopPanelBinding with the given inflater, parent and attach flag.
 */
package app.live.toppane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.FragmentLiveTopPanelBinding

object LiveTopPanelInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopPanelBinding {

	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
		FragmentLiveTopPanelBinding.inflate(inflater, parent, attachToParent)
}
