/*
 * Pairs a key of any type, possibly null, with the text shown for it.
 */
package entries

data class LabelEntry(val key: Any?, val label: String)
