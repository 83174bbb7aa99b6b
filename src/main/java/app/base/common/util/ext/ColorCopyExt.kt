package app.base.common.util.ext

import app.base.common.util.color.withAlpha
import com.blankj.utilcode.util.CloneUtils

/** This colour at [alpha] (0f transparent .. 1f opaque). */
fun Int.adjustAlpha(alpha: Float): Int = withAlpha(alpha)

/** A deep copy of this object (through Gson), as [clazz]. */
fun <T> T.deepCopy(clazz: Class<T>): T = CloneUtils.deepClone(this, clazz)
