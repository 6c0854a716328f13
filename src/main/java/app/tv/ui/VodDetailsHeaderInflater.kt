/*
 * Inflates the vod_details_header layout and binds it, adding the view to the parent itself only
 * when attach is true.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import flash.pro.next.R
import fr.nextv.atv.databinding.VodDetailsHeaderBinding

internal object VodDetailsHeaderInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> VodDetailsHeaderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): VodDetailsHeaderBinding {
        // Passing parent with attachToRoot false lets the view get layout params from it while
        // keeping the view as the root; attach=true requires a non-null parent.
        val view = inflater.inflate(R.layout.vod_details_header, parent, false)
        if (attach) {
            parent!!.addView(view)
        }
        return VodDetailsHeaderBinding.bind(view)
    }
}
