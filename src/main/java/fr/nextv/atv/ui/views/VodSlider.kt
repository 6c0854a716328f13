/*
 * A Material Slider subclass for layout XML that adds nothing.
 */
package fr.nextv.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

class VodSlider(context: Context, attrs: AttributeSet?) : Slider(context, attrs)
