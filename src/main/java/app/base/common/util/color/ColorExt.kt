package app.base.common.util.color

import androidx.core.graphics.ColorUtils

/**
 * This colour with its alpha replaced by [alpha] (0f transparent .. 1f opaque).
 */
fun Int.withAlpha(alpha: Float): Int = ColorUtils.setAlphaComponent(this, (alpha.coerceIn(0f, 1f) * 255).toInt())
