/*
 * Leanback's HorizontalGridView under its own name for layout XML, adding no behaviour.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

class HorizontalGrid(context: Context, attrs: AttributeSet?) : HorizontalGridView(context, attrs)
