package views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

object ViewLookup {
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
