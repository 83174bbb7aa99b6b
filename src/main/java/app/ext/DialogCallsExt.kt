@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context
import android.view.View

/**
 * A confirmation dialog with [message]; [action] runs when it is confirmed (showTipDialog).
 */
fun Context.showAlertDialog(message: CharSequence?, action: (View) -> Unit) =
    showTipDialog(message, clickConfirm = action)

/**
 * Copies the QR code's content [data] to the clipboard, then runs [showToast].
 */
fun Context.saveQrCode(data: String?, showToast: () -> Unit) {
    copyToClipboard(this, data, showHit = false)
    showToast()
}
