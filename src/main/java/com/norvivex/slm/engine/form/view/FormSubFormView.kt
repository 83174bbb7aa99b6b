/*
 * Shows a repeatable sub-form: a titled list of rows, each a FormSubFormChild with its own
 * LowCodeForm engine built from a list of field beans. The add button passes metadata to addItems,
 * which clears the error text and calls addChild. addChild renders the row, wires its delete icon,
 * appends it and renumbers every row. getParams walks the rows in layout order, so its list lines
 * up with the numbers shown on screen.
 */
package com.norvivex.slm.engine.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ext.getStringRes
import app.form.binding.LowCodeForm
import app.form.listener.ActionClickListener
import app.ui.binding.scope.viewJob
import app.res.ids.CollectionUtils.setDrawables
import app.ktx.core.view.setThrottledClickListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ChildFormSubFormBinding
import com.norvivex.slm.databinding.ViewSubFormBinding

class FormSubFormView : LinearLayout {

    companion object {
        /**
         * Passed as defStyleAttr; 0 applies no default style attribute.
         */
        const val DEFAULT_FLAG = 0
    }

    val vb: ViewSubFormBinding

    /** The same binding as vb, under the name the sub-form delegate reads. */
    val binding: ViewSubFormBinding get() = vb

    /**
     * Copied into each row when the row is created, so changing it later leaves the labels of
     * existing rows as they were.
     */
    var indexName: String? = null

    var required: Boolean = false
        set(value) {
            field = value
            vb.tvTitle.setDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    var title: String? = null
        set(value) {
            field = value
            vb.tvTitle.text = value
        }

    var editable: Boolean = true
        set(value) {
            field = value
            // Only restyles the add button; the click handler set in the constructor does not read
            // this flag.
            if (value) vb.btnAdd.applyEnabledStyle() else vb.btnAdd.applyDisabledStyle()
        }

    var metadata: List<BaseLowCodeBean>? = null

    constructor(context: Context) : this(context, null, DEFAULT_FLAG)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, DEFAULT_FLAG)

    constructor(context: Context, attr: AttributeSet?, flag: Int = DEFAULT_FLAG) : super(context, attr, flag) {
        vb = ViewSubFormBinding.inflate(LayoutInflater.from(context), this, true)

        // 设置添加按钮
        vb.btnAdd.setThrottledClickListener {
            // Covers both null and an empty list, so a click before metadata is assigned adds no
            // row.
            if (metadata.isNullOrEmpty()) return@setThrottledClickListener
            addItems(metadata!!)
        }
    }

    /**
     * 清除错误提示并添加一条子表单
     */
    fun addItems(items: List<BaseLowCodeBean>): FormSubFormChild {
        vb.tvError.text = ""
        // INVISIBLE rather than GONE keeps the error line's height, so clearing it does not shift
        // the rows below.
        vb.tvError.visibility = View.INVISIBLE
        return addChild(items)
    }

    /**
     * 遍历子表单
     */
    fun forEachChild(block: (index: Int, child: FormSubFormChild) -> Unit) {
        val count = vb.linearLayout.childCount
        if (count <= 0) return
        for (index in 0 until count) {
            val child = vb.linearLayout.getChildAt(index)
            // The index is the container position, which also counts any non-row views that are
            // skipped.
            if (child is FormSubFormChild) block(index, child)
        }
    }

    /**
     * 添加子表单
     */
    fun addChild(items: List<BaseLowCodeBean>): FormSubFormChild {
        // 子表对象视图
        val childView = FormSubFormChild(context).also {
            it.indexName = this@FormSubFormView.indexName
        }
        // Removing a row renumbers the rest: deleting the second of three rows makes the old third
        // row show 2.
        val deleteBlock: () -> Unit = {
            vb.linearLayout.removeView(childView)
            refreshChildIndices()
        }

        // 初始化生成器
        childView.engine.apply {
            // Each row has its own engine, so getParams reads each row's values separately.
            mode = LowCodeForm.FormMode.ADD
            bindData(childView.context, items)
            renderRoot(childView.binding.linearLayoutChildList)
        }

        // 事件
        childView.binding.ivDelete.setOnClickListener(
            ActionClickListener(
                onClickAction = deleteBlock
            )
        )

        // 初始化
        childView.updateIndexLabel(0)

        // 添加子布局
        vb.linearLayout.addView(childView)
        // The label set just before is provisional; renumbering after addView gives the new row
        // its real position, so a third row ends its label with 3.
        refreshChildIndices()
        return childView
    }

    /**
     * 刷新子表索引
     */
    fun refreshChildIndices() {
        val count = vb.linearLayout.childCount
        if (count <= 0) return
        for (index in 0 until count) {
            val child = vb.linearLayout.getChildAt(index)
            if (child !is FormSubFormChild) continue
            child.updateIndexLabel(index)
        }
    }

    /**
     * 获取参数
     */
    /** Each row's submit values, as the sub-form delegate reads them. */
    val params: List<Map<String, Any?>>
        get() = getParams()

    // Its own JVM name: the params property's getter already takes getParams.
    @JvmName("rowParams")
    fun getParams(): List<Map<String, Any?>> {
        val list = arrayListOf<Map<String, Any?>>()
        val count = vb.linearLayout.childCount
        // No rows gives an empty list, never null.
        if (count <= 0) return list
        for (index in 0 until count) {
            val child = vb.linearLayout.getChildAt(index)
            if (child !is FormSubFormChild) continue
            list.add(child.getParams())
        }
        return list
    }

    /**
     * 子表单自身视图
     */
    inner class FormSubFormChild : FrameLayout {

        /**
         * The getter falls back to the text_data string when the name is null or empty.
         */
        var indexName: String? = null
            get() = if (field.isNullOrEmpty()) getStringRes(R.string.text_data) else field

        val binding = ChildFormSubFormBinding.inflate(LayoutInflater.from(context), this, true)

        val engine: LowCodeForm = LowCodeForm(scope = this.viewJob)

        constructor(context: Context) : this(context, null, DEFAULT_FLAG)

        constructor(context: Context, attr: AttributeSet?, flag: Int = DEFAULT_FLAG) : super(context, attr, flag)

        /**
         * 更新索引
         */
        fun updateIndexLabel(index: Int) {
            // Labels are 1-based: index 0 shows the name followed by 1.
            binding.tvTitle.text = StringBuffer(indexName ?: "").append((index + 1).toString())
        }

        /**
         * 获取参数
         */
        fun getParams(): HashMap<String, Any?> {
            return engine.collectSubmitParams()
        }
    }
}
