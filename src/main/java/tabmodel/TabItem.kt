/*
 * A tab's title and id; its string form is just the title.
 */
package tabmodel

data class TabItem(val title: String, val id: Int) {
    override fun toString() = title
}
