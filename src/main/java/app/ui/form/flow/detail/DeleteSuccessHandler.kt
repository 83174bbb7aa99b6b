/*
 * After a delete, this shows a success toast and posts a refresh event keyed by the form's query
 * parameter. It then finishes the hosting activity and ignores the Boolean result.
 */
package app.ui.form.flow.detail

import app.core.net.http.result.ext.asToastMessage
import app.ext.showToast
import app.support.factory.bean.FileBeanFactory
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment

class DeleteSuccessHandler(private val fragment: FlowFormDetailInfoFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(result: Boolean?) {
        showToast(R.string.delete_the_success.asToastMessage())
        val parameter: FormQueryParameter? = fragment.viewModel().queryParameter
        // event key is built from the form's appId and formCode
        val key = FileBeanFactory.appendAndBuild(
            StringBuilder().append(parameter?.appId), parameter?.formCode, "", "1"
        )
        FileBeanFactory.postRefreshEvent(1, null, 2, null, key)
        fragment.requireActivity().finish()
    }
}
