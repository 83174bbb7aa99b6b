/*
 * Runs when a web download finishes. It renames the downloaded file after the page title, minus
 * the title's extension, opens it, then shows a dialog whose share button sends the file through a
 * chooser. The class is itself a (String?) -> Unit, so it is handed over as the callback and
 * invoked with the downloaded path. The dialog's action captures the computed path. A null path
 * there means no path came in or the rename failed, and the share step is replaced by a debug-only
 * toast.
 */
package app.web

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.FileProvider
import com.norvivex.slm.R
import com.norvivex.slm.ui.web.WebViewActivity
import java.io.File
import app.support.outline.text.TextHelper
import app.ext.openFile
import app.ext.showDialog
import app.ext.getStr
import app.config.AppConfig
import app.ui.layout.compare.Logger
import app.location.util.ViewTags

/**
 * Description: 下载完成操作
 *
 */
class DownloadCompleteAction(
    private val titleText: String?,
    private val activity: WebViewActivity
) : (String?) -> Unit {
    override fun invoke(oldFilePath: String?) {
        var newFileName = titleText ?: ""

        if (!TextUtils.isEmpty(newFileName)) {
            // Only the last extension is stripped from the title, e.g. "report.pdf" becomes
            // "report" and "a.b.c" becomes "a.b".
            val index = newFileName.lastIndexOf(".")
            newFileName = if (index >= 0) {
                newFileName.substring(0, index)
            } else {
                newFileName
            }
        }

        val filePath = oldFilePath ?: ""
        val newFilePath = if (!TextUtils.isEmpty(filePath)) {
            if (!TextUtils.isEmpty(newFileName)) {
                // 获取旧文件名
                val nameStart = filePath.lastIndexOf("/") + 1
                // If the last dot is absent or sits before nameStart (a dot in a directory name),
                // the old name runs to the end of the path, e.g. "/d/x.y/file" gives "file" while
                // "/d/a.pdf" gives "a".
                val dotIndex = filePath.lastIndexOf(".")
                val oldFileName = filePath.substring(
                    nameStart,
                    if (dotIndex >= nameStart) dotIndex else filePath.length
                )

                // Only the base name is swapped and the old extension stays, e.g. "/d/a.pdf" with
                // title "report.docx" becomes "/d/report.pdf".
                val candidate = filePath.replaceRange(nameStart, nameStart + oldFileName.length, newFileName)
                // A failed rename yields null, not the original path, so the open and share steps
                // below get no file.
                if (File(filePath).renameTo(File(candidate))) {
                    candidate
                } else {
                    null
                }
            } else {
                // With no usable title the file keeps its downloaded name and path.
                filePath
            }
        } else {
            null
        }

        activity.openFile(newFilePath, showTip = false)

        // The text joins the completion message, the final path and the clipboard hint. A null
        // path is appended as the literal "null".
        val explainTv =
            StringBuffer(getStr(R.string.file_download_complete))
                .append("\n")
                .append(newFilePath)
                .append("\n")
                .append(getStr(R.string.copy_text_clipboard))

        activity.showDialog(
            explainTv.toString(),
            okButton = getStr(R.string.button_share),
            okAction = {
                if (!newFilePath.isNullOrEmpty()) {
                    val context = activity
                    val dstFilePath = newFilePath

                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".provider",
                            File(dstFilePath)
                        )
                    } else {
                        Uri.fromFile(File(dstFilePath))
                    }

                    val contentType: String? = "*/*"
                    val textContent: String? = null

                    fun validateParas(): Boolean {
                        if (TextUtils.isEmpty(contentType)) {
                            Logger.logInfo(ViewTags.TAG, "Share content type is empty.")
                            return false
                        } else if ("text/plain" == contentType) {
                            if (TextUtils.isEmpty(textContent)) {
                                Logger.logInfo(ViewTags.TAG, "Share text context is empty.")
                                return false
                            }
                        }

                        return true
                    }

                    if (validateParas()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)

                        if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                            intent.component = ComponentName("", "")
                        }

                        intent.action = Intent.ACTION_SEND
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.type = contentType
                        intent.putExtra(Intent.EXTRA_STREAM, uri)

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Grants the receiving app read access to the content URI. Without it the
                        // target app cannot open the FileProvider file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        Logger.logInfo(
                            ViewTags.TAG,
                            StringBuffer("Share uri: ").append(uri.toString()).toString()
                        )

                        // The chooser is started only if some activity resolves it, and a failed
                        // start is only logged.
                        val intent4Share = Intent.createChooser(intent, "Share File")
                        if (intent4Share.resolveActivity(activity.packageManager) != null) {
                            try {
                                activity.startActivity(intent4Share)
                            } catch (e: Exception) {
                                Logger.logInfo(ViewTags.TAG, e.message)
                            }
                        }
                    }
                } else {
                    // The missing-file message shows only when AppConfig.isDebug() is true and the
                    // string is non-empty.
                    val errorMsg = getStr(R.string.failed_to_share_the_file_does_not_exist)
                    if (AppConfig.isDebug() && errorMsg.isNotEmpty()) {
                        TextHelper.showStyledToast(
                            R.layout.toast_tip_icon,
                            Gravity.CENTER,
                            errorMsg
                        )
                    }
                }
            }
        )
    }
}
