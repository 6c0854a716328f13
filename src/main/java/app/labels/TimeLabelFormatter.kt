package app.labels

import app.settings.ui.LiveUiItemsPage
import entries.LabelEntry
import flash.pro.next.R
import kotlin.time.Duration
import kotlin.time.DurationUnit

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
				val d = value as Duration
				// A non-zero type needs a Duration value, and a LiveUiItemsPage context when this check
				// passes.
				if (d == Duration.INFINITE) {
					(context as LiveUiItemsPage).getString(R.string.disabled)
				} else {
					d.toString(DurationUnit.SECONDS, 0)
				}
			}
		}
	}
}
