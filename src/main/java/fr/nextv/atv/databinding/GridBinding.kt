package fr.nextv.atv.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import flash.pro.next.R
import fr.nextv.atv.ui.views.VerticalGrid
import viewbinding.RootBinding

class GridBinding(val grid: VerticalGrid) : RootBinding {
    override fun getRoot() = grid

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            GridBinding(inflater.inflate(R.layout.grid, parent, false) as VerticalGrid).also { if (attach) parent!!.addView(it.grid) }
    }
}
