package theme

import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/** The colour the view's theme gives [attr]; throws when the theme lacks it. */
fun View.resolveColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr)
