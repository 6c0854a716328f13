/*
 * Content items with details: name wraps details.title, and mediaId defaults to id().
 */
package ic

import common.ContentItem
import common.VodDetails

interface Vod : ContentItem {
    val details: VodDetails

    val name: Name get() = Name(details.title)

    fun mediaId(): String = id()

    class Name(val value: String)
}
