/*
 * Exposes SimpleRowViewBinding.inflate as a function object, so code expecting a (LayoutInflater,
 * ViewGroup?, Boolean) factory can create simple rows.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SimpleRowViewBinding

internal object SimpleRowViewInflater : (LayoutInflater, ViewGroup?, Boolean) -> SimpleRowViewBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): SimpleRowViewBinding {
        return SimpleRowViewBinding.inflate(inflater, parent, attach)
    }
}
