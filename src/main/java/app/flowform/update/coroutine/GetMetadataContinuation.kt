/*
 * Holds resume state for the view model's config-widget fetch: each resume stores the incoming
 * value and re-enters fetchConfigWidgets with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flowform.update.coroutine

import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of FlowFormUpdateViewModel.getMetadata. */
class GetMetadataContinuation(
    val viewModel: FlowFormUpdateViewModel,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // OR with Int.MIN_VALUE sets only the sign bit, so a stored 1 becomes 0x80000001 and the
        // low bits stay readable.
        label = label or Int.MIN_VALUE
        return FlowFormUpdateViewModel.fetchConfigWidgets(viewModel, this)
    }
}
