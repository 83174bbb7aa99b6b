/*
 * Shows one attachment row with its name, suffix, size and preview, plus an uploading, success or
 * error state, and uploads local files when needed. setFile is the entry point. An http(s) URL is
 * stored in fileBean and shown right away through refreshFile and showSuccess. Any other file is
 * first drawn with bindFile, then uploaded in a coroutine on viewJob through the lazily created
 * AttachmentHolder, with progress posted to this view's handler. On Dispatchers.Main, the uploaded
 * result is checked against limitFileSize before it becomes fileBean. When format limits are on, a
 * rejected file ends in showError without uploading. The swipe menu's rename and delete actions
 * act on the same fileBean and labels.
 */
package com.norvivex.slm.view.attachment

import com.blankj.utilcode.util.ConvertUtils
import app.ext.getStringRes
import app.ext.loadImage
import app.ext.showImageViewer as loadImageUrl
import app.ext.loadVideoFrame as loadImageWithCallback
import app.ext.loadSizedImage
import app.ext.openFile
import app.config.AppConfig
import com.lxj.xpopup.core.PopupInfo
import app.map.util.FileUtils
import app.web.FileTypes
import app.attachment.AttachmentHolder
import app.attachment.AttachmentProgressTask
import app.attachment.DetachListener
import app.util.dp
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.scope.viewJob
import app.ext.showToast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.databinding.ChildLcAttachmentBinding
import com.norvivex.slm.ui.video.VideoActivity
import com.norvivex.slm.ui.web.WebViewActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lc 子附件，表示文件路径或者上传中的进度
 */
