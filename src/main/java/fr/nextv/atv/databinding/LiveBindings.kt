/*
 * A LiveBinding keeps the root view and fetches each named child by id when it is constructed.
 * Each companion Inflater turns a layout resource into its binding, and some bindings treat the
 * root itself as the typed view.
 */
package fr.nextv.atv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import flash.pro.next.R
import fr.nextv.atv.ui.views.HorizontalGrid
import fr.nextv.atv.ui.views.TabsView

// The live screen's view bindings; the top pane's cards show in the guide's card layout (epg_item)

abstract class LiveBinding(private val view: View) : ViewBinding {
    override fun getRoot() = view

    /**
     * requireViewById throws when no view has the id, so a layout missing a child fails as soon as
     * its binding is built.
     */
    protected fun <T : View> child(id: Int): T = ViewCompat.requireViewById(view, id)
}

/**
 * Companion objects extend this, so Binding.inflate and Binding::inflate read the same way as with
 * generated bindings.
 */
open class Inflater<B : ViewBinding>(private val layout: Int, private val make: (View) -> B) {
    // Attached only once bound, as generated bindings do
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): B =
        make(inflater.inflate(layout, parent, false)).also { if (attach) parent!!.addView(it.root) }
}

class FragmentLiveTopPanelBinding(view: View) : LiveBinding(view) {
    val tabs: TabsView = child(R.id.tabs)

    companion object : Inflater<FragmentLiveTopPanelBinding>(R.layout.tabs, ::FragmentLiveTopPanelBinding)
}

class TopPaneEpgBinding(view: View) : LiveBinding(view) {
    /**
     * The root of top_pane_grid must itself be a HorizontalGrid, or this cast throws.
     */
    val grid = view as HorizontalGrid

    companion object : Inflater<TopPaneEpgBinding>(R.layout.top_pane_grid, ::TopPaneEpgBinding)
}

/**
 * The other sources pane reuses the guide grid binding and its layout.
 */
typealias TopPaneOtherSourcesBinding = TopPaneEpgBinding

/**
 * The info pane reuses the guide card binding, so it shows hour, title and subtitle.
 */
typealias TopPaneInfoBinding = TopPaneEpgCardBinding

class TopPaneEpgCardBinding(view: View) : LiveBinding(view) {
    val hour: TextView = child(R.id.hour)
    val title: TextView = child(R.id.title)
    val subtitle: TextView = child(R.id.subtitle)

    companion object : Inflater<TopPaneEpgCardBinding>(R.layout.epg_item, ::TopPaneEpgCardBinding)
}

class ChannelDetailsBinding(view: View) : LiveBinding(view) {
    val title: TextView = child(R.id.title)
    val epg: View = child(R.id.epg)

    companion object : Inflater<ChannelDetailsBinding>(R.layout.channel_details, ::ChannelDetailsBinding)
}
