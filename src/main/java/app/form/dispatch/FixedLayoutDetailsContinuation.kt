/*
 * Fetches the flow form detail for the model's current app, form code and record id, and returns
 * the unwrapped result.
 */
package app.form.dispatch

import app.ext.unwrap
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateViewModel
import kotlinx.coroutines.CoroutineScope

class FixedLayoutDetailsContinuation(private val model: FormDispatchOperateViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val appId = model.queryParameter?.appId
        val formCode = model.queryParameter?.formCode
        val dataId = model.dataId
        // A missing query parameter sends null appId and formCode on unchanged.
        return model.formDataStore.getFlowFormDetailInfo(appId, formCode, dataId).unwrap()
    }
}
