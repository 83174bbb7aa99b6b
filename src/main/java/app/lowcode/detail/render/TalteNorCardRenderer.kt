/*
 * Creates an LCDetailsTalteNorCardView and hands it the whole LCTalteNorBean in one assignment, so
 * no title or other field is set separately by this renderer. bindView casts both arguments, so
 * other types throw ClassCastException.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.engine.detail.view.LCDetailsTalteNorCardView
import lowcode.detail.render.FieldWidget

/**
 * 关联表单卡片字段详情渲染器
 */
class TalteNorCardRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View {
        return LCDetailsTalteNorCardView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val formCardView = view as LCDetailsTalteNorCardView
        val formCardBean = bean as LCTalteNorBean

        formCardView.talteNorBean = formCardBean
    }

    /**
     * Empty override, so nothing is released or reset here when the view is recycled.
     */
    override fun recycle(view: View) {
        // 回收时不做额外处理
    }
}
