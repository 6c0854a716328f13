package l1

import ac.GroupsFragment
import androidx.lifecycle.lifecycleScope
import app.actions.ActionLambda
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kind 7: the name the input dialog gave becomes a group, which the channel then joins
class CallbackLambda(val kind: Int, private val target: Any?, private val payload: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val name = (value as String).trim()
        if (name.isEmpty()) return
        val dialog = payload as ChannelDetailsDialog
        (target as GroupsFragment).lifecycleScope.launch(Dispatchers.Default) {
            ActionLambda(13, dialog, dialog.groups.create(name)).invoke()
        }
    }
}
