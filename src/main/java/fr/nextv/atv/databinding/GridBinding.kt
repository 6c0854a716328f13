/*
 * A hand-written binding whose root is the grid layout's VerticalGrid itself. inflate never
 * attaches while inflating and adds the grid only when attach is true, so parent must then be
 * non-null.
 */
package fr.nextv.atv.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import flash.pro.next.R
import fr.nextv.atv.ui.views.VerticalGrid

class GridBinding(val grid: VerticalGrid) : ViewBinding {
    override fun getRoot() = grid

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            GridBinding(inflater.inflate(R.layout.grid, parent, false) as VerticalGrid).also { if (attach) parent!!.addView(it.grid) }
    }
}
