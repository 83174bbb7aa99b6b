/*
 * Adapts a Glide drawable request into a single no-argument callback, so a caller can react when
 * an image has been delivered without handling the result itself.
 */
package app.flow.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * onLoaded runs only when a resource arrives and never on failure; both hooks return false.
 */
class DrawableRequestListener(
    private val onLoaded: () -> Unit
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onLoaded()
        // Returning false lets Glide still hand the drawable to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Failure is left to Glide's normal error handling as well.
        return false
    }
}
