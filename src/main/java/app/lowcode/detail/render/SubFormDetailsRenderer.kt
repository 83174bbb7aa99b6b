/*
 * Renders a sub-form field on the detail page by creating an LCDetailsSubFormView and passing it
 * the title, the optional index name and the bean's editValueMetadata.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.engine.detail.view.LCDetailsSubFormView
import lowcode.detail.render.FieldWidget

/**
 * 子表单字段详情渲染器。
 * 负责将 LCSubFromBean 数据绑定到 LCDetailsSubFormView 视图的展示。
 */
class SubFormDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View = LCDetailsSubFormView(context)

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val v = view as LCDetailsSubFormView
        val b = bean as LCSubFromBean

        v.title = b.title

        // 若需显示索引，传入索引名称，否则传 null
        v.indexName = if (b.showIndex) b.indexName else null

        // 绑定子表单数据
        v.metadata = b.editValueMetadata
    }

    /**
     * Overrides recycle with an empty body, so nothing set in bindView is cleared here when the
     * view is recycled.
     */
    override fun recycle(view: View) {
        // 回收时不做额外处理
    }
}
