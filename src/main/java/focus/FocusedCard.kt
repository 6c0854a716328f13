/*
 * Presents a Season as a season card, with the season number as its title and the episode count as
 * its subtitle, both taken from string resources, and wraps each card in a FocusedCardViewHolder.
 */
package focus

import androidx.viewbinding.ViewBinding
import app.tv.ui.CardPresenter
import app.tv.ui.FocusedCardViewHolder
import app.tv.ui.SeasonCardInflater
import flash.pro.next.R
import fr.nextv.atv.databinding.SeasonCardBinding
import model.Season

class FocusedCard : CardPresenter<SeasonCardBinding, Season>(SeasonCardInflater, { b, season ->
    b.title.text = b.root.resources.getString(R.string.season_number, season.number)
    b.subtitle.text = b.root.resources.getString(R.string.episode_count, season.episodes)
}) {
    override fun createViewHolder(binding: ViewBinding) = FocusedCardViewHolder(this, binding as SeasonCardBinding)
}
