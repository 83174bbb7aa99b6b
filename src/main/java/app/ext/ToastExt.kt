@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.widget.Toast
import app.config.AppConfig
import app.res.UiDefaults
import com.norvivex.slm.SLMApplication

// Toasts. A plain toast goes through the app's message presenter (UiDefaults.messagePresenter, which
// SLMApplication sets); an empty text shows nothing.

@JvmOverloads
fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (text.isNullOrEmpty()) return
    UiDefaults.messagePresenter.showToast(SLMApplication.sApp, text, duration)
}

@JvmName("showToastExt")
fun CharSequence?.showToast() = showToast(this)

/** A toast in the given layout and gravity (the tip toasts: `showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)`). */
fun showToast(layoutId: Int, gravity: Int, text: CharSequence?) {
    if (!AppConfig.canShowToast() || text.isNullOrEmpty()) return
    AppConfig.setToastLayout(layoutId)
    AppConfig.setToastGravity(gravity)
    AppConfig.showToast(text)
}

fun toast(text: CharSequence?) = showToast(text)

@JvmName("toastExt")
fun CharSequence?.toast() = showToast(this)

/** A toast in this layout: `R.layout.toast_tip_icon.showToast(Gravity.CENTER, msg)`. */
@JvmName("showToastInLayout")
fun Int.showToast(gravity: Int, text: CharSequence?) = showToast(this, gravity, text)