class AttachmentChild @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setFile, for http(s) URLs or after an accepted upload. While it is null,
     * refreshFile does nothing and renaming only changes the labels.
     */
    var fileBean: FileBean? = null
        private set
    /**
     * Compared in setFile as limitFileSize * 1024 * 1024 bytes, so the default 20 means 20971520
     * bytes.
     */
    var limitFileSize = 20 //单位M, 默认20m
    /**
     * Takes effect only when limitFormatList is also non-empty.
     */
    var limitFormat = false //是否限制文件格式
    var limitFormatList: List<String>? = null
    /**
     * The swipe menu is enabled only while both showDelete and showRename are true, so turning off
     * either one disables swiping.
     */
    var showDelete = true
        set(value) {
            field = value
            binding.tvDelete.isVisible = value
            binding.swipeMenu.setSwipeEnable(value && showRename)
        }
    var showRename = true
        set(value) {
            field = value
            binding.tvRename.isVisible = value
            binding.swipeMenu.setSwipeEnable(showDelete && value)
        }
    /**
     * Starts as UPLOADING and is changed only by showSuccess and showError.
     */
    var uiState: UiState = UiState.UPLOADING
    private var deleteCallback: () -> Unit = {}


    /**
     * Created on first access, which is the upload branch of setFile, so the attach-state listener
     * is registered only once a local file is uploaded.
     */
    private val viewModel: AttachmentHolder by lazy {
        val holder = AttachmentHolder()
        holder.view = this
        // 持有监听器自身的引用，供其在 detach 时使用
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
        val listener = DetachListener(holder, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        holder
    }

    /**
     * Inflated without attaching to the parent, then added by hand, so the binding's root is the
     * inflated layout itself.
     */
    val binding: ChildLcAttachmentBinding =
        ChildLcAttachmentBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.child_lc_attachment, this, false)
                .also { addView(it) }
        )
    /**
     * Uses the looper of the thread that constructs the view; the !! throws if that thread has no
     * looper.
     */
    private val handler = Handler(Looper.myLooper()!!)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    enum class UiState {
        UPLOADING,
        SUCCESS,
        ERROR
    }

    init {
        // The menu is closed before the callback runs; until setDeleteClickCallback is called, the
        // callback does nothing.
        binding.tvDelete.setOnClickListener {
            binding.swipeMenu.quickClose()
            deleteCallback()
        }

        binding.tvRename.setOnClickListener {
            binding.swipeMenu.quickClose()
            val renameDialog = AttachmentRenameDialog(context, fileBean?.name)
            // The suffix is the text after the last dot, so "report.v2.pdf" shows the name
            // "report.v2" and the suffix ".pdf".
            renameDialog.onConfirm = { result ->
                fileBean?.name = result
                val suffix = if (result.isNullOrEmpty() || result.indexOf(".") == -1) {
                    null
                } else {
                    result.substring(result.lastIndexOf(".") + 1)
                }
                binding.tvName.text = result?.removeSuffix(".$suffix")
                setSuffix(suffix?.let { ".$it" })
            }
            // The popup has no shadow background, closes on an outside touch and is destroyed once
            // dismissed.
            renameDialog.popupInfo = PopupInfo().apply {
                hasShadowBg = false
                hasStatusBarShadow = false
                isDestroyOnDismiss = true
                isDismissOnTouchOutside = true
                isCoverStatusBar = false
            }
            renameDialog.show()

        }
    }

    fun setDeleteClickCallback(callback: () -> Unit) {
        deleteCallback = callback
    }

    /**
     * Draws the name, suffix and preview only: it leaves fileBean and the size text unchanged and
     * sets no click handler. It is used before an upload and for rejected formats.
     */
    fun bindFile(bean: FileBean) {
        val suffix = FileUtils.getFileExtension(bean.name)
        binding.tvName.text = bean.name?.removeSuffix(".$suffix")
        setSuffix(".$suffix")
        if (FileUtils.isImage(bean.url)) {
            binding.imageView.loadSizedImage(bean.url, 64.dp, 64.dp)
        } else if(FileUtils.isVideo(bean.url)) {
            binding.imageView.loadImageWithCallback(bean.url) {}
        } else {
            binding.imageView.loadImage(bean.url)
        }
    }

    fun refreshFile() {
        fileBean?.let { bean ->
            val suffix = FileUtils.getFileExtension(bean.name)
            binding.tvName.text = bean.name?.removeSuffix(".$suffix")
            setSuffix(".$suffix")
            var fileSize = bean.size
            // When ConvertUtils returns an empty string, the fallback divides fileSize by 1024 at
            // each step. For example, 1536 becomes 1 and shows "1KB", and 5242880 becomes 5120,
            // then 5, then 500, and shows "5.0MB".
            binding.tvFileSize.text = ConvertUtils.byte2FitMemorySize(fileSize).takeIf { it.isNotEmpty() } ?:run {
                when {
                    fileSize < 1024 -> "${fileSize}B" //bytes
                    (fileSize / 1024).also { fileSize = it } < 1024 -> "${fileSize }KB"
                    (fileSize / 1024).also { fileSize = it } < 1024-> (fileSize * 100).let { "${it / 100}.${it % 100}MB" }
                    else ->  (fileSize * 100 / 1024).let { "${it / 100}.${it % 100}GB" }
                }
            }
            // The click action follows the URL type: images open the image viewer, videos open
            // VideoActivity, extensions listed in FileTypes.fileExtensions open WebViewActivity,
            // and anything else goes to openFile.
            if (FileUtils.isImage(bean.url)) {
                binding.imageView.loadSizedImage(bean.url, 64.dp, 64.dp)
                ViewUtils.setDebouncedClick(binding.linearLayout) {
                    binding.imageView.loadImageUrl(bean.url)
                }

            } else {
                if (FileUtils.isVideo(bean.url)) {
                    // The play icon is shown only from the frame-load callback.
                    binding.imageView.loadImageWithCallback(bean.url) {
                        binding.ivVideoPlay.visibility = View.VISIBLE
                    }
                    ViewUtils.setDebouncedClick(binding.linearLayout) {
                        context.startActivity(
                            VideoActivity.newIntent(
                                context, bean.url
                            )
                        )
                    }

                } else {
                    val url = bean.url
                    // The extension is taken after the last dot and is empty when there is no dot.
                    // It is matched ignoring case, so "a.PDF" matches a listed "pdf".
                    val suffix: String = if (url.isNullOrEmpty() || url.indexOf(".") == -1) {
                        ""
                    } else {
                        url.substring(url.lastIndexOf(".") + 1)
                    }
                    val typeISExits = FileTypes.fileExtensions.filter {
                        suffix.equals(it, ignoreCase = true)
                    }.isNotEmpty()
                    if (typeISExits) {
                        binding.imageView.loadImage(bean.url)
                        ViewUtils.setDebouncedClick(binding.linearLayout) {
                            val intent = WebViewActivity.createIntent(
                                context,
                                title = bean.name,
                                url = bean.url
                            )
                            context.startActivity(intent)
                        }

                    } else {
                        binding.imageView.loadImage(bean.url)
                        ViewUtils.setDebouncedClick(binding.linearLayout) {
                            context.openFile(bean.url)
                        }
                    }


                }

            }


        }
    }

    /**
     * The rename button follows showRename again after an error had hidden it.
     */
    fun showSuccess() {
        uiState = UiState.SUCCESS
        binding.llProgress.visibility = View.GONE
        binding.tvError.visibility = View.GONE
        binding.tvFileSize.visibility = View.VISIBLE
        binding.tvRename.isGone = !showRename
    }

    /**
     * The rename button is hidden whatever showRename says; a null message falls back to the
     * default upload-failed text.
     */
    fun showError(error: String?) {
        uiState = UiState.ERROR
        binding.llProgress.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
        binding.tvFileSize.visibility = View.GONE
        binding.tvRename.isGone = true
        binding.tvError.text = error ?: getStringRes(R.string.lc_file_view_upload_failed_click_upload_again)
    }

    /**
     * Writes the same suffix to both labels; null clears them.
     */
    private fun setSuffix(suffix: String?) {
        binding.tvFileTypePlaceholder.text = suffix
        binding.tvFileType.text=suffix
    }

    /**
     * @param file 附件
     */
    fun setFile(file: FileBean) {
        // The extension comes from the URL after the last dot and is matched ignoring case.
        // "photo.JPG" passes the list ["jpg","png"]. An empty URL or one with no dot gives null,
        // which matches no entry, so the file is rejected.
        if (limitFormat) {
            if (!limitFormatList.isNullOrEmpty()) {
                val fName: String? = file.url
                val end: String? = if (fName.isNullOrEmpty()) {
                    null
                } else {
                    if (fName.lastIndexOf(".") == -1) {
                        null
                    } else {
                        fName.substring(fName.lastIndexOf(".") + 1)
                    }
                }
                val success = limitFormatList?.find { it.equals(end, true) }
                if (success == null) {
                    // The rejected file is drawn but not stored in fileBean, and no upload starts.
                    bindFile(file)
                    val format =
                        String.format(
                            getStringRes(R.string.attachment_uploading_hint),
                            limitFormatList?.joinToString("，") { it }
                        )
                    showError(format)
                    return
                }
            }

        }
        val url = file.url.isNullOrEmpty()
        // The "http" prefix test already matches "https" URLs.
        if(!url && (file.url!!.startsWith("http", true) || file.url!!.startsWith("https", true))) {
            // 如果给出的文件是http文件，没什么好做的
            fileBean = file
            refreshFile()
            showSuccess()
        } else {
            bindFile(file)
            // Any exception from the upload is printed. In debug builds a non-empty message is
            // also shown as a toast, and the row then shows the default error.
            val errorHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                val errorTip = exception.message
                if (AppConfig.isDebug() && !errorTip.isNullOrEmpty()) {
                    R.layout.toast_tip_icon.showToast(Gravity.CENTER, errorTip)
                }
                showError(null)
            }
            viewJob.launch(errorHandler) {
                // The third progress argument is wrapped in an AttachmentProgressTask and posted
                // to the handler, so it runs on that handler's looper.
                val newFile = viewModel.childHolder.uploadFile(file.url, file.uriStr) { _, _, l ->
                    handler.post(AttachmentProgressTask(this@AttachmentChild, l))
                }

                // 切换到 android 主线程
                withContext(Dispatchers.Main) {
                    // With the default limit of 20, a 25000000-byte result exceeds 20971520 and
                    // shows the size error, leaving fileBean unchanged.
                    if (newFile.size > limitFileSize * 1024 * 1024) {
                        val format = String.format(
                            getStringRes(R.string.attachment_uploading_hint1),
                            limitFileSize
                        )
                        showError(format)
                    } else {
                        // fileBean is assigned before refreshFile because refreshFile reads it.
                        fileBean = newFile
                        refreshFile()
                        showSuccess()
                    }
                }

            }
        }


    }

}
