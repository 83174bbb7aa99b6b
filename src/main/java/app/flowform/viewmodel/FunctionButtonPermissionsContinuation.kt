/*
 * Keeps the resume state for a suspended FlowFormViewModel.getFunctionButtonPermissions call;
 * resuming saves the result, marks the label's top bit and re-enters that method with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flowform.viewmodel

import com.norvivex.slm.ui.form.flow.FlowFormViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes FlowFormViewModel.getFunctionButtonPermissions with this continuation
class FunctionButtonPermissionsContinuation(
    val flowFormViewModel: FlowFormViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result_: Result<Any?>): Any? {
        this.result = result_
        // Label 0 becomes 0x80000000 (Int.MIN_VALUE); any lower bits already set stay unchanged.
        label = label or 0x80000000.toInt()
        return flowFormViewModel.getFunctionButtonPermissions(this)
    }
}
