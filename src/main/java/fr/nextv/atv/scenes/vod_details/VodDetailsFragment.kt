/*
 * Shows a VOD's details as a vertical list of rows. onBindingCreated maps each item class to a
 * presenter, registers these with PresenterFactory and gives the grid its adapter. setupCoroutines
 * waits for the view model's rows and fills the grid with them, or reports the error through
 * showMessage. Every registered presenter sends its clicks to open, which chooses a dialog,
 * playback or navigation by the item's type.
 */
package fr.nextv.atv.scenes.vod_details

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.actions.ActionLambda
import app.databinding.BaseVerticalGridBinding
import app.tv.ui.ActorCardInflater
import app.tv.ui.CardPresenter
import app.tv.ui.EpisodeCardInflater
import app.tv.ui.RelatedVodCardInflater
import app.tv.ui.SimpleRowPresenter
import app.tv.ui.VodDetailsPresenter
import app.ui.VodAction
import app.ui.dialog.TextDialog
import dialog.BindingFragment
import dialog.objectAdapter
import dialog.load
import flash.pro.next.R
import focus.FocusedCard
import fr.nextv.atv.scenes.vod.VodDialog
import ic.Vod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Cast
import model.Episode
import model.Season
import model.SimpleRow
import model.VodDetailsItem
import util.showMessage
import v2.PresenterFactory

class VodDetailsFragment : BindingFragment<BaseVerticalGridBinding>({ inflater, parent, attach ->
    DataBindingUtil.inflate(inflater, R.layout.vertical_grid, parent, attach)
}) {
    // viewModels() scopes the model to this fragment, so the load it starts on creation is shared
    // by each view this fragment recreates.
    private val model: VodDetailsViewModel by viewModels()

    override fun onBindingCreated(binding: BaseVerticalGridBinding) {
        // The keys are the runtime classes of the row items, so each item is drawn by the
        // presenter registered for its class; a Season, for example, is drawn by FocusedCard.
        val presenters = mapOf(
            VodDetailsItem::class.java to VodDetailsPresenter(),
            SimpleRow::class.java to SimpleRowPresenter(),
            Season::class.java to FocusedCard(),
            Episode::class.java to CardPresenter(EpisodeCardInflater) { b, e: Episode -> b.title.text = e.title },
            Vod::class.java to CardPresenter(RelatedVodCardInflater) { b, vod: Vod ->
                b.title.text = vod.name.value
                b.img.load(vod.details.posterUrl)
            },
            Cast::class.java to CardPresenter(ActorCardInflater) { b, cast: Cast -> b.text.text = cast.name },
        )
        // Registered anew for each screen, whose clicks they report
        presenters.forEach { (type, presenter) ->
            presenter.onItemClick = { _, item -> open(item) }
            PresenterFactory.register(type, presenter)
        }
        // No rows are given here; setupCoroutines supplies them later through the same
        // objectAdapter(PresenterFactory) call.
        binding.grid.adapter = ItemBridgeAdapter(binding.grid.objectAdapter(PresenterFactory))
    }

    // Only four item types react. A click on a SimpleRow or a Season matches no branch and does
    // nothing. Episode playback runs in lifecycleScope, so it is cancelled with the fragment. A
    // Cast opens the actor destination with its name as the "name" argument.
    private fun open(item: Any) {
        when (item) {
            is VodDetailsItem -> TextDialog.newInstance(item.synopsis).show(childFragmentManager, "Text")
            is Episode -> lifecycleScope.launch { VodAction.Play(item.url, item.title).run(this@VodDetailsFragment) }
            is Vod -> VodDialog.newInstance(item).show(childFragmentManager, "Vod")
            is Cast -> findNavController().navigate(R.id.actor, bundleOf("name" to item.name))
        }
    }

    // await suspends until the view model's load ends. The `binding!!` assumes the view still
    // exists then. setItems with a null diff callback replaces the whole list with the header
    // followed by the rows.
    override suspend fun setupCoroutines(scope: CoroutineScope) {
        model.rows.await()
            .onSuccess { binding!!.grid.objectAdapter(PresenterFactory).setItems(it, null) }
            .onFailure { showMessage(ActionLambda(25, model, it)) }
    }
}
