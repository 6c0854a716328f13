package app.labels

import app.settings.ui.LiveUiItemsPage
import entries.LabelEntry
import flash.pro.next.R
import wh.b_2
import wh.d_2

class TimeLabelFormatter(
	private val context: Any?,
	private val type: Int
): (Any?) -> Any? {

	// Type 0 tells whether an entry's key equals the context; any other type formats a duration label.
	override fun invoke(value: Any?): Any? {
		return when(type) {
			// Throws ClassCastException unless value is a LabelEntry; only its first component is
			// compared with context.
			0 -> {
				val (key) = value as LabelEntry
				key == context
			}
			else -> {
				val d = (value as b_2).a
				// A non-zero type needs a b_2 value, and a LiveUiItemsPage context when this check
				// passes.
				if (b_2.g(d, b_2.c)) {
					(context as LiveUiItemsPage).getString(R.string.disabled)
				} else {
					b_2.v(d, d_2.SECONDS, 0)
				}
			}
		}
	}
}
