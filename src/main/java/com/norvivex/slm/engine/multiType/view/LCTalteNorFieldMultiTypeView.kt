/*
 * Displays one low-code field bean as a read-only widget, hosting a vertical LinearLayout inside
 * this FrameLayout. showBean copies the view's title and visible values onto the bean and forces
 * it non-editable. It then wraps the bean in a one-item list, binds that list to a SectionAdapter
 * and renders it into the container. Because the copy happens at call time, set title, visible and
 * uiMode before showBean for them to show.
 */
package com.norvivex.slm.engine.multiType.view

import app.lowcode.form.core.FieldType
import app.lowcode.render.base.SectionAdapter
import app.res.ids.CollectionUtils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean

/**
 * 关联表单字段的视图。
 *
 * 警告：内部都是使用 list 的方式来进行支持的，
 */
class LCTalteNorFieldMultiTypeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, set, defStyleAttr) {
    private val multiTypeHelper = SectionAdapter(SectionAdapter.SectionKind.LIST)
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    init {
        addView(container)
    }

    /**
     * The adapter only learns a new kind through this setter, which forwards each assignment.
     */
    var uiMode: SectionAdapter.SectionKind = SectionAdapter.SectionKind.LIST
        set(value) {
            field = value
            multiTypeHelper.kind = value
        }

    var visible = true

    var title: String? = null

    fun showBean(bean: BaseLowCodeBean?) {
        // Without a bean, fall back to a read-only single text widget
        val data = bean ?: LCSingleTextBean().apply {
            id = "LCSingleTextBeanLCSingleTextBean"
            fieldName = "LCSingleTextBeanLCSingleTextBean"
            code = FieldType.SingleText.name
        }
        data.title = title
        // Editing is always switched off here, overriding whatever the passed bean carried.
        data.editable = false
        data.visible = visible
        // bindData takes a list, so even a single field goes through a one-element list.
        val list = CollectionUtils.singletonList(data)
        multiTypeHelper.bindData(context, list)
        multiTypeHelper.renderRoot(container)
    }
}
