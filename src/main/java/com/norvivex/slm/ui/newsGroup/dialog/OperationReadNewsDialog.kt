package com.norvivex.slm.ui.newsGroup.dialog

import android.content.Context
import app.ext.unwrap
import app.common.core.ext.notifyActivityRefresh
import app.view.attach.AttachListenerHolder
import app.view.attach.AttachStateInitializer
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog
import com.norvivex.slm.ui.main.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Both filters default to null, so a dialog built with only a context marks every message read
 * (no group codes, no message id).
 */
class OperationReadNewsDialog(
    context: Context,
    private val codes: List<String>? = null,
    private val id: String? = null
) : ExecuteTaskLoadingDialog<Any?>(context) {

    private val viewModelLazy: Lazy<AttachListenerHolder> = lazy(AttachStateInitializer(this))
    private val viewModel by this.viewModelLazy

    override suspend fun executeTask(handler: CoroutineExceptionHandler): Any? {
        return viewModel.listener.read(groupCodes = codes.orEmpty(), msgId = id).unwrap()
    }

    /**
     * The caller's callback runs first, then MainActivity is notified to refresh.
     */
    override fun notifySuccess(content: Any?) {
        successCallback.invoke(content)
        notifyActivityRefresh(MainActivity::class.java)
    }
}
