package app.flow.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0.OooO0OO
import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0O.OooO0o

/**
 * 图片加载目标包装类
 *
 * 继承自OooO0OO，将图片加载的结果交给回调处理。
 *
 * @property onPlaceholder OooO0o0被调用时执行的回调函数
 * @property onBitmapReady 位图资源就绪时的回调函数，参数为加载好的Bitmap对象
 */
class BitmapTarget(
    /** OooO0o0被调用时执行的回调函数 */
    private val onPlaceholder: (() -> Unit),
    /** 位图资源就绪时的回调函数，参数为加载好的Bitmap对象 */
    private val onBitmapReady: (Bitmap) -> Unit
) : OooO0OO<Bitmap>() {

    override fun OooO(placeholder: Drawable?) {
        // 暂不处理
    }

    /**
     * 执行onPlaceholder回调
     *
     * @param errorDrawable 传入的Drawable（未使用）
     */
    override fun OooO0o0(errorDrawable: Drawable?) {
        // Runs from OooO0o0, whose parameter is named errorDrawable, not from OooO, which takes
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
    override fun OooO0O0(resource: Bitmap, transition: OooO0o<in Bitmap>?) {
        // 将加载好的Bitmap传递给回调
        onBitmapReady(resource)
    }
}
