/*
 * Saves a suspended FlowFormViewModel.getFormScene call's label and last result; each resumption
 * stores the result, flags the label and calls getFormScene again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flowform.viewmodel

import com.norvivex.slm.ui.form.flow.FlowFormViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes FlowFormViewModel.getFormScene with this continuation
class FormSceneContinuation(
    val flowFormViewModel: FlowFormViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result_: Result<Any?>): Any? {
        this.result = result_
        // ORs in the top bit and keeps the rest, so label 1 becomes 0x80000001.
        label = label or 0x80000000.toInt()
        return flowFormViewModel.getFormScene(this)
    }
}
