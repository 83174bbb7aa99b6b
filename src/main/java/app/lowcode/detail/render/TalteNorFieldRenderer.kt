/*
 * Creates an LCDetailsTalteNorFieldView and sets only its title from an LCTalteNorFieldBean. The
 * view's bindBean is then called with null, so none of the bean's other values reach the view
 * here.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.engine.detail.view.LCDetailsTalteNorFieldView
import lowcode.detail.render.FieldWidget

/**
 * 关联表单字段类型渲染器（详情页面）
 */
class TalteNorFieldRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View {
        return LCDetailsTalteNorFieldView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val fieldView = view as LCDetailsTalteNorFieldView
        val fieldBean = bean as LCTalteNorFieldBean

        fieldView.title = fieldBean.title
        fieldView.bindBean(null)
    }

    /**
     * Empty override, so nothing on the view is reset here on recycling.
     */
    override fun recycle(view: View) {
        // 回收时不做额外处理
    }
}
