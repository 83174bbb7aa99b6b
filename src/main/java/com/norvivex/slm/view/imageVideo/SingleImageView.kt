/*
 * A FrameLayout form field that holds at most one image and tracks its upload state. Tapping the
 * empty slot opens a camera-or-gallery picker, tapping a filled slot previews the image, and the
 * delete button clears it. uploadFile receives a chosen file. When limitFormat is set, it first
 * checks the file's extension; http URLs are stored directly and other paths are uploaded in a
 * coroutine before the returned FileBean is stored. Each show* method records uploadState and
 * switches the loading, error, delete and upload widgets, and the editable setter replays the
 * current state so those widgets follow the new flag.
 */
package com.norvivex.slm.view.imageVideo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.ui.binding.scope.viewJob
import app.ext.getColorCompat as getResColor
import app.ext.getStringRes
import app.ext.loadImage
import app.ext.showSelectCameraOrGallery as pickImage
import app.ext.showImageViewer as previewImage
import app.config.AppConfig
import app.imagevideo.DetachCleanupListener
import app.imagevideo.MediaResultLambda
import app.imagevideo.SingleImageResultHandler
import shapes.extensions.view.drawable.gradient.shapeDrawable
import app.support.outline.text.TextHelper
import app.res.ids.CollectionUtils.findFragmentActivity
import app.res.ids.CollectionUtils.ViewUtils
import app.res.ids.CollectionUtils.setCompoundDrawableRes

