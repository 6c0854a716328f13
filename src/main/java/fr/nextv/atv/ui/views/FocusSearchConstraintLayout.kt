/*
 * A ConstraintLayout subclass for layout XML; it overrides nothing, focus search included.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class FocusSearchConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
