/*
 * A MaterialButton subclass for layout XML that overrides nothing.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Takes only the two-argument constructor that XML inflation calls.
 */
class ElevatedButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
