package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class VerticalGrid(context: Context, attrs: AttributeSet?) : VerticalGridView(context, attrs) {
    // Rows set RecyclerView's params, which leanback 1.0.0's layout manager takes as its own and
    // casts: have them converted, as later leanback versions do
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) =
        p?.javaClass != RecyclerView.LayoutParams::class.java && super.checkLayoutParams(p)
}