import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.databinding.ViewSingleImageBinding

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SingleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 是否是必填
     */
    var required = false
        set(value) {
            field = value
            // Resource 0 clears the start drawable, so the red star sits before the title only
            // while the field is required.
            binding.tvTitle.setCompoundDrawableRes(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    /**
     * 标题
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * 是否限制格式
     */
    var limitFormat = false

    /**
     * 限制格式列表
     */
    var limitFormatList: List<String>? = null


    /**
     * Lazy, so the helper and its attach-state listener are created on first use; listenerRef is
     * filled after construction because the listener cannot be handed to its own constructor.
     */
    private val viewModel by lazy {
        val viewModel = MediaResultLambda()
        viewModel.view = this@SingleImageView
        // ViewModel 跟随当前 View 的挂载状态，监听通过引用持有自身
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener?>()
        val listener = DetachCleanupListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; it is
     * initialized before the init block below uses it.
     */
    private val binding = ViewSingleImageBinding.inflate(LayoutInflater.from(context), this, true)

    //上传状态
    var uploadState: String = UPLOAD_DEFAULT

    /**
     * Enable
     */
    var editable = true
        set(value) {
            field = value

            binding.ivUpload.setImageResource(if (value) R.drawable.icon_single_img_click_upload else R.drawable.icon_single_img_no_click_upload)

            binding.shapeFl.shapeDrawable().setColor(if (editable) context.getResColor(R.color.color_single_image_bg) else context.getResColor(R.color.color_disable_single_image_bg))
            binding.shapeFl.shapeDrawable()
                .setStroke(1, if (editable) context.getResColor(R.color.color_single_image_stroke) else context.getResColor(R.color.color_disable_single_image_stroke))

            // Replays the current state because showUploadError and showSuccess read editable for
            // the delete button; e.g. turning editable off while in Success hides ivDelete and
            // reloads the image.
            when (uploadState) {
                UPLOAD_LOADING -> {
                    showLoading()
                }

                UPLOAD_ERROR -> {
                    showUploadError()
                }

                UPLOAD_SUCCESS -> {
                    showSuccess()
                }

                UPLOAD_DEFAULT -> {
                    showDefault()
                }
            }
        }


    var limitFileSize = 20//最大的文件大小

    /**
     * Only index 0 is read for preview and display; uploadFile clears the list before each new
     * file.
     */
    val imageList = mutableListOf<FileBean>()


    var onChangeListener: () -> Unit = {}

    init {
        ViewUtils.setDebouncedClick(binding.cl) {
            // An empty slot opens the picker only when editable, while a filled slot can be
            // previewed even when not editable.
            if (imageList.isEmpty()) {
                if (editable) {
                    context.findFragmentActivity()?.pickImage(result = SingleImageResultHandler(this@SingleImageView))
                }
            } else {
                binding.imageView.previewImage(imageList[0].url)
            }
        }

        // Clears the error and the image, resets to the default state, then notifies the listener;
        // this handler is where onChangeListener is invoked.
        ViewUtils.setDebouncedClick(binding.ivDelete) { // delete
            hideError()
            imageList.clear()
            showDefault()
            onChangeListener()
        }

        // 默认显示
        showDefault()
    }

    /**
     * Renamed for the JVM because the var onChangeListener already generates a
     * setOnChangeListener(Function0) setter with the same signature.
     */
    @JvmName("setOnChangeListenerFn")
    fun setOnChangeListener(l: () -> Unit) {
        onChangeListener = l
    }

    /**
     * 隐藏错误信息
     */
    internal fun hideError() {
        // INVISIBLE keeps the error line's space, so showing a message later does not change the
        // view's height.
        binding.tvError.visibility = View.INVISIBLE
        binding.tvError.text = ""
    }


    /**
     *上传默认状态的UI
     */
    internal fun showDefault() {
        uploadState = UPLOAD_DEFAULT
        binding.llUploadLoading.visibility = View.GONE
        binding.llUploadError.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
        binding.ivUpload.visibility = View.VISIBLE
        binding.imageView.setImageResource(0)
    }

    internal fun showErrorMessage(message: String) {
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = message
    }

    /**
     * 显示加载Loading状态的UI
     */
    internal fun showLoading() {
        uploadState = UPLOAD_LOADING
        binding.llUploadLoading.visibility = View.VISIBLE
        binding.llUploadError.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
        binding.ivUpload.visibility = View.GONE
    }

    /**
     * 显示上传失败状态的UI
     */
     fun showUploadError() {
        uploadState = UPLOAD_ERROR
        binding.llUploadLoading.visibility = View.GONE
        binding.llUploadError.visibility = View.VISIBLE
        binding.ivDelete.visibility = if (editable) View.VISIBLE else View.GONE
        binding.ivUpload.visibility = View.GONE
    }

    /**
     * 显示上传成功的UI
     */
   internal fun showSuccess() {
        uploadState = UPLOAD_SUCCESS
        binding.llUploadLoading.visibility = View.GONE
        binding.llUploadError.visibility = View.GONE
        binding.ivDelete.visibility = if (editable) View.VISIBLE else View.GONE
        binding.ivUpload.visibility = View.GONE

        if (imageList.isNotEmpty()) {
            binding.imageView.loadImage(imageList[0].url)
        }
    }

    /**
     *  添加图片
     */
    internal fun uploadFile(fileBean: FileBean) {
        imageList.clear()
        // The extension is the text after the last dot of the whole url, matched case-sensitively:
        // "a/b.PNG" gives "PNG", which fails against ["png"], and a url with no dot gives null and
        // fails.
        if (limitFormat && !limitFormatList.isNullOrEmpty()) {
            val format = fileBean.url?.let {
                val index = it.lastIndexOf(".")
                if (index != -1) {
                    it.substring(index + 1)
                } else null
            }
            // imageList was already cleared above, so a rejected file also discards the previous
            // image.
            if (format == null || format !in limitFormatList!!) {
                binding.tvError.visibility = View.VISIBLE
                // The hint is formatted with the allowed formats joined by a full-width comma.
                binding.tvError.text = String.format(
                    getStringRes(R.string.image_uploading_hint),
                    limitFormatList?.joinToString("，") { it }
                )
                showUploadError()
                return
            }
        }

        // Any url starting with "http", in any case, counts as already remote and is stored as is;
        // a null url, a file path or a content URI goes through the upload.
        if (fileBean.url == null || (!fileBean.url!!.startsWith("http", ignoreCase = true) && !fileBean.url!!.startsWith("https",
                ignoreCase = true))
        ) {
            showLoading()

            // On failure the stack trace is printed, a non-empty message is shown as a toast when
            // AppConfig.isActive() is true, and the view switches to the error state.
            viewJob.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                throwable.message?.apply {
                    if (AppConfig.isActive() && isNotEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, this)
                    }
                }
                showUploadError()
            }) {
                // Progress callbacks are ignored; the FileBean returned by the upload replaces the
                // local one in imageList.
                viewModel.fileHelper.uploadFile(fileBean.url, fileBean.uriStr) { _, _, _ ->
                }.let {
                    imageList.add(it)
                    showSuccess()
                }
            }
        } else {
            imageList.add(fileBean)
            showSuccess()
        }
    }
}

/**
 * States are plain strings compared in the editable setter's when; they are private to this file.
 */
private const val UPLOAD_DEFAULT = "Default"
private const val UPLOAD_LOADING = "Loading"
private const val UPLOAD_ERROR = "Error"
private const val UPLOAD_SUCCESS = "Success"
