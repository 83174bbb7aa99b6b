/*
 * Sends a submit request as a one-argument suspend function stepped by label: it gathers the app
 * id, form code and process instance id from the view model, passes them with the button and
 * variables to repository.submit, and returns that call's result after resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flowform.update.coroutine

import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateViewModel
import app.base.core.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda of FlowFormUpdateViewModel.submit. */
class SubmitLambda(
    val viewModel: FlowFormUpdateViewModel,
    val buttonCode: String,
    val buttonName: String,
    val variables: Map<String, Any>,
    completion: Continuation<Any?>?
): SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * 0 issues the submit, 1 returns the resumed value, and any other value throws.
     */
    var label = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(`$result`.value)
                // A null formParameter or formDetailInfo passes null for those arguments.
                val appKey = viewModel.formParameter?.appId
                val form = viewModel.formParameter?.formCode
                val procInstId = viewModel.formDetailInfo?.procInstId
                // Changed before the call so that a resume after suspension takes branch 1.
                label = 1
                return viewModel.repository.submit(
                    appKey, form,
                    buttonCode, buttonName, variables, procInstId, this
                )
            }
            1 -> {
                ResultChecks.throwOnFailure(`$result`.value)
                return `$result`.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SubmitLambda(viewModel, buttonCode, buttonName, variables, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?): Any? {
        // Each call builds a new instance on the given continuation and runs it from state 0 with
        // a Unit result.
        return SubmitLambda(viewModel, buttonCode, buttonName, variables, o as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    }
}
