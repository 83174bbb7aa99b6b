/*
 * After a delete, shows a success toast, posts an event keyed by the fragment's query parameter,
 * and finishes the host activity.
 */
package form.detail.load

import app.bus.EventBus
import com.mitara.base.bean.EventData
import app.ext.resString
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailFragment

class DeleteCompletionAction(val fragment: CommonFormDetailFragment):(Boolean)->Unit {
    override fun invoke(result: Boolean) {
        showToast(resString(R.string.delete_the_success))
        val parameter=fragment.viewModel.queryParameter
        // list refresh key: appId + formCode + "1"
        val key="${parameter?.appId}${parameter?.formCode}1"
        EventBus.post(key, EventData(code = 1))
        fragment.requireActivity().finish()
    }
}
