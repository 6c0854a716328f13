package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

// A row of tabs: the grid brings focus moves and setSelection; the tabs come with the live TV pane.
class TabsView(context: Context, attrs: AttributeSet?) : HorizontalGridView(context, attrs)
