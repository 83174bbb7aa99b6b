package app.base.ui.text.span

import app.ui.span.setAbsoluteSize
import app.ui.span.setBold
import app.ui.span.setForegroundColor

// Styled text for the daily-report cards, on the span helpers of app.ui.span.

/** This text in [color]. */
fun CharSequence.colorText(color: Int): CharSequence = setForegroundColor(color)

/** This text at [size] (dp, as setAbsoluteSize reads it). */
fun CharSequence.size(size: Int): CharSequence = setAbsoluteSize(size)

/** This text in the bold title face. */
fun CharSequence.fontFamily(): CharSequence = setBold()
