/*
 * Binds each item to a new MaterialButton. A click passes that same item to onClick, and does
 * nothing when no callback was given.
 */
package livetv

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.google.android.material.button.MaterialButton

// Items show as their toString
class LabelPresenter(private val onClick: ((Any) -> Unit)? = null) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(MaterialButton(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        (holder.view as MaterialButton).text = item.toString()
        holder.view.setOnClickListener { onClick?.invoke(item) }
    }

    /**
     * Nothing is released here; the next bind overwrites both the text and the click listener.
     */
    override fun onUnbindViewHolder(holder: ViewHolder) {
    }
}
