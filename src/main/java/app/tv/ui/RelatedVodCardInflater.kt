/*
 * Exposes RelatedVodCardBinding.inflate as a function object, so code expecting a (LayoutInflater,
 * ViewGroup?, Boolean) factory can create related-title cards.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.RelatedVodCardBinding

internal object RelatedVodCardInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RelatedVodCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): RelatedVodCardBinding {
        return RelatedVodCardBinding.inflate(inflater, parent, attach)
    }
}
