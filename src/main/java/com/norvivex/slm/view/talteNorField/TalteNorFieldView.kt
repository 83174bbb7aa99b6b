/*
 * Shows one read-only related-form field using the low-code detail renderer. On creation it
 * renders a placeholder single-text field so the layout is not empty, and callers later pass the
 * real bean to renderDetail.
 */
package com.norvivex.slm.view.talteNorField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.lowcode.form.core.FieldType
import lowcode.detail.render.LowCodeDetailRenderer
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.databinding.ViewTalteNorFieldBinding

/**
 * 关联表单的字段
 *
 * @property title 字段的标题
 * @property visible 关联表单字段控件 显示效果
 */
class TalteNorFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTalteNorFieldBinding =
        ViewTalteNorFieldBinding.inflate(LayoutInflater.from(context), this, true)
    var title: String? = ""
    var visible: Boolean = true
    private val detailRenderer = LowCodeDetailRenderer()

    init {
        // This runs after title has been initialised to an empty string, so the placeholder gets
        // an empty title.
        renderDetail(null)
    }

    fun renderDetail(bean: BaseLowCodeBean?) {
        @Suppress("SENSELESS_COMPARISON") val baseLowCodeBean: BaseLowCodeBean = bean
            ?: LCSingleTextBean().apply {// 给个默认的数据，可以让renderer正确渲染
                id = "LCSingleTextBeanLCSingleTextBean"
                fieldName = "LCSingleTextBeanLCSingleTextBean"
                this.title = this@TalteNorFieldView.title
                code = FieldType.SingleText.name
            }
        // The passed bean itself is changed: its title is replaced with this view's title, and it
        // is made non-editable before rendering.
        baseLowCodeBean.title = title
        baseLowCodeBean.editable = false
        detailRenderer.renderItems(context, listOf(baseLowCodeBean), false)
        detailRenderer.renderRoot(binding.detailViewLayout)
    }

}
