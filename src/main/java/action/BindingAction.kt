package action

import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewbinding.ViewBinding

// Kind 3: the focused card becomes the row's selected one
class BindingAction(private val binding: ViewBinding, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        val card = binding.root
        if (kind == 3 && hasFocus) {
            // The selection stays when the focus leaves the row
            (card.parent as? ViewGroup)?.children?.forEach { it.isSelected = it == card }
        }
    }
}
