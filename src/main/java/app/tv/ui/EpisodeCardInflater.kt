/*
 * Exposes EpisodeCardBinding.inflate as a function object, so code expecting a (LayoutInflater,
 * ViewGroup?, Boolean) factory can create episode cards.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.EpisodeCardBinding

internal object EpisodeCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> EpisodeCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): EpisodeCardBinding = EpisodeCardBinding.inflate(inflater, parent, attach)
}
