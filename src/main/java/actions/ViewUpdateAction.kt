package actions

import android.widget.ImageView
import android.widget.TextView
import app.ui.ToastMessage

/** Runs as a toast animation starts; [kind] 4 fills the toast's views. */
class ViewUpdateAction(
    private val toast: ToastMessage?,
    private val body: TextView,
    private val title: TextView,
    private val icon: ImageView,
    private val kind: Int
) : Runnable {
    override fun run() {
        // A hiding toast (null) keeps its texts while it fades out.
        if (kind == 4 && toast != null) {
            title.text = toast.title
            body.text = toast.body
            icon.setImageResource(toast.icon)
        }
    }
}
