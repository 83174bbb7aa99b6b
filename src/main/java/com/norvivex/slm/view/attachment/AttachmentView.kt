/*
 * Custom attachment panel that shows a title with an optional file count, a vertical list of file
 * rows, an error line and an upload button. Each file row is an AttachmentChild added to llFiles;
 * the display flags and limits held here are copied into a row when it is created. Files arrive
 * through setFiles, through addFile, or through picker results handled by MediaSelectCallback,
 * which calls clearError, addFile and updateTitle in that order. Every updateTitle call fires
 * onChangeListener first, so the title, visibleCount and maxCount setters notify the listener as
 * well. Files are read back by getAllFileList and getAllVideoFileList, which scan the rows.
 */
package com.norvivex.slm.view.attachment

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.databinding.ViewLcAttachmentBinding
import app.ext.showSelectCameraOrGallery
import app.ext.getStringRes
import app.res.ids.CollectionUtils.ViewUtils
import app.util.dp
import app.ext.enableLayoutTransition
import app.res.ids.CollectionUtils.setDrawables
import app.ext.showToast
import app.attachment.ChildReattachAction
import java.net.URLConnection

class AttachmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewLcAttachmentBinding

    /**
     * Invoked at the start of every updateTitle; addFile alone never calls it, so setFiles and
     * MediaSelectCallback call updateTitle after adding rows.
     */
    var onChangeListener: () -> Unit = {}

    /**
     * 是否可以上传文件
     */
    @SuppressLint("NotifyDataSetChanged")
    var upload = true
        set(value) {
            // Only the icon changes here; the click handler in init reads this flag to decide
            // whether to open the picker.
            field = value
            if (value) {
                binding.ivUpload.setImageResource(R.drawable.icon_lc_click_upload)
            } else {
                binding.ivUpload.setImageResource(R.drawable.icon_lc_click_upload_disabled)
            }
        }

    /**
     * 显示文件重命名按钮
     */
    var showRename = true
        set(value) {
            field = value
            // Pushed to existing rows here; rows added later receive the current value in addFile.
            val size = binding.llFiles.childCount
            for (i in 0 until size) {
                val view = binding.llFiles.getChildAt(i)
                if (view is AttachmentChild) {
                    view.showRename = value
                }
            }
        }

    /**
     * 显示文件删除按钮
     */
    var showDelete = true
        set(value) {
            field = value
            val size = binding.llFiles.childCount
            for (i in 0 until size) {
                val view = binding.llFiles.getChildAt(i)
                if (view is AttachmentChild) {
                    view.showDelete = value
                }
            }
        }

    /**
     * 是否显示总数 (1/5)
     */
    var visibleCount = true
        set(value) {
            field = value
            updateTitle()
        }

    /**
     * 最大上传的数量
     */
    var maxCount = 10
        set(value) {
            // Also bounds the picker: the click handler shows a toast once the row count reaches
            // this value, and otherwise passes the remaining room as the image limit.
            field = value
            updateTitle()
        }

    /**
     * 最大视频上传的数量
     */
    var maxVideoCount = 0

    /**
     * 显示必填星号前缀
     */
    var required: Boolean = false
        set(value) {
            field = value
            binding.tvTitle.setDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    /**
     * 文件的标题名称
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            updateTitle()
        }

    /**
     * 是否开放文件查阅
     */
    var openFile: Boolean = true

    /**
     * 单个文件的大小限制
     */
    var limitFileSize: Int = 20

    /**
     * 是否开启选择格式
     */
    var limitFormat: Boolean = false

    /**
     * 选择格式的列表
     */
    var limitFormatList: List<String>? = null

    /**
     * The JVM name is changed because the onChangeListener property already generates a setter
     * with the same JVM signature.
     */
    @JvmName("setOnChangeListenerFn")
    fun setOnChangeListener(l: () -> Unit) {
        onChangeListener = l
    }

    /**
     * 获取文档数量
     */
    private fun getFileSum(): Int {
        // Only AttachmentChild rows are counted, so any other child of llFiles does not affect the
        // displayed total.
        var sum = 0
        val size = binding.llFiles.childCount
        for (i in 0 until size) {
            val view = binding.llFiles.getChildAt(i)
            if (view is AttachmentChild) sum++
        }
        return sum
    }

    /**
     * 添加一个已经存在的文件
     */
    fun addFile(bean: FileBean) {
        // Limits are copied once at creation, so later changes to limitFileSize, limitFormat or
        // limitFormatList do not reach existing rows; only showRename and showDelete are pushed
        // again by their setters.
        val view = AttachmentChild(context)
        view.showRename = showRename
        view.showDelete = showDelete
        view.limitFileSize = limitFileSize
        view.limitFormat = limitFormat
        view.limitFormatList = limitFormatList
        view.setDeleteClickCallback(ChildReattachAction(this, view))
        view.setFile(bean)
        val layout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only rows after the first get the 7dp top gap, so the list has no leading space.
        if (binding.llFiles.childCount != 0) {
            layout.topMargin = 7.dp
        }
        binding.llFiles.addView(view, layout)
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift
        // when an error appears.
        binding.tvError.visibility = View.INVISIBLE
        binding.tvError.text = ""
    }

    /**
     * 设置（显示）所有文件
     */
    fun setFiles(files: List<FileBean>?) {
        clearError()
        // Existing rows are dropped before the new ones are added; a null list leaves the panel
        // empty, and updateTitle runs once after all rows are in.
        binding.llFiles.removeAllViews()
        files?.forEach(this::addFile)
        updateTitle()
    }

    /**
     * 显示错误信息
     */
    fun showError(string: String?) {
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = string
    }

    /**
     * 更新文档的数量
     */
    fun updateTitle() {
        onChangeListener()
        // Example: title "Photos", 2 rows and maxCount 5 give "Photos(2/5)", and a null title
        // gives "(2/5)". Spanned titles are rebuilt as a new SpannableStringBuilder, so their
        // styling survives the appended count and the stored title is not modified.
        val layout =
            if (!visibleCount) title else run {
                val title = title
                if (title is SpannableStringBuilder) SpannableStringBuilder(title).append("(${getFileSum()}/$maxCount)")
                else if (title is SpannableString) SpannableStringBuilder().append(title).append("(${getFileSum()}/$maxCount)")
                else "${title ?: ""}(${getFileSum()}/$maxCount)"
            }
        binding.tvTitle.text = layout
    }

    /**
     * 遍历每个文件的元素 获取 已经存在的全部文件
     */
    fun getAllFileList(): List<FileBean> {
        val files = mutableListOf<FileBean>()
        val size = binding.llFiles.childCount
        for (i in 0 until size) {
            val view = binding.llFiles.getChildAt(i)
            if (view is AttachmentChild) {
                // Rows whose fileBean is null are skipped, so the list can be shorter than the row
                // count.
                view.fileBean?.let(files::add)
            }
        }
        return files
    }

    /**
     * 遍历每个文件的元素 获取 已经存在的全部视频文件
     */
    fun getAllVideoFileList(): List<FileBean> {
        val files = mutableListOf<FileBean>()
        val size = binding.llFiles.childCount
        for (i in 0 until size) {
            val view = binding.llFiles.getChildAt(i)
            if (view is AttachmentChild) {
                val fileBean = view.fileBean
                if (fileBean != null) {
                    // The type is guessed only from the url's file extension through the JDK file
                    // name map; a null or empty url, an unknown extension or a thrown exception
                    // yields null, and that file is not counted as video.
                    val url = fileBean.url ?: ""
                    val contentType = runCatching {
                        if (url.isNotEmpty()) URLConnection.getFileNameMap().getContentTypeFor(url)
                        else null
                    }.getOrNull()
                    if (contentType != null && contentType.isNotEmpty() && contentType.startsWith("video/")) {
                        files.add(fileBean)
                    }
                }
            }
        }
        return files
    }

    init {
        // The layout is inflated without attaching and then added as this frame's only child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_lc_attachment, this, false)
        addView(rootView)
        // Each required view is looked up by hand, and a missing one throws with the resource name
        // of its ID.
        val ivUpload = rootView.findViewById<View?>(R.id.iv_upload) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_upload)}")
        val view = rootView as LinearLayout
        val llFiles = rootView.findViewById<View?>(R.id.ll_files) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_files)}")
        val tvError = rootView.findViewById<View?>(R.id.tv_error) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_error)}")
        val tvTitle = rootView.findViewById<View?>(R.id.tv_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}")
        binding = ViewLcAttachmentBinding(view, ivUpload, view, llFiles, tvError, tvTitle)

        binding.ll.enableLayoutTransition()

        //点击文件上传
        binding.ivUpload.setOnClickListener {
            if (upload) {
                // The limit is checked against the raw child count of llFiles; the toast text is
                // two string resources with maxCount between them, followed by the title.
                if (binding.llFiles.childCount >= maxCount) {
                    StringBuffer(getStringRes(R.string.lc_file_view_max_upload_toast))
                        .append(maxCount.toString())
                        .append(getStringRes(R.string.lc_file_view_max_upload_toast1))
                        .append(title)
                        .showToast()
                } else {
                    // Remaining quotas, e.g. maxCount 10 with 3 rows leaves 7 images, and
                    // maxVideoCount 2 with 1 video row leaves 1 video. The first flag passed is
                    // true only when maxVideoCount is not -1 and videoSize is above 0, so with the
                    // default of 0 it is false.
                    val videoSize = maxVideoCount - getAllVideoFileList().size
                    val size = maxCount - binding.llFiles.childCount
                    // If no FragmentActivity is found for the context, the click does nothing.
                    ViewUtils.findFragmentActivity(context)?.let { activity ->
                        activity.showSelectCameraOrGallery(maxVideoCount != -1 && videoSize > 0, openFile, maxImageCount = size, maxVideoCount = videoSize, result = MediaSelectCallback(this))
                    }
                }
            }
        }
    }
}
