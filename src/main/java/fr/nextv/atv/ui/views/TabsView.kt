package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import livetv.LabelPresenter
import tabmodel.TabItem

// A row of tabs: the row itself holds the focus and its key listener moves between tabs.
class TabsView(context: Context, attrs: AttributeSet?) : HorizontalGridView(context, attrs) {
    init {
        isFocusable = true
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setTabs(tabs: List<TabItem>) {
        adapter = ItemBridgeAdapter(ArrayObjectAdapter(LabelPresenter()).apply { addAll(0, tabs) })
    }

    fun setSelection(position: Int) {
        selectedPosition = position
    }
}
