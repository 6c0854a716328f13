/*
 * Binds a VodDetailsItem into the details header: text fields, an asynchronously loaded logo, and
 * two nested lists, actions and header items, each behind its own bridge adapter. View holder
 * creation sizes the header relative to the screen before any bind.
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
import dialog.load
import dialog.screenSize
import diff.ItemDiffCallback
import epg.LogoLoadCallback
import fr.nextv.atv.databinding.VodDetailsHeaderBinding
import model.VodDetailsItem

class VodDetailsPresenter: BaseBinder<VodDetailsHeaderBinding>(VodDetailsHeaderInflater){
    companion object {
        /**
         * A single diff callback instance, shared by every presenter, used for the actions list.
         */
        val itemCallback = ItemDiffCallback(6)
    }
    override fun bind(holder: BindingViewHolder, item: Any) {
        val row = item as VodDetailsItem
        val binding = holder.binding as VodDetailsHeaderBinding
        // The header items row is made unfocusable and blocks focus for its children, so D-pad
        // navigation passes over it.
        with(binding.headerItems) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        binding.providerName.text = row.title

        binding.title.apply {
            text = row.subtitle
            // The title starts fully transparent; nothing in this method raises its alpha again.
            alpha = 0f
        }
        binding.logo.apply {
            // Clearing first keeps a recycled holder from showing the previous item's logo while
            // the new one loads.
            setImageDrawable(null)
            load(row.imageUrl, LogoLoadCallback(holder, 6))
        }
        binding.synopsis.text = row.synopsis

        with(binding.actions) {
            val mAdapter = objectAdapter { ActorPresenter() }
            // Each list's bridge adapter is set only when the view has none; later binds only push
            // new items.
            if (adapter == null) {
                adapter = ItemBridgeAdapter(mAdapter, null)
            }
            mAdapter.setItems(row.actions, itemCallback)
        }
        with(binding.headerItems) {
            val mAdapter = objectAdapter { HeaderPresenter() }
            if (adapter == null) {
                adapter = ItemBridgeAdapter(mAdapter, null)
            }
            mAdapter.setItems(row.headerItems, itemDiff)
        }
        binding.synopsisCard.setOnClickListener { onItemClicked(holder, row) }
    }

    override fun createViewHolder(binding: ViewBinding): BindingViewHolder {
        val b = binding as VodDetailsHeaderBinding
        val h = super.createViewHolder(b)
        val root = b.root
        // Height is 60% of the screen width, truncated: a 1920-pixel-wide screen gives 1152.
        val height = root.context.screenSize.width.times(0.60).toInt()
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return h
    }
}
