/*
 * Exposes the view model's function-button permission fetch as a suspend call that passes the
 * result straight through.
 */
package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 获取功能按钮权限
 */
internal class FunctionButtonPermissionsContinuation(private val model: FlowFormDetailInfoViewModel) {
    suspend operator fun invoke() = model.getFunctionButtonPermissions()
}
