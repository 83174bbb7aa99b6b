package app.form.dispatch

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateViewModel

class DispatchInvokeContinuation(
    private val model: FormDispatchOperateViewModel,
    private val params: HashMap<String, Any?>
) {
    /**
     * processInstanceId is read from the model at call time, not at construction.
     * The record's id goes with it: a record detail's button gives the screen no process id, and the server then finds
     * the process by the record.
     */
    suspend operator fun invoke(): HttpResult<Any?> {
        params["dataId"] = model.dataId
        return model.repository.dispatch(params, model.processInstanceId)
    }
}
