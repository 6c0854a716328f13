/*
 * Presenters for card grids. CardPresenter passes the cast binding and item to a show function and
 * routes clicks to onItemClicked with the holder. ActorPresenter runs a VodAction when its card is
 * clicked. HeaderPresenter shows plain text headers.
 */
package app.tv.ui

import adapter.binder.BaseBinder
import adapter.holder.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.databinding.BaseHeaderTextBinding
import app.ui.VodAction
import flash.pro.next.R
import fr.nextv.atv.databinding.VodHeaderActionBinding
import kotlinx.coroutines.launch

open class CardPresenter<B : ViewBinding, T>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val show: (B, T) -> Unit,
) : BaseBinder<B>(inflater) {
    /**
     * The casts are unchecked, so a wrong binding or item type fails inside show, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: BindingViewHolder, item: Any) {
        show(holder.binding as B, item as T)
        // Set on every bind, so a recycled card reports the item it now holds.
        holder.view.setOnClickListener { onItemClicked(holder, item) }
    }
}

// The header's actions
class ActorPresenter : CardPresenter<VodHeaderActionBinding, VodAction>(VodHeaderActionInflater, { b, action -> b.button.setText(action.label) }) {
    // Each click finds the fragment holding the card and runs the action in that fragment's
    // lifecycle scope, so the action is cancelled if the fragment is destroyed.
    init {
        onItemClick = { holder, action ->
            val fragment = FragmentManager.findFragment<Fragment>(holder.view)
            fragment.lifecycleScope.launch { (action as VodAction).run(fragment) }
        }
    }
}

/**
 * Inflates header_text through DataBindingUtil and puts each string in its text view.
 */
class HeaderPresenter : CardPresenter<BaseHeaderTextBinding, String>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.header_text, parent, attach) },
    { b, text -> b.textView.text = text },
)
