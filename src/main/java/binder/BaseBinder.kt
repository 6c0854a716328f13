/*
 * Presenter base where subclasses write only bind. Each holder wraps a binding made by the given
 * inflater without attaching to the parent, because the list adds the view itself.
 */
package binder

import adapter.holder.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

/** A leanback presenter that inflates [B] for each holder and binds items of type [T]. */
abstract class BaseBinder<B : ViewBinding, T>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Presenter() {

    abstract fun BindingViewHolder.bind(value: T)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        BindingViewHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast to T is unchecked because of erasure, so an item of the wrong type fails inside
     * bind rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        (viewHolder as BindingViewHolder).bind(item as T)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
