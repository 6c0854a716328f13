package adapter.holder

import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

/**
 * A presenter's holder over a binding; [onFocusChange] is told each time the root gains or loses
 * focus.
 */
open class BindingViewHolder(
    @JvmField val binding: ViewBinding,
    onFocusChange: ((Boolean) -> Unit)? = null
) : Presenter.ViewHolder(binding.root) {
    private val focused = MutableStateFlow(false)

    init {
        view.setOnFocusChangeListener { _, hasFocus ->
            focused.value = hasFocus
            onFocusChange?.invoke(hasFocus)
        }
    }

    /** A size in pixels, grown or shrunk with the user's font scale like the text it holds. */
    fun scaled(px: Int): Int = (px * view.resources.configuration.fontScale).roundToInt()

    /** Returns once the root has focus. */
    open suspend fun awaitFocus() {
        focused.first { it }
    }
}
