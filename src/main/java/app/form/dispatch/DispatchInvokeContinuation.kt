package app.form.dispatch

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateViewModel

class DispatchInvokeContinuation(
    private val model: FormDispatchOperateViewModel,
    private val params: HashMap<String, Any?>
) {
    /**
     * processInstanceId is read from the model at call time, not at construction.
     */
    suspend operator fun invoke(): HttpResult<Any?> {
        return model.repository.dispatch(params, model.processInstanceId)
    }
}
