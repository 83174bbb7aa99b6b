/*
 * Lets callers run the view model's business-rule fetch as a suspend function call.
 */
package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 获取表单业务规则
 */
internal class BusinessRuleContinuation(private val model: FlowFormDetailInfoViewModel) {
    suspend operator fun invoke() = model.getBusinessRule()
}
