/*
 * Stateless function object that inflates GridBinding, passing the inflater, optional parent and
 * attach flag straight through.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.nextv.atv.databinding.GridBinding

object GridBindingInflater2 : (LayoutInflater, ViewGroup?, Boolean) -> GridBinding {
    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, forParentView: Boolean): GridBinding {
        return GridBinding.inflate(layoutInflater, container, forParentView)
    }
}
