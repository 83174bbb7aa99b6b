/*
 * Shows a titled list of file attachments. bindFiles rebuilds the inner linear layout on every
 * call. Each entry gets an AttachmentItemView row followed by a 7dp spacer, and a null or empty
 * list gets a single placeholder text instead. Each row picks its thumbnail and tap action from
 * the URL, testing for image first, then video, then known file types. Every non-null row also
 * gets a download click.
 */
package com.norvivex.slm.engine.detail.view

import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.databinding.ChildLcDetailsAttachmentBinding
import com.norvivex.slm.databinding.ViewLcDetailsAttachmentBinding
import app.map.util.FileUtils
import app.web.FileTypes
import app.detail.handlers.AttachmentImageLoader
import app.detail.handlers.AttachmentPreviewOpener
import app.detail.handlers.AttachmentWebOpener
import app.detail.handlers.VideoOpener
import app.detail.handlers.VideoPlayShower
import app.ext.getColorCompat
import app.ext.loadAppVersionIcon as loadFileIcon
import app.ext.loadSizedImage
import app.ext.loadVideoFrame
import app.ext.toDisplayText as orPlaceholder
import app.util.dp

/**
 *附件类
 */
open class LCDetailsAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Setting title pushes it into the header text. The null initializer does not run the setter,
     * so binding, declared below, is not touched during construction.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }


    private val binding = ViewLcDetailsAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindFiles(list: List<FileBean?>?) {
        val linearLayout = binding.llFiles
        // Clearing first means each call replaces the rows rather than appending to them.
        linearLayout.removeAllViews()
        list?.forEach { bean ->
            linearLayout.addView(AttachmentItemView(context).apply {
                // Inside apply, binding resolves to the row's own ChildLcDetailsAttachmentBinding,
                // not the outer view's. A null bean still leaves an empty row and a spacer.
                if (bean != null) {
                    // For "report.pdf" with extension "pdf", the name shows "report" and both type
                    // fields show ".pdf". removeSuffix leaves a name unchanged when it does not
                    // end that way.
                    val extension = FileUtils.getFileExtension(bean.name)
                    // 文件名
                    binding.tvName.text = bean.name?.removeSuffix(".$extension")
                    // 文件类型
                    val typeText = ".$extension"
                    binding.tvFileTypePlaceholder.text = typeText
                    binding.tvFileType.text = typeText

                    // 文件大小
                    val file = bean.size.toString()
                    binding.tvFileSize.text = file.toDoubleOrNull()?.let { com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(it.toLong()) } ?: ""

                    // Image is tested before video, so a URL matching both is handled as an image.
                    if (FileUtils.isImage(bean.url)) {
                        binding.imageView.loadSizedImage(bean.url, 64.dp, 64.dp)
                        // 点击图片显示
                        ViewUtils.setDebouncedClick(binding.linearLayout, AttachmentImageLoader(this, bean))

                    } else if (!FileUtils.isVideo(bean.url)) {
                        // 其他文件：取链接的扩展名
                        val url = bean.url
                        var urlExtension: String? = null
                        if (!url.isNullOrEmpty()) {
                            val dotIndex = url.lastIndexOf(".")
                            if (dotIndex != -1) {
                                urlExtension = url.substring(dotIndex + 1, url.length)
                            }
                        }
                        val fileExtension = urlExtension ?: ""

                        // Only extensions in FileTypes.fileExtensions, compared
                        // case-insensitively, get a preview click. Other files get just an icon
                        // and no row tap.
                        if (FileTypes.fileExtensions.any { fileExtension.equals(it, ignoreCase = true) }) {
                            binding.imageView.loadFileIcon(bean.url)
                            // 使用第三方打开
                            ViewUtils.setDebouncedClick(binding.linearLayout, AttachmentPreviewOpener(this, bean))
                        } else {
                            binding.imageView.loadFileIcon(bean.url)
                        }
                    } else {
                        // 是视频
                        binding.imageView.loadVideoFrame(bean.url, VideoPlayShower(this))

                        // The frame callback above shows the play mark. A tap on the row opens
                        // the video separately.
                        ViewUtils.setDebouncedClick(binding.linearLayout, VideoOpener(this, bean))
                    }

                    // 下载
                    // The download action is attached for every non-null entry, whatever its
                    // type.
                    ViewUtils.setDebouncedClick(binding.tvDownload, AttachmentWebOpener(this, bean))
                }
            })

            // 分隔
            linearLayout.addView(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    7.dp
                )
            })
        }

        // Runs after the loop, so a null or empty list shows one placeholder line built from an
        // empty string through orPlaceholder.
        if (list.isNullOrEmpty()) {
            linearLayout.addView(TextView(context).apply {
                setTextColor(context.getColorCompat(R.color.text_color3))
                textSize = 14F
                text = "".orPlaceholder()
            })
        }

    }

    /**
     * 内容框
     */
    class AttachmentItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, null, defStyle) {

        val binding = ChildLcDetailsAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    }
}
