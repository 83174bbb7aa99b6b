package app.flow.detail.info

import app.common.util.asFragmentActivity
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
internal class FunctionButtonHandler(private val fragment: FlowFormDetailInfoFragment): (LowCodeAutoButton) -> Unit {

    override fun invoke(button: LowCodeAutoButton) {
        // Throws ClassCastException if the wrapped button is not a LowCodeFunctionButton.
        val functionButton = button.button as LowCodeFunctionButton
        val functionType = functionButton.functionType ?: ""
        // 按功能类型编码匹配按钮类型，未匹配时为 null
        val buttonType = ButtonType.values().filter { it.code == functionType }.firstOrNull()
        // Only UPDATE and DELETE act; any other type, or no matching code, does nothing.
        when (buttonType) {
            ButtonType.UPDATE -> {
                val intent = UpdateCommonFormActivity.start(
                    context = fragment.requireActivity(),
                    queryParameter = fragment.viewModel.queryParameter,
                    nodeId = fragment.viewModel.nodeId
                )
                // If the host activity cannot be resolved as a FragmentActivity, the update screen
                // is never opened.
                fragment.requireActivity().asFragmentActivity()?.let { activity ->
                    ActivityForResultDialog().apply {
                        requestCode = 112
                        setIntent(intent)
                        // On a non-null result the callback reloads this detail and notifies
                        // listeners.
                        setResultCallback(UpdateResultCallback(fragment = fragment))
                    }.show(activity.supportFragmentManager)
                }
            }
            ButtonType.DELETE -> DeleteCommonFormDialog(
                context = fragment.requireContext(),
                appId = fragment.viewModel.queryParameter?.appId,
                formId = fragment.viewModel.queryParameter?.formCode,
                dataId = fragment.viewModel.nodeId
            ).apply {
                // On success the handler notifies listeners and closes the host activity.
                successCallback = DeleteSuccessHandler(fragment = fragment)
            }.show()
            else -> {}
        }
    }
}
