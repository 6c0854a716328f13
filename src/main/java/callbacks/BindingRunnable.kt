package callbacks

import androidx.viewbinding.ViewBinding
import fr.nextv.atv.databinding.FragmentLiveTopPanelBinding

// Kind 21: the top pane's tabs hold the focus from its first frame, so keys go to them
class BindingRunnable(private val binding: ViewBinding, private val kind: Int) : Runnable {
    override fun run() {
        (binding as FragmentLiveTopPanelBinding).tabs.requestFocus()
    }
}
