/*
 * Runs a video player screen. onBindingCreated creates a PlayerController, shows the "title"
 * argument and builds a popup menu of aspect ratios. setupCoroutines then mirrors the player's
 * aspect ratio onto the button and opens the "url" argument. The controller exists only from
 * onBindingCreated to onDestroyView, so setupCoroutines must run between the two. A menu choice is
 * handed to an ActionLambda whose kind the subclass fixes through ratioKind.
 */
package fr.nextv.atv.scenes.vod_details

import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import app.actions.ActionLambda
import app.databinding.PlayerBinding
import dialog.BindingFragment
import flash.pro.next.R
import jc.AspectRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.showMessage
import wa.PlayerController

// Plays the stream of the arguments "url" and "title"
abstract class PlayerFragment(private val ratioKind: Int) : BindingFragment<PlayerBinding>({ inflater, parent, attach ->
    DataBindingUtil.inflate(inflater, R.layout.player, parent, attach)
}) {
    // Lives with the view
    var player: PlayerController? = null

    override fun onBindingCreated(binding: PlayerBinding) {
        player = PlayerController(requireContext())
        binding.title.text = requireArguments().getString("title")
        binding.aspectRatio.setOnClickListener { button ->
            PopupMenu(button.context, button).apply {
                // Each item id is the entry's ordinal, so entries[itemId] below maps a click back
                // to its ratio; for example, id 1 gives Fill.
                AspectRatio.entries.forEach { menu.add(0, it.ordinal, 0, it.name) }
                setOnMenuItemClickListener {
                    ActionLambda(ratioKind, this@PlayerFragment, AspectRatio.entries[it.itemId])()
                    true
                }
            }.show()
        }
    }

    override suspend fun setupCoroutines(scope: CoroutineScope) {
        // The `!!` throws if this runs before onBindingCreated or after onDestroyView. The local
        // keeps the collector on this controller even after the field is cleared.
        val player = player!!
        scope.launch { player.state.aspectRatio.collect { binding?.aspectRatio?.text = it.name } }
        // open returns a Result. Only a failure is acted on, wrapped with the player in an
        // ActionLambda of kind 3 for showMessage.
        player.open(requireArguments().getString("url")!!).onFailure { showMessage(ActionLambda(3, player, it)) }
    }

    override fun onDestroyView() {
        player = null
        super.onDestroyView()
    }
}

// Kind 27 takes its aspect-ratio choice
class VodPlayerFragment : PlayerFragment(27)
