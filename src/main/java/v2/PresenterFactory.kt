package v2

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * Picks the presenter of a row's item from its type. The screens register the presenter of each
 * item type they put in rows, in the order they are to be tried.
 */
object PresenterFactory : PresenterSelector() {
    private val presenters = LinkedHashMap<Class<*>, Presenter>()

    fun register(type: Class<*>, presenter: Presenter) {
        presenters[type] = presenter
    }

    override fun getPresenter(item: Any): Presenter =
        presenters.entries.firstOrNull { it.key.isInstance(item) }?.value
            ?: throw IllegalArgumentException("No presenter for ${item.javaClass.name}")
}
