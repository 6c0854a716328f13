/*
 * A dialog offering actions for one VOD, passed as the serialized "vod" argument. Its grid holds a
 * details button and, for a movie only, a button that plays its stream. Each label is chosen by
 * the action's kind, and a click invokes the ActionLambda behind the button.
 */
package fr.nextv.atv.scenes.vod

import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ItemBridgeAdapter
import app.actions.ActionLambda
import app.databinding.BaseVerticalGridBinding
import app.tv.ui.CardPresenter
import app.tv.ui.VodHeaderActionInflater
import app.ui.VodAction
import common.Movie
import dialog.BindingDialogFragment
import dialog.objectAdapter
import flash.pro.next.R
import ic.Vod

class VodDialog : BindingDialogFragment<BaseVerticalGridBinding>({ inflater, parent, attach ->
    DataBindingUtil.inflate(inflater, R.layout.vertical_grid, parent, attach)
}) {
    override fun onConfigureDialog(binding: BaseVerticalGridBinding, dialog: ComponentDialog) {
        val vod = requireArguments().getSerializable("vod") as Vod
        val presenter = CardPresenter(VodHeaderActionInflater) { b, choice: ActionLambda ->
            b.button.setText(if (choice.kind == 23) R.string.details else (choice.payload as VodAction).label)
        }
        presenter.onItemClick = { _, choice -> (choice as ActionLambda)() }
        // listOfNotNull drops the play choice for anything other than a Movie, leaving details as
        // the only choice.
        val choices = listOfNotNull(
            ActionLambda(23, this, vod), (vod as? Movie)?.let { ActionLambda(24, this, VodAction.Play(it.streamUrl, vod.name.value)) },
        )
        binding.grid.adapter = ItemBridgeAdapter(binding.grid.objectAdapter { presenter }.apply { setItems(choices, null) })
    }

    companion object {
        /**
         * Creates the dialog with the vod argument that onConfigureDialog requires.
         */
        fun newInstance(vod: Vod) = VodDialog().apply { arguments = bundleOf("vod" to vod) }
    }
}
