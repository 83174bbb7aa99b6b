/*
 * Handles a successful delete: it toasts success, posts event 1 under a tag built from appId and
 * formCode, then finishes the host activity.
 */
package app.flow.detail.info

import app.bus.EventBus
import app.ext.getResString
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment

/**
 * 删除表单接口调用成功后处理器
 * @param fragment FlowFormDetailInfoFragment 宿主
 */
internal class DeleteSuccessHandler(private val fragment: FlowFormDetailInfoFragment): (Any?) -> Unit {

    override fun invoke(ignore: Any?) {
        showToast(getResString(R.string.delete_the_success))
        val queryParameter = fragment.viewModel.queryParameter
        // Null parts print as "null" in the template; appId "a" and formCode "f" give tag "af1".
        EventBus.post(tag = "${queryParameter?.appId}${queryParameter?.formCode}1", event = 1)
        fragment.requireActivity().finish()
    }
}
