/*
 * Exposes SeasonCardBinding.inflate as a function object, so code expecting a (LayoutInflater,
 * ViewGroup?, Boolean) factory can create season cards.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.SeasonCardBinding

internal object SeasonCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> SeasonCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): SeasonCardBinding = SeasonCardBinding.inflate(inflater, parent, attach)
}
