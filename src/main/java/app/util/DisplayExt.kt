package app.util

import android.content.Context
import android.content.res.Resources
import app.res.ids.CollectionUtils.ViewUtils
import kotlin.math.roundToInt

// Sizes in dp turned into pixels of the device's display (its density), rounded to whole pixels where
// the caller takes an Int.

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** This many dp in pixels: `8.dp`. */
val Int.dp: Int
    get() = (this * density).roundToInt()

/** This many dp in pixels: `0.5f.dp`. */
val Float.dp: Float
    get() = this * density

fun dp(value: Int): Int = value.dp

fun dp(value: Float): Int = value.dp.roundToInt()

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dp

@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = dp

val Int.dpToPx: Int
    @JvmName("dpToPxValue") get() = dp

fun dpToPx(value: Int): Int = value.dp

fun dpToPx(value: Float): Int = dp(value)

/** The height of the system status bar in pixels (0 where the system has none). */
fun Context.getStatusBarHeight(): Int = ViewUtils.getStatusBarHeight(this)

@get:JvmName("statusBarHeightOf")
val Context.statusBarHeight: Int
    get() = ViewUtils.getStatusBarHeight(this)
