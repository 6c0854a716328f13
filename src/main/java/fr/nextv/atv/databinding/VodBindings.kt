// View bindings of the VOD details layouts
package fr.nextv.atv.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import com.google.android.material.card.MaterialCardView
import flash.pro.next.R

/**
 * Binds a VOD details header that was already inflated. All seven children are looked up at once,
 * so the layout must hold each of these ids.
 */
class VodDetailsHeaderBinding(root: View) : LiveBinding(root) {
    val headerItems: HorizontalGridView = child(R.id.headerItems)
    val actions: HorizontalGridView = child(R.id.actions)
    val providerName: TextView = child(R.id.providerName)
    val title: TextView = child(R.id.title)
    val synopsis: TextView = child(R.id.synopsis)
    val logo: ImageView = child(R.id.logo)
    val synopsisCard: View = child(R.id.synopsisCard)

    /**
     * bind only wraps a view inflated elsewhere and, unlike the Inflater companions below, it
     * neither inflates nor attaches.
     */
    companion object {
        fun bind(view: View) = VodDetailsHeaderBinding(view)
    }
}

/**
 * The action layout's root is the Button itself, and bind throws ClassCastException for any other
 * view.
 */
class VodHeaderActionBinding(val button: Button) : LiveBinding(button) {
    companion object {
        fun bind(view: View) = VodHeaderActionBinding(view as Button)
    }
}

/**
 * Its root must be a MaterialCardView that holds a title and a subtitle.
 */
class SeasonCardBinding(val card: MaterialCardView) : LiveBinding(card) {
    val title: TextView = child(R.id.title)
    val subtitle: TextView = child(R.id.subtitle)

    companion object : Inflater<SeasonCardBinding>(R.layout.season_card, { SeasonCardBinding(it as MaterialCardView) })
}

/**
 * The whole episode card is a single TextView, exposed as title.
 */
class EpisodeCardBinding(val title: TextView) : LiveBinding(title) {
    companion object : Inflater<EpisodeCardBinding>(R.layout.episode_card, { EpisodeCardBinding(it as TextView) })
}

class RelatedVodCardBinding(root: View) : LiveBinding(root) {
    val img: ImageView = child(R.id.img)
    val title: TextView = child(R.id.title)

    companion object : Inflater<RelatedVodCardBinding>(R.layout.related_vod_card, ::RelatedVodCardBinding)
}

/**
 * Exposes no children: only the root is bound.
 */
class VodDetailsFooterBinding(root: View) : LiveBinding(root) {
    companion object : Inflater<VodDetailsFooterBinding>(R.layout.vod_details_footer, ::VodDetailsFooterBinding)
}
