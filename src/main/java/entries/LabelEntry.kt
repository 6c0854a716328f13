package entries

/** A value and the text it shows under. */
data class LabelEntry(val key: Any?, val label: String)
