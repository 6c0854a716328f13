/*
 * View holders for the live TV screens. Each one wraps a view and takes its children by id through
 * child(). A companion Inflater pairs its layout with its constructor, so callers inflate through
 * the companion. FragmentActorBinding is the exception: it receives views that were already found.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import flash.pro.next.R
import fr.nextv.atv.databinding.Inflater
import fr.nextv.atv.databinding.LiveBinding
import fr.nextv.atv.ui.views.HorizontalGrid
import fr.nextv.atv.ui.views.VerticalGrid

class FragmentLiveTvBinding(view: View) : LiveBinding(view) {
    val title: TextView = child(R.id.title)

    companion object : Inflater<FragmentLiveTvBinding>(R.layout.fragment_live_tv, ::FragmentLiveTvBinding)
}

class FragmentChannelGridBinding(view: View) : LiveBinding(view) {
    /**
     * The layout's root must itself be the grid, or this cast fails with ClassCastException.
     */
    val grid = view as VerticalGrid

    init {
        // Runs at construction, so every grid built through this binding shows four channels per
        // row.
        grid.setNumColumns(4)
    }

    companion object : Inflater<FragmentChannelGridBinding>(R.layout.vertical_grid, ::FragmentChannelGridBinding)
}

class FragmentBottomPaneBinding(view: View) : LiveBinding(view) {
    /**
     * The root must be the horizontal grid of channels, or the cast fails.
     */
    val channels = view as HorizontalGrid

    companion object : Inflater<FragmentBottomPaneBinding>(R.layout.fragment_bottom_pane, ::FragmentBottomPaneBinding)
}

// A channel card: the whole card takes clicks and focus
class ItemEpgBinding(@JvmField val container: View) : LiveBinding(container) {
    @JvmField val cover: AppCompatImageView = child(R.id.cover)
    @JvmField val logo: AppCompatImageView = child(R.id.logo)
    @JvmField val fallbackText: TextView = child(R.id.fallbackText)
    @JvmField val progress: ProgressBar = child(R.id.progress)
    @JvmField val title: TextView = child(R.id.title)

    init {
        // The card is set focusable in code, whatever the layout declares, so grid focus can move
        // onto each card.
        container.isFocusable = true
    }

    companion object : Inflater<ItemEpgBinding>(R.layout.adaptive_channel_card, ::ItemEpgBinding)
}

/**
 * Built from views that were already found, with no inflater. getRoot returns the constraint
 * layout that was passed in.
 */
class FragmentActorBinding(private val root: ConstraintLayout, val grid: VerticalGridView) : ViewBinding {
    override fun getRoot() = root
}
