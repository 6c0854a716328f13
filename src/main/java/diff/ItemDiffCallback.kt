package diff

import androidx.leanback.widget.DiffCallback

/**
 * How a list diffs its new items in; [kind] 6 (the VOD header's actions) holds an item of the
 * same class as the same item, so an action whose label or progress changes is rebound in place
 * and keeps the focus. Other kinds compare items by equality.
 */
class ItemDiffCallback(private val kind: Int) : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (kind == 6) oldItem.javaClass == newItem.javaClass else oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
