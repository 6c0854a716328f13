/*
 * Binds a SimpleRow into a titled grid: each bind sets the title and diffs the row's items into
 * the grid's adapter, and view holder creation fixes the row's height once.
 */
package app.tv.ui

import adapter.binder.BaseBinder
import adapter.holder.BindingViewHolder
import android.view.ViewGroup
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import dialog.objectAdapter
import dialog.itemDiff
import app.databinding.SimpleRowViewBinding
import model.SimpleRow
import util.Dimensions
import v2.PresenterFactory

class SimpleRowPresenter: BaseBinder<SimpleRowViewBinding>(SimpleRowViewInflater) {
    override fun bind(holder: BindingViewHolder, item: Any) {
        // Any item other than a SimpleRow fails here with a ClassCastException.
        val row = item as SimpleRow
        val binding = holder.binding as SimpleRowViewBinding
        val rowAdapter = binding.grid.run {
            val adapter = objectAdapter(PresenterFactory)
            // The bridge adapter is attached only when the grid has none, so a recycled holder
            // keeps the one it already has.
            if (getAdapter() == null) {
                setAdapter(ItemBridgeAdapter(adapter, null))
            }
            adapter
        }
        binding.title.text = row.title
        rowAdapter.setItems(row.items, itemDiff)
    }

    override fun createViewHolder(binding: ViewBinding): BindingViewHolder {
        val b = binding as SimpleRowViewBinding
        val holder = super.createViewHolder(b)
        // Rows fill the parent's width and get a fixed height of 200 dp, passed through the
        // holder's scaled.
        b.container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            holder.scaled(Dimensions.dp(200))
        )
        return holder
    }
}
