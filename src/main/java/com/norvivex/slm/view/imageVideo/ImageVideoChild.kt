/*
 * Displays one attachment tile whose overlays follow the upload state of an ImageVideoFileBean.
 * setFile maps the bean's state ordinal to UploadState and toggles the loading, error and delete
 * views. In the success case it also picks image or video rendering from a MIME type guessed from
 * the URL's file name. Within setFile, click actions are attached only on success, and they
 * receive this view and the FileBean. showDelete can be changed at any time and takes effect
 * immediately.
 */
package com.norvivex.slm.view.imageVideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ext.loadImage
import app.ext.loadVideoFrame as loadVideoThumbnail
import app.imagevideo.ImageLoadAction
import app.imagevideo.OpenVideoAction
import app.imagevideo.ShowPlayIconAction
import app.ktx.core.view.setThrottledClickListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.databinding.ChildImageVideoBinding
import java.net.URLConnection

class ImageVideoChild : FrameLayout {

    /**
     * Starts as UPLOADING and is changed here only by setFile.
     */
    var uiState = UploadState.UPLOADING

    val viewBinding: ChildImageVideoBinding

    var file: FileBean? = null

    var showDelete = true
        set(value) {
            field = value
            viewBinding.ivDelete.isVisible = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = LayoutInflater.from(context).inflate(R.layout.child_image_video, this, false)
        addView(root)
        viewBinding = ChildImageVideoBinding.bind(root)
    }

    fun setFile(file: ImageVideoFileBean) {
        this.file = file.fileBean
        // Branches on ordinal position rather than named constants: 0, 1 and 2 map to UPLOADING,
        // SUCCESS and ERROR. Any other ordinal still replaces file but leaves uiState and the
        // views as they were.
        when (file.state.ordinal) {
            0 -> {
                uiState = UploadState.UPLOADING
                viewBinding.llUploadLoading.visibility = VISIBLE
                viewBinding.llUploadError.visibility = GONE
                viewBinding.ivDelete.visibility = GONE
            }

            1 -> {
                uiState = UploadState.SUCCESS
                viewBinding.llUploadLoading.visibility = GONE
                viewBinding.llUploadError.visibility = GONE
                viewBinding.ivDelete.isVisible = showDelete
                // The MIME type guessed from the URL decides between video and image display
                val mimeType = this.file?.url?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        // The lookup works from the file name's extension. An extension missing
                        // from the map yields null, and any thrown failure is also turned into
                        // null.
                        URLConnection.getFileNameMap().getContentTypeFor(it)
                    } catch (ignored: Throwable) {
                        null
                    }
                }
                // A null, empty or non-video type, including the failure cases above, falls back
                // to loading the URL as an image.
                if (mimeType.isNullOrEmpty() || !mimeType.startsWith("video/")) {
                    this.file?.let {
                        viewBinding.imageView.loadImage(it.url)
                        viewBinding.imageView.setThrottledClickListener(action = ImageLoadAction(this, it))
                    }
                } else {
                    this.file?.let {
                        // The thumbnail is taken from a video frame, with ShowPlayIconAction given
                        // this view.
                        viewBinding.imageView.loadVideoThumbnail(it.url, ShowPlayIconAction(this))
                        viewBinding.imageView.setThrottledClickListener(action = OpenVideoAction(this, it))
                    }
                }
            }

            2 -> {
                uiState = UploadState.ERROR
                viewBinding.llUploadLoading.visibility = GONE
                viewBinding.llUploadError.visibility = VISIBLE
                // In the error state the delete icon is shown regardless of showDelete.
                viewBinding.ivDelete.visibility = VISIBLE
            }
        }
    }

    enum class UploadState {
        UPLOADING, SUCCESS, ERROR
    }
}
