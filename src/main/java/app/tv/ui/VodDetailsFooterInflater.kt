/*
 * Exposes VodDetailsFooterBinding.inflate as a function object, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) factory can create the details footer.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.VodDetailsFooterBinding

internal object VodDetailsFooterInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> VodDetailsFooterBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): VodDetailsFooterBinding {
        return VodDetailsFooterBinding.inflate(inflater, parent, attach)
    }
}
