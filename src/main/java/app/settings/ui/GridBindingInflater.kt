/*
 * Adapts GridBinding.inflate into a three-argument function value, so it can be passed wherever an
 * inflater function is expected.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.GridBinding

object GridBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, GridBinding> {
  override fun invoke(
    layout : LayoutInflater,
    parent : ViewGroup?,
    attach : Boolean
  ) = GridBinding.inflate(layout, parent, attach)
}
