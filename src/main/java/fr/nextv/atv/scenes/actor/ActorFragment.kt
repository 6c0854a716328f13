/*
 * Shows one actor: the selected playlist's client fetches the actor on the IO dispatcher, and the
 * result fills the grid through an ItemBridgeAdapter holding that single item. Any failure inside
 * runCatching, including an absent client, goes to showMessage as action kind 4.
 */
package fr.nextv.atv.scenes.actor

import androidx.leanback.widget.ItemBridgeAdapter
import app.actions.ActionLambda
import app.databinding.FragmentActorBinding
import di.eagerInject
import dialog.BindingFragment
import dialog.objectAdapter
import domain.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import refresh.client
import ui.actor.ActorDetailsBinder
import ui.actor.FragmentActorInflater
import util.showMessage

class ActorFragment : BindingFragment<FragmentActorBinding>(FragmentActorInflater) {
    override suspend fun setupCoroutines(scope: CoroutineScope) {
        // The name argument is required, and !! throws before any request is made.
        val name = requireArguments().getString("name")!!
        // An M3U playlist has no provider to ask: the failure is the missing client
        runCatching { withContext(Dispatchers.IO) { eagerInject<PlaylistRepository>().client()!!.actor(name) } }
            .onSuccess { actor -> binding!!.grid.run { adapter = ItemBridgeAdapter(objectAdapter { ActorDetailsBinder() }.apply { add(actor) }) } }
            .onFailure { showMessage(ActionLambda(4, this, it)) }
    }
}
