@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.norvivex.slm.SLMApplication

// Strings and colours of the app's resources, under each name the code calls them by. A string id is read
// from the application (SLMApplication.sApp), as getStringRes does; a colour from the given context, or
// from the application where no context is given.

fun getString(@StringRes id: Int): String = SLMApplication.sApp.getString(id)

@JvmName("getStringExt")
fun Int.getString(): String = getString(this)

@JvmName("getStringResExt")
fun Int.getStringRes(): String = getString(this)

fun getResString(@StringRes id: Int): String = getString(id)

@JvmName("getResStringExt")
fun Int.getResString(): String = getString(this)

fun resString(@StringRes id: Int): String = getString(id)

@JvmName("resStringExt")
fun Int.resString(): String = getString(this)

/** The string of this string id, for `R.string.x.resString`. */
val Int.resString: String
    @JvmName("resStringOf") get() = getString(this)

fun stringOf(@StringRes id: Int): String = getString(id)

fun getStr(@StringRes id: Int): String = getString(id)

@JvmName("getStrExt")
fun Int.getStr(): String = getString(this)

fun appString(@StringRes id: Int): String = getString(id)

fun stringRes(@StringRes id: Int): String = getString(id)

@JvmName("stringResExt")
fun Int.stringRes(): String = getString(this)

fun str(@StringRes id: Int): String = getString(id)

/** The string of this string id, for `R.string.x.str`. */
val Int.str: String
    @JvmName("strOf") get() = getString(this)

fun string(@StringRes id: Int): String = getString(id)

/** The string of this string id, for `R.string.x.string`. */
val Int.string: String
    @JvmName("stringOfRes") get() = getString(this)

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@ColorInt
fun getColorCompat(@ColorRes id: Int): Int = SLMApplication.sApp.getColorCompat(id)

@ColorInt
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun getColor(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun Context.colorOf(@ColorRes id: Int): Int = getColorCompat(id)

@ColorInt
@JvmName("colorOfContext")
fun colorOf(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun Context.colorCompat(@ColorRes id: Int): Int = getColorCompat(id)
