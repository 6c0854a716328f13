package formats

import kotlin.time.Duration
import kotlin.time.DurationUnit

object DelayLabels {
    // Zapping delays are short: milliseconds read better than fractions of a second
    val zapping: (Any?) -> Any? = { (it as Duration).toString(DurationUnit.MILLISECONDS) }
}
