/*
 * Inflates the vod_header_action layout and binds it, adding the view to the parent itself only
 * when attach is true.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import flash.pro.next.R
import fr.nextv.atv.databinding.VodHeaderActionBinding

internal object VodHeaderActionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> VodHeaderActionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): VodHeaderActionBinding {
        // Passing parent with attachToRoot false keeps the view as the root; attach=true requires
        // a non-null parent.
        val view = inflater.inflate(R.layout.vod_header_action, parent, false)
        if (attach) {
            parent!!.addView(view)
        }
        return VodHeaderActionBinding.bind(view)
    }
}
