package listener

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.actions.ActionLambda
import fr.nextv.atv.scenes.live.liveTv

// Kind 10: a channel card's click selects its channel (ActionLambda kind 15)
class ClickListener(private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = FragmentManager.findFragment<Fragment>(v)
        ActionLambda(15, item, lazy { fragment.liveTv }).invoke()
    }
}
