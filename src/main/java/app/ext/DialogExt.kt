@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context
import com.norvivex.slm.R

/**
 * The app's tip dialog (showTipDialog) with [message]: [okButton] runs [okAction], cancel runs
 * [cancelAction]; the dialog closes either way.
 */
fun Context.showDialog(
    message: CharSequence?,
    okButton: CharSequence? = getStringRes(R.string.dialog_tip_btn_confirm),
    okAction: () -> Unit = {},
    cancelAction: () -> Unit = {}
) = showTipDialog(
    content = message,
    confirmText = okButton,
    clickCancel = { cancelAction() },
    clickConfirm = { okAction() }
)
