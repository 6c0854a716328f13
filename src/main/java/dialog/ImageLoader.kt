package dialog

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import target.ResourceImageViewTarget

/** Told once a load has shown its image (true) or failed (false). */
fun interface LoadCallback {
    fun onResult(loaded: Boolean)
}

/** The view helpers Java code reaches statically. */
object ImageLoader {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    // flags is the mask of the arguments a Kotlin caller left to their defaults; those defaults
    // are null, which Java callers pass already.
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, callback: LoadCallback?, flags: Int) {
        view.load(url, callback, placeholder)
    }
}

/** Loads [url] into this view with Glide; a failure shows [placeholder] again. */
fun ImageView.load(url: String?, callback: LoadCallback? = null, placeholder: Drawable? = null) {
    val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
    if (callback != null) {
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback.onResult(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback.onResult(true)
                return false
            }
        })
    }
    @Suppress("UNCHECKED_CAST")
    request.into(ResourceImageViewTarget(this, 1) as Target<Drawable>)
}
