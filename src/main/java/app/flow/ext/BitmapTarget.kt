package app.flow.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载目标包装类
 *
 * 继承自CustomTarget，将图片加载的结果交给回调处理。
 *
 * @property onPlaceholder onLoadFailed被调用时执行的回调函数
 * @property onBitmapReady 位图资源就绪时的回调函数，参数为加载好的Bitmap对象
 */
class BitmapTarget(
    /** onLoadFailed被调用时执行的回调函数 */
    private val onPlaceholder: (() -> Unit),
    /** 位图资源就绪时的回调函数，参数为加载好的Bitmap对象 */
    private val onBitmapReady: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // 暂不处理
    }

    /**
     * 执行onPlaceholder回调
     *
     * @param errorDrawable 传入的Drawable（未使用）
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Runs from onLoadFailed, whose parameter is named errorDrawable, not from onLoadCleared, which takes
        // the placeholder and does nothing; the drawable is never passed on.
        onPlaceholder()
    }

    /**
     * 位图资源就绪时回调
     *
     * 将加载好的Bitmap通过回调传递出去。
     *
     * @param resource 加载完成的Bitmap
     * @param transition 过渡对象（未使用）
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 将加载好的Bitmap传递给回调
        onBitmapReady(resource)
    }
}
