package l1

import ac.GroupsFragment
import androidx.lifecycle.lifecycleScope
import app.actions.ActionLambda
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Small callbacks sharing one class; [kind] selects which one runs. */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 7: the name the input dialog gave becomes a group, which the channel then joins
        val name = (value as String).trim()
        if (name.isEmpty()) return
        val dialog = payload as ChannelDetailsDialog
        (target as GroupsFragment).lifecycleScope.launch(Dispatchers.Default) {
            ActionLambda(13, dialog, dialog.groups.create(name)).invoke()
        }
    }
}
