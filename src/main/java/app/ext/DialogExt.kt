@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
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

/**
 * Opens the file at [path] with an app that views its type (through the app's FileProvider from
 * Android N on). A missing file or no such app shows a tip when [showTip] is true.
 */
fun Context.openFile(path: String?, showTip: Boolean = true) {
    val file = path?.let { java.io.File(it) }
    if (file == null || !file.exists()) {
        if (showTip) showToast(getStringRes(R.string.failed_to_share_the_file_does_not_exist))
        return
    }
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, packageName + ".provider", file)
    } else {
        Uri.fromFile(file)
    }
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        if (showTip) showToast(e.message)
    }
}

/** Downloads the electronic report at [url] and opens the file with an app that views its type. */
fun Context.showReport(url: String?) {
    if (url.isNullOrEmpty()) return
    downloadFile(url) { path -> openFile(path) }
}

/**
 * A bottom list of [items] under [title] (none: the default title) with a cancel button ([cancelText], none: the
 * default); a tap on an item calls [onItemClick] with the item and its index. [selected] is the callers' form of a
 * preselected value; the list shows no preselection.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Context.showBottomListDialog(
    title: String?,
    selected: Any?,
    items: List<*>,
    cancelText: String?,
    onItemClick: (com.norvivex.slm.bean.DialogBottomItem<*>, Int) -> Unit
) = showBottomListPop(
    title = title ?: getString(R.string.dialog_bottom_list_def_title),
    cancelBtnText = cancelText ?: getString(R.string.button_cancel),
    items = items as List<com.norvivex.slm.bean.DialogBottomItem<Any?>>,
    itemClick = { item, position -> onItemClick(item, position) }
)
