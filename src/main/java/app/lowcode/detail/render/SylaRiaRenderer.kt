/*
 * Binds a related-form query field to an LCDetailsSylaRiaView. The title, target app id, form code
 * and fields to show are copied from the LCSylaRiaBean, and the conditions are resolved against
 * the record's data before they are set.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.engine.detail.view.LCDetailsSylaRiaView
import lowcode.detail.render.FieldWidget
import lowcode.rule.validation.RuleEvaluator

/**
 * 关联表单查询字段详情渲染器
 */
class SylaRiaRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View {
        return LCDetailsSylaRiaView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val queryView = view as LCDetailsSylaRiaView
        val queryBean = bean as LCSylaRiaBean

        queryView.title = queryBean.title

        // 设置查询相关参数
        queryView.queryAppId = queryBean.queryAppId
        queryView.queryFormCode = queryBean.queryFormCode
        queryView.showFields = queryBean.showFields
        
        // 构建查询条件并设置
        val conditions = RuleEvaluator.resolveFieldValues(queryBean.conditions, queryBean.dataJson)
        queryView.conditions = conditions
    }

    /**
     * Empty override, so nothing on the view is reset here on recycling.
     */
    override fun recycle(view: View) {
        // 回收时不做额外处理
    }
}
