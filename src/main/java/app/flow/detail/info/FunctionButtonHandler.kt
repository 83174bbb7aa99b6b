/*
 * Routes a clicked workflow function button to an action by matching its functionType code against
 * ButtonType. EDIT opens the update form activity through an ActivityForResultDialog whose
 * UpdateResultCallback reloads the detail. DELETE opens a delete dialog whose DeleteSuccessHandler
 * toasts, notifies and closes the page. Both actions read appId, formCode and nodeId from the
 * fragment's viewModel.
 */
package app.flow.detail.info

import app.form.cache.ButtonType
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.common.action.delete.DeleteCommonFormDialog
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment
import com.mitara.base.dialog.ActivityForResultDialog

/**
 * 工作流表单功能按钮点击处理器
 * @param fragment FlowFormDetailInfoFragment 宿主
 */
internal class FunctionButtonHandler(private val fragment: FlowFormDetailInfoFragment): (LowCodeAutoButton<LowCodeFunctionButton>) -> Unit {

    override fun invoke(button: LowCodeAutoButton<LowCodeFunctionButton>) {
        val functionButton = button.button as LowCodeFunctionButton
        // A null functionType becomes "", so it matches only a ButtonType whose type is "".
        val functionType = functionButton.functionType ?: ""
        // 按功能类型编码匹配按钮类型，未匹配时为 null
        val buttonType = ButtonType.values().filter { it.type == functionType }.firstOrNull()
        // Only EDIT and DELETE act; any other type, or no matching code, does nothing.
        when (buttonType) {
            ButtonType.EDIT -> {
                // nodeId is passed as dataId, the record the update screen edits.
                val intent = UpdateCommonFormActivity.createIntent(
                    context = fragment.requireActivity(),
                    parameter = fragment.viewModel.queryParameter,
                    dataId = fragment.viewModel.nodeId
                )
                // The dialog gets the intent, request code 112 and UpdateResultCallback before it
                // is shown on the activity's supportFragmentManager.
                fragment.requireActivity().let { activity ->
                    ActivityForResultDialog().apply {
                        requestCode = 112
                        setTargetIntent(intent)
                        setCallBack(UpdateResultCallback(fragment = fragment))
                    }.showSafely(activity.supportFragmentManager)
                }
            }
            // Delete targets the same appId, formCode and nodeId record that the EDIT branch
            // updates.
            ButtonType.DELETE -> DeleteCommonFormDialog(
                context = fragment.requireContext(),
                appId = fragment.viewModel.queryParameter?.appId,
                formCode = fragment.viewModel.queryParameter?.formCode,
                dataId = fragment.viewModel.nodeId
            ).apply {
                successCallback = DeleteSuccessHandler(fragment = fragment)
            }.show()
            else -> {}
        }
    }
}
