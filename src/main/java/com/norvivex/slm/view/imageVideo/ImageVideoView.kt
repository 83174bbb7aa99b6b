/*
 * A FrameLayout that shows a title, a grid of image/video entries with a trailing add tile, and an
 * error line, all driven by one BindItemAdapter with two binders registered by bean class.
 * setFileList rebuilds the grid: remote URLs start as SUCCESS, other entries as UPLOADING, and
 * each entry is then passed to uploadFile. uploadFile checks the format, then uploads in viewJob
 * and updates the matching entry to SUCCESS or ERROR; UploadErrorHandler marks ERROR when the
 * coroutine throws. Counts shown in the title and used for limits subtract one for the add tile
 * that setFileList appends last.
 */
package com.norvivex.slm.view.imageVideo

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.dpToPx
import app.res.ids.CollectionUtils.findFragmentActivity
import app.res.ids.CollectionUtils.setCompoundDrawables
import app.ext.showToast
import app.config.AppConfig
import app.ext.getString
import app.ext.showSelectCameraOrGallery as pickMedia
import app.ext.setupRecyclerView
import app.imagevideo.AddImageVideoItem
import app.imagevideo.ImageVideoDetachListener
import app.imagevideo.ImageVideoItem
import app.imagevideo.ImageVideoResultAction
import app.imagevideo.MediaResultLambda
import app.ui.binding.scope.viewJob
import app.support.outline.text.TextHelper.showIconToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.ImageVideoAdd
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.databinding.ViewImageVideoBinding
import com.norvivex.slm.view.imageVideo.ImageVideoChild.UploadState.ERROR
import com.norvivex.slm.view.imageVideo.ImageVideoChild.UploadState.SUCCESS
import com.norvivex.slm.view.imageVideo.ImageVideoChild.UploadState.UPLOADING
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import java.net.URLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ImageVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun clearError() {
        binding.tvError.visibility = INVISIBLE
        binding.tvError.text = ""
    }

    fun isRemoteUrl(url: String?): Boolean {
        val s = url.orEmpty()
        return s.startsWith("http", true) || s.startsWith("https", true)
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            updateTitle()
        }

    private val binding = ViewImageVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each tile reads the binder flags only when it is bound, so a full rebind is needed for
     * visible tiles to show or hide their delete and upload controls.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var editable = true
        set(value) {
            field = value
            fileBinder.showDelete = value
            addBinder.uploadEnabled = value
            adapter.notifyDataSetChanged()
        }

    var required = false
        set(value) {
            field = value
            binding.tvTitle.setCompoundDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    var visibleCount = false
        set(value) {
            field = value
            updateTitle()
        }

    // 视频最大上传数量
    var maxVideoCount = 0

    /**
     * Created only on the first upload. The Ref lets the detach listener reach its own instance,
     * which exists only after it is constructed.
     */
    private val viewModel by lazy {
        val model = MediaResultLambda()
        model.view = this
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
        val onDetach = ImageVideoDetachListener(model, listenerRef)
        listenerRef.element = onDetach
        addOnAttachStateChangeListener(onDetach)
        model
    }

    var limitFormatList: List<String>? = null
    var limitFormat = false
    /**
     * The view cache is sized to the limit so off-screen tiles are kept rather than rebound; the
     * title is refreshed because it shows the limit.
     */
    var maxCount = Int.MAX_VALUE
        set(value) {
            field = value
            binding.recyclerView.setItemViewCacheSize(value)
            updateTitle()
        }

    val adapter = BindItemAdapter()

    private val layoutManager = ForbidScrollGridLayoutManager(context, 4)

    /**
     * itemCount - 1 is the file count without the add tile. With maxCount 9 and 9 files, itemCount
     * is 10 and 9 >= 9 shows the toast; with 3 files the picker gets maxImageCount 9 - 4 + 1 = 6.
     */
    private val onAddClick: () -> Unit = {
        clearError()
        when {
            adapter.itemCount - 1 >= maxCount -> {
                val string =
                    StringBuffer(getString(R.string.lc_image_video_item_max_upload_toast)).append(
                        maxCount
                    ).append(getString(R.string.lc_image_video_item_max_upload_toast1)).append(title)
                showToast(string)
            }

            else -> {
                // Video picking is allowed only if maxVideoCount is not -1 and slots remain. With
                // the default 0, videoCount is at most 0, so video is off.
                val videoCount = maxVideoCount - getAllVideoFileList().size
                val imageCount = (maxCount - adapter.itemCount + 1)
                context.findFragmentActivity()?.let {
                    it.pickMedia(
                        maxVideoCount != -1 && videoCount > 0,
                        maxImageCount = imageCount,
                        maxVideoCount = videoCount,
                        result = ImageVideoResultAction(this)
                    )
                }
            }
        }
    }

    /**
     * Removes by adapter position, which matches the list index because file tiles come before the
     * add tile; the item argument is not used. updateTitle also fires onChangeListener.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val onItemRemove: (item: ImageVideoFileBean, position: Int) -> Unit = { item, pos ->
        adapter.itemList.removeAt(pos)
        adapter.notifyDataSetChanged()
        updateTitle()
        clearError()
    }

    private val fileBinder =
            ImageVideoItem(onDeleteClick = onItemRemove)

    private val addBinder =
        AddImageVideoItem(onAddClick = onAddClick)

    /**
     * Called from updateTitle, so it fires on list rebuilds, removals and title or limit changes,
     * but not when an upload changes an entry's state.
     */
    private var onChangeListener: () -> Unit = {}

    /**
     * 单个文件最大支持大小，单位 MB
     */
    var limitFileSize = 20

    /**
     * Runs after the binders above are built; setFileList(listOf()) leaves only the add tile, so
     * the grid always has somewhere to tap.
     */
    init {
        adapter.register(ImageVideoFileBean::class.java, fileBinder)
        adapter.register(ImageVideoAdd::class.java, addBinder)
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(10.dpToPx(), 10.dpToPx()))
        binding.recyclerView.setupRecyclerView(adapter, layoutManager)
        binding.recyclerView.setItemViewCacheSize(maxCount)
        setFileList(listOf())
    }

    @set:SuppressLint("NotifyDataSetChanged")
    var spanCount: Int = 4
        set(value) {
            field = value
            layoutManager.spanCount = value
            adapter.notifyDataSetChanged()
        }

    /**
     * Entries are added to the adapter before uploadFile runs, because uploadFile finds its entry
     * by the FileBean to set the state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFileList(list: List<FileBean>?) {
        adapter.clearItems()
        adapter.addAllItems(list?.map {
            ImageVideoFileBean(it, if (isRemoteUrl(it.url)) SUCCESS else UPLOADING)
        })
        adapter.addItem(addItem)
        adapter.notifyDataSetChanged()
        list?.forEach { uploadFile(it) }
        updateTitle()
    }

    /**
     * Entries whose fileBean is null are skipped, and the add tile is not an ImageVideoFileBean,
     * so it never appears.
     */
    fun getAllFileList(): List<FileBean> {
        val result = mutableListOf<FileBean>()
        adapter.itemList.forEach {
            if (it is ImageVideoFileBean) {
                it.fileBean?.let { data -> result.add(data) }
            }
        }
        return result
    }

    /**
     * The MIME type is guessed from the url's file name through URLConnection's file name map. An
     * entry is counted only if the type starts with "video/"; a missing url, an unknown extension
     * or a thrown lookup excludes it.
     */
    fun getAllVideoFileList(): List<FileBean> {
        val videos = mutableListOf<FileBean>()
        adapter.itemList.forEach {
            if (it !is ImageVideoFileBean) return@forEach
            val data = it.fileBean
            if (data == null) return@forEach
            val u = data.url.orEmpty()
            val mime = if (u.isNotEmpty()) {
                runCatching { URLConnection.getFileNameMap().getContentTypeFor(u) }
                    .getOrNull()
            } else null
            if (!mime.isNullOrEmpty() && mime.startsWith("video/")) {
                videos.add(data)
            }
        }
        return videos
    }

    /**
     * With title "Photos", 2 files and maxCount 9 the text is "Photos(2/9)". A
     * SpannableStringBuilder title is copied first so appending does not change the stored title;
     * without a set maxCount the limit prints as Int.MAX_VALUE.
     */
    fun updateTitle() {
        onChangeListener()
        val text = if (visibleCount) {
            when (title) {
                is SpannableStringBuilder -> SpannableStringBuilder(title as SpannableStringBuilder).append(
                    "(${adapter.itemCount - 1}/$maxCount)"
                )

                is SpannableString -> SpannableStringBuilder().append(title).append(
                    "(${adapter.itemCount - 1}/$maxCount)"
                )

                else -> "${title ?: ""}(${adapter.itemCount - 1}/$maxCount)"
            }
        } else
            title
        binding.tvTitle.text = text
    }

    /**
     * Installed per upload as the coroutine's exception handler. It finds the entry by equality
     * with the original bean; after a successful upload the entry's fileBean is replaced, so a
     * later failure would no longer find it.
     */
    class UploadErrorHandler(
        private val view: ImageVideoView,
        private val bean: FileBean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            val message = exception.message
            // The message toast appears only in debug builds; the stack trace prints every time.
            if (AppConfig.isDebug() && !message.isNullOrEmpty()) {
                showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
            val position =
                view.adapter.itemList.indexOfFirst { it is ImageVideoFileBean && it.fileBean == bean }
            if (position != -1) {
                val item =
                    view.adapter.itemList.first { it is ImageVideoFileBean && it.fileBean == bean }
                        as ImageVideoFileBean
                item.state = ERROR
                view.adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 校验文件格式，并上传本地文件，结果更新到对应条目
     */
    fun uploadFile(bean: FileBean) {
        // The check runs only when limitFormat is on and the list is non-empty. The suffix after
        // the last dot is matched exactly: "a.JPG" fails against ["jpg"], and a url with no dot
        // gives null, which is never found.
        if (limitFormat && !limitFormatList.isNullOrEmpty()) {
            val url = bean.url
            val suffix = if (!url.isNullOrEmpty()) {
                val index = url.lastIndexOf(".")
                if (index != -1) url.substring(index + 1) else null
            } else null
            if (limitFormatList?.indexOf(suffix) == -1) {
                val position =
                    adapter.itemList.indexOfFirst { it is ImageVideoFileBean && it.fileBean == bean }
                if (position != -1) {
                    val item =
                        adapter.itemList.first { it is ImageVideoFileBean && it.fileBean == bean }
                            as ImageVideoFileBean
                    item.state = ERROR
                    adapter.notifyItemChanged(position)
                }
                // The allowed formats are joined with a full-width comma into the hint text.
                showError(
                    String.format(
                        getString(R.string.image_uploading_hint),
                        limitFormatList?.joinToString("，") { it })
                )
                return
            }
        }
        // 远程地址无需上传
        if (isRemoteUrl(bean.url)) return
        val handler = UploadErrorHandler(this, bean)
        this.viewJob.launch(handler) {
            // The progress callback is ignored. The size is checked only after the upload has
            // finished.
            val file = viewModel.fileHelper.uploadFile(bean.url, bean.uriStr) { _, _, _ -> }
            val position =
                adapter.itemList.indexOfFirst { it is ImageVideoFileBean && it.fileBean == bean }
            // The entry may have been removed while the upload ran; it is then left untouched.
            if (position != -1) {
                val item =
                    adapter.itemList.first { it is ImageVideoFileBean && it.fileBean == bean }
                        as ImageVideoFileBean
                when {
                    // With the default limitFileSize of 20 the limit is 20 × 1024 × 1024 =
                    // 20971520 bytes.
                    file.size > limitFileSize * 1024 * 1024 -> {
                        showError(
                            String.format(
                                getString(R.string.image_uploading_hint1),
                                limitFileSize
                            )
                        )
                        item.state = ERROR
                        adapter.notifyItemChanged(position)
                    }

                    else -> {
                        item.state = SUCCESS
                        // The uploaded bean replaces the local one, so getAllFileList returns the
                        // uploaded result.
                        item.fileBean = file
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun setOnChangeListener(l: () -> Unit) {
        this.onChangeListener = l
    }

    /**
     * clearError undoes this with INVISIBLE, which keeps the error line's space in the layout.
     */
    fun showError(error: String) {
        binding.tvError.visibility = VISIBLE
        binding.tvError.text = error
    }

    companion object {
        /**
         * One instance is shared by every ImageVideoView, and setFileList always appends it as the
         * last tile.
         */
        private val addItem = ImageVideoAdd()
    }
}
