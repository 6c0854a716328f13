/*
 * Builds the purchases page's error message from a throwable. When the throwable has no message,
 * kinds 0 and 1 fall back to a fixed code text and other kinds to the exception's class name.
 */
package app.settings.ui

import flash.pro.next.R
import ui.MessageState

class ErrorStateFactory(
    private val page: PurchasesPage,
    private val throwable: Throwable,
    private val kind: Int,
) : Function0<MessageState> {

    override fun invoke(): MessageState {
        return MessageState(
            R.drawable.ic_error_outlined,
            page.getString(R.string.an_error_occured, ""),
            when (kind) {
                0, 1 -> throwable.message ?: "Error code 1"
                else -> throwable.message ?: "Error " + throwable::class.simpleName
            }
        )
    }
}
