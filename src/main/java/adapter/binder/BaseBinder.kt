package adapter.binder

import adapter.holder.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

/** A leanback presenter that inflates [B] for each holder; subclasses bind the items. */
abstract class BaseBinder<B : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Presenter() {

    /** Told of the clicks a subclass reports through [onItemClicked]. */
    var onItemClick: ((BindingViewHolder, Any) -> Unit)? = null

    abstract fun bind(holder: BindingViewHolder, item: Any)

    open fun createViewHolder(binding: ViewBinding): BindingViewHolder = BindingViewHolder(binding)

    fun onItemClicked(holder: BindingViewHolder, item: Any) {
        onItemClick?.invoke(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        createViewHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        bind(viewHolder as BindingViewHolder, item)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
