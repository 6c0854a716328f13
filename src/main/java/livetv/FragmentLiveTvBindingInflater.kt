/*
 * Singleton function object that inflates FragmentLiveTvBinding, with the same (LayoutInflater,
 * ViewGroup?, Boolean) shape as the dialog inflaters.
 */
package livetv

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLiveTvBinding

object FragmentLiveTvBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTvBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLiveTvBinding =
        FragmentLiveTvBinding.inflate(inflater, parent, attachToParent)
}
