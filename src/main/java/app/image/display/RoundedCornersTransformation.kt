/*
 * Crops a bitmap to the output aspect ratio around its center and draws it with four separately
 * sized rounded corners, as a Glide bitmap transformation. The radii given to the constructor are
 * kept in fields. On each call, transform scales them by crop height over output height and draws
 * the input through a shader onto a rounded-rect path on a pooled bitmap. updateDiskCacheKey
 * writes the unscaled radii into Glide's cache key.
 */
package app.image.display

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 自定义圆角 Transformation。
 *
 * 该类实现了 Glide 中的 Transformation 接口，可用于对位图进行不同四个角的圆角处理。
 */
class RoundedCornersTransformation(
    context: Context?,
    topLeft: Float,
    bottomLeft: Float,
    topRight: Float,
    bottomRight: Float,
) : Transformation<Bitmap> {

    /**
     * The context must not be null. The pool supplies the output bitmap in transform and is also
     * passed to the returned resource.
     */
    private val bitmapPool: BitmapPool = Glide.get(context!!).bitmapPool
    /**
     * The radii are measured against the output size; transform scales local copies of them and
     * never writes these fields.
     */
    private var topLeftRadius: Float
    private var bottomLeftRadius: Float
    private var topRightRadius: Float

    private var bottomRightRadius: Float

    /**
     * 构造函数。
     *
     * @param context 上下文。
     * @param topLeft 左上角圆角半径。
     * @param bottomLeft 左下角圆角半径。
     * @param topRight 右上角圆角半径。
     * @param bottomRight 右下角圆角半径。
     */
    init {
        topLeftRadius = topLeft
        bottomLeftRadius = bottomLeft
        topRightRadius = topRight
        bottomRightRadius = bottomRight
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        // 获取输入的 Bitmap。
        val inputBitmap = resource.get()
        // Width and height end up as the largest crop of the input that has the outWidth to
        // outHeight ratio.
        var width: Int
        var height: Int

        // 根据输出尺寸的比例，对输入的 Bitmap 进行裁剪，保持宽高比不变。
        if (outWidth > outHeight) {
            // For landscape output, start from the full input width: input 400x300 with output
            // 200x100 gives a 400x200 crop, which fits the input.
            width = inputBitmap.width
            height = (inputBitmap.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            // If the full width needs more rows than the input has, clamp the height and shrink
            // the width to keep the ratio: input 400x100 with output 200x100 becomes 200x100.
            if (height > inputBitmap.height) {
                height = inputBitmap.height
                width = (inputBitmap.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            // Portrait output mirrors this, starting from the full input height: input 400x300
            // with output 100x200 gives a 150x300 crop.
            width = (inputBitmap.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            height = inputBitmap.height
            if (width > inputBitmap.width) {
                width = inputBitmap.width
                height = (inputBitmap.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {
            // Square output takes the shorter input side, so 400x300 gives 300x300.
            width = minOf(inputBitmap.width, inputBitmap.height)
            height = width
        }

        // 将圆角半径按裁剪高度与输出高度的比例缩放。
        val scale = height.toFloat() / outHeight.toFloat()
        // The scaled radii are kept local, so the fields keep their original values.
        // Example: crop height 200, outHeight 100, scale 2, radius 10 becomes 20.
        val topLeftScaled = topLeftRadius * scale
        val bottomLeftScaled = bottomLeftRadius * scale
        val topRightScaled = topRightRadius * scale
        val bottomRightScaled = bottomRightRadius * scale

        // 从 Bitmap 池中获取可重复使用的 Bitmap，用于创建输出的位图。
        var outBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
        // The bitmap is crop-sized, not outWidth by outHeight.
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        // 创建画布并将其绑定到输出位图。
        val canvas = Canvas(outBitmap!!)
        val paint = Paint()
        // 创建位图着色器并设置平铺方式为 CLAMP。
        val shader = BitmapShader(inputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // 计算输入 Bitmap 与输出位图的宽高差值的一半，并据此设置平移矩阵。
        val deltaWidth = (inputBitmap.width - width) / 2
        // Half of the leftover on each axis centers the crop: 400x300 into 400x200 gives deltas 0
        // and 50, so the shader shifts the input up 50 pixels.
        val deltaHeight = (inputBitmap.height - height) / 2
        // With no leftover, the shader keeps its identity matrix and draws the input from its
        // top-left corner.
        if (deltaWidth != 0 || deltaHeight != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-deltaWidth.toFloat(), -deltaHeight.toFloat())
            shader.setLocalMatrix(matrix)
        }

        // 将着色器应用于画笔。
        paint.shader = shader
        // Anti-aliasing smooths the curved corner edges.
        paint.isAntiAlias = true

        // 定义绘制区域和四个角的圆角半径。
        val viewWidth = canvas.width.toFloat()
        // The canvas has the output bitmap's size, so the bounds cover the whole crop.
        val viewHeight = canvas.height.toFloat()
        val viewBounds = RectF(0f, 0f, viewWidth, viewHeight)
        // Path expects x and y radius pairs clockwise from the top-left corner, so each scaled
        // radius appears twice, in the order top-left, top-right, bottom-right, bottom-left.
        val radiusArray = floatArrayOf(
            topLeftScaled, topLeftScaled,
            topRightScaled, topRightScaled,
            bottomRightScaled, bottomRightScaled,
            bottomLeftScaled, bottomLeftScaled
        )
        // 创建路径并根据定义的形状绘制圆角矩形。
        val path = Path()
        path.addRoundRect(viewBounds, radiusArray, Path.Direction.CW)
        // 在画布上绘制路径。
        canvas.drawPath(path, paint)

        // 创建输出资源并将其返回。
        return BitmapResource.obtain(outBitmap, bitmapPool)!!
    }

    /**
     * The four radii are written, so they affect the cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // 将四个圆角半径写入缓存键。
        messageDigest.update(
            ByteBuffer.allocate(16)
                .putFloat(topLeftRadius)
                .putFloat(bottomLeftRadius)
                .putFloat(topRightRadius)
                .putFloat(bottomRightRadius)
                .array()
        )
    }
}
