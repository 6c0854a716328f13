// View bindings of the VOD details layouts, as the Android plugin would generate them.
package fr.nextv.atv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import flash.pro.next.R

abstract class PlainBinding(private val root: View) : ViewBinding {
    override fun getRoot() = root

    protected fun <T : View> find(id: Int): T = root.findViewById(id)
}

/** The bindings' static inflate: inflated detached, as inflate with attach gives the parent. */
open class Inflater<B>(private val layout: Int, private val create: (View) -> B) {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): B =
        create(inflater.inflate(layout, parent, false).also { if (attach) parent!!.addView(it) })
}

class VodDetailsHeaderBinding(root: View) : PlainBinding(root) {
    val headerItems: HorizontalGridView = find(R.id.headerItems)
    val actions: HorizontalGridView = find(R.id.actions)
    val providerName: TextView = find(R.id.providerName)
    val title: TextView = find(R.id.title)
    val synopsis: TextView = find(R.id.synopsis)
    val logo: ImageView = find(R.id.logo)
    val synopsisCard: View = find(R.id.synopsisCard)

    companion object {
        @JvmStatic fun bind(view: View) = VodDetailsHeaderBinding(view)
    }
}

class VodHeaderActionBinding(val button: Button) : PlainBinding(button) {
    companion object {
        @JvmStatic fun bind(view: View) = VodHeaderActionBinding(view as Button)
    }
}

class SeasonCardBinding(val card: MaterialCardView) : PlainBinding(card) {
    val title: TextView = find(R.id.title)
    val subtitle: TextView = find(R.id.subtitle)

    companion object : Inflater<SeasonCardBinding>(R.layout.season_card, { SeasonCardBinding(it as MaterialCardView) })
}

class EpisodeCardBinding(val title: TextView) : PlainBinding(title) {
    companion object : Inflater<EpisodeCardBinding>(R.layout.episode_card, { EpisodeCardBinding(it as TextView) })
}

class RelatedVodCardBinding(root: View) : PlainBinding(root) {
    val img: ImageView = find(R.id.img)
    val title: TextView = find(R.id.title)

    companion object : Inflater<RelatedVodCardBinding>(R.layout.related_vod_card, ::RelatedVodCardBinding)
}

class VodDetailsFooterBinding(root: View) : PlainBinding(root) {
    companion object : Inflater<VodDetailsFooterBinding>(R.layout.vod_details_footer, ::VodDetailsFooterBinding)
}
