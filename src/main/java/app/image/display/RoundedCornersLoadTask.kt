/*
 * Task that center-crops the drawable to the view's measured size and rounds all four corners by
 * the same amount, then delivers it through the tag-checking background target.
 */
package app.image.display

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.drawable.Drawable
import android.view.View

class RoundedCornersLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val cornerDipValue: Float,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // cornerDipValue is truncated toward zero by toInt before it is used as the corner radius,
        // so 8.9 becomes 8.
        val request = Glide.with(view)
            .load(resourceId)
            .transform(CenterCrop(), RoundedCorners(cornerDipValue.toInt()))
            .override(view.measuredWidth, view.measuredHeight)
        request.into(TagMatchingViewTarget(view, currentTag))
    }
}
