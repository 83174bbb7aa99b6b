/*
 * Shows a titled four-column grid of image and video files with 10dp spacing, plus an optional
 * count suffix in the title. Each FileBean passed to bindFiles is wrapped as an ImageVideoFileBean
 * in the SUCCESS upload state and drawn by the ImageVideoItem binder. The title is rebuilt
 * whenever the list changes or title, visibleCount or maxCount is set.
 */
package com.norvivex.slm.engine.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.databinding.ViewLcDetailsImageBinding
import com.norvivex.slm.view.imageVideo.ImageVideoChild
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import app.imagevideo.ImageVideoItem
import app.ext.toDisplayText as orPlaceholder
import app.ext.setupRecyclerView
import app.util.dp

class LCDetailsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var title: CharSequence? = null
        set(value) {
            field = value
            updateCountText()
        }
    var visibleCount: Boolean = false
        set(value) {
            field = value
            updateCountText()
        }
    /**
     * Only shown when visibleCount is true. Left at Int.MAX_VALUE, it prints as 2147483647.
     */
    var maxCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            updateCountText()
        }

    val binding = ViewLcDetailsImageBinding.inflate(LayoutInflater.from(context), this, true)
    private val layoutManager = ForbidScrollGridLayoutManager(context, 4)
    private val adapter = BindItemAdapter()
    /**
     * Built with a callback that does nothing, so this view adds no handling of its own for item
     * events.
     */
    private val itemBinder = ImageVideoItem(false) { _, _ -> }

    init {
        adapter.register(ImageVideoFileBean::class.java, itemBinder)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                10.dp,
                10.dp
            )
        )
        binding.recyclerView.setupRecyclerView(adapter, layoutManager)

        // Runs after adapter and binding exist. Property initializers skip their setters, so this
        // call is what first fills the title and the placeholder.
        bindFiles(emptyList())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindFiles(value: List<FileBean>?) {

        adapter.clearItems()
        adapter.addAllItems(
            value?.map { ImageVideoFileBean(it, ImageVideoChild.UploadState.SUCCESS) }
        )
        // The whole list is replaced, so a full dataset refresh is used.
        adapter.notifyDataSetChanged()

        binding.tvNull.text = "".orPlaceholder()
        binding.tvNull.isVisible = value.isNullOrEmpty()

//        值加载结束后，更新标题栏
        updateCountText()

    }

    /**
     * 更新标题与数量
     */
    fun updateCountText() {
        // With title "Photos", visibleCount true, 3 items and maxCount 9, the header reads
        // "Photos(3/9)". Spanned titles go into a new SpannableStringBuilder, so styling survives
        // and the stored title is not changed. A null title gives just "(3/9)".
        binding.tvTitle.text = when {
            !visibleCount -> title
            title is SpannableStringBuilder -> SpannableStringBuilder(title as SpannableStringBuilder).append('(')
                .append(adapter.itemCount.toString()).append('/').append("$maxCount").append(')')

            title is SpannableString -> SpannableStringBuilder().append(title)
                .append('(').append(adapter.itemCount.toString()).append('/').append("$maxCount").append(')')

            else -> StringBuilder().append(title ?: "").append('(').append(adapter.itemCount)
                .append('/').append("$maxCount").append(')')
        }
    }


}
