/*
 * Exposes the view model's function-button config fetch as a suspend invoke operator that returns
 * its result as is.
 */
package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 获取表单功能按钮配置
 */
internal class FormFunctionButtonConfigContinuation(private val model: FlowFormDetailInfoViewModel) {
    suspend operator fun invoke() = model.getFormFunctionButtonConfig()
}
