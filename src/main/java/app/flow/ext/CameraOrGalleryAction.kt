/*
 * Turns a tap on a bottom-sheet item into a media pick by matching the item's text against labels
 * read from the application's string resources. Photo capture and picture selection go to shared
 * helpers. Video capture and video selection open the picker library with compression into a
 * camera folder under the app's external DCIM directory, and report through PickerResultListener.
 * The document branch asks for storage permissions, then runs an open-document intent through an
 * ActivityForResultDialog whose answer reaches FileManagerResultCallback.
 */
package app.flow.ext

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import app.ext.selectPicture
import app.ext.takePhoto
import app.api.endpoint.GlideImageEngine
import app.picker.CameraCompress
import app.picker.openCamera
import app.picker.openGallery
import app.res.ids.CollectionUtils.findFragmentActivity
import app.util.file.DirectoryUtil
import app.util.requestRuntimePermissions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.DialogBottomItem
import com.mitara.base.dialog.ActivityForResultDialog
import java.io.File

/**
 * Because an instance is a function of an item and an index, it can stand wherever such a handler
 * is expected; only the item's text is read, never the index.
 */
internal class CameraOrGalleryAction(
    private val activity: FragmentActivity,
    private val cancel: () -> Unit,
    private val result: (List<LocalMedia>) -> Unit,
    private val maxSelectImageNum: Int,
    private val maxSelectVideoNum: Int,
    private val fileFormats: List<String>?
) : (DialogBottomItem<Any>, Int) -> Unit {
    override fun invoke(item: DialogBottomItem<Any>, index: Int) {
        // The resource labels are resolved again on every tap, while the file branch compares
        // against a fixed literal, so only items carrying exactly that text reach it.
        when (item.text) {
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_photograph) -> takePhoto(activity, cancel, result)
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_video_cassette) -> activity.openCamera(
                PictureMimeType.ofVideo(),
                compress = CameraCompress(
                    isCompress = true,
                    compressSavePath = File(SLMApplication.sApp.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator + "camera").apply {
                        DirectoryUtil.checkFile(this)
                        // The folder is created only when neither File.exists nor
                        // DirectoryUtil.exists finds it.
                        if (!exists() && !DirectoryUtil.exists(absolutePath)) {
                            mkdirs()
                        }
                    }.path
                ),
                resultListener = PickerResultListener(result, cancel)
            )
            // Pictures are capped by maxSelectImageNum, while videos use maxSelectVideoNum.
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_select_picture_from_album) -> activity.selectPicture(maxSelectImageNum, cancel, result)
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_select_select_video_from_album) -> activity.openGallery(
                PictureMimeType.ofVideo(),
                maxSelectNum = maxSelectVideoNum,
                compress = CameraCompress(
                    isCompress = true,
                    compressSavePath = File(SLMApplication.sApp.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator + "camera").apply {
                        DirectoryUtil.checkFile(this)
                        if (!exists() && !DirectoryUtil.exists(absolutePath)) {
                            mkdirs()
                        }
                    }.path
                ),
                engine = GlideImageEngine,
                resultListener = PickerResultListener(result, cancel)
            )
            "选择文件" -> {
                // The picker opens only when both permissions are granted; otherwise neither
                // result nor cancel is invoked here.
                activity.requestRuntimePermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) { allGranted, _, _ ->
                    if (allGranted) {
                        // Any document may be picked; known extensions narrow it down to their MIME types
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            this.type = "*/*"
                            this.addCategory(Intent.CATEGORY_OPENABLE)
                            fileFormats?.filter { it.isNotEmpty() }?.filter { it.isNotEmpty() }?.let {
                                if (it.isNotEmpty()) {
                                    val mimeType = MimeTypeMap.getSingleton()
                                    this.putExtra(Intent.EXTRA_MIME_TYPES, it.map { mimeType.getMimeTypeFromExtension(it) }.toTypedArray())
                                }
                            }
                        }
                        // Without a host FragmentActivity nothing is shown; otherwise the intent
                        // and FileManagerResultCallback go to a dialog on that host's fragment
                        // manager.
                        activity.findFragmentActivity()?.let { host ->
                            val dialog = ActivityForResultDialog()
                            dialog.requestCode = 112
                            dialog.setTargetIntent(intent)
                            dialog.setCallBack(FileManagerResultCallback(activity, cancel, result))
                            dialog.showSafely(host.supportFragmentManager)
                        }
                    }
                }
            }
            else -> cancel()
        }
    }
}
