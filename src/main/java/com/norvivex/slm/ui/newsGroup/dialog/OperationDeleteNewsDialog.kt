/*
 * A loading dialog that deletes one news item. executeTask calls delete with the given id, which
 * may be null, through the listener of a lazily built holder. It returns whatever extractData
 * yields.
 */
package com.norvivex.slm.ui.newsGroup.dialog

import android.content.Context
import android.view.View
import app.ext.extractData
import app.view.attach.AttachCleanupListener
import app.view.attach.AttachListenerHolder
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class OperationDeleteNewsDialog(
    context: Context,
    private val newsId: String?,
) : ExecuteTaskLoadingDialog<Any?>(context) {

    // View model tied to this view; the holder lets the attach listener refer to itself
    private val viewModel: AttachListenerHolder by lazy {
        // This runs on first access, which here is the first executeTask call. The holder's view
        // is this dialog, and the attach listener is registered before the holder is returned.
        val viewModel = AttachListenerHolder()
        viewModel.view = this
        val holder = Ref.ObjectRef<View.OnAttachStateChangeListener?>()
        val listener = AttachCleanupListener(viewModel, holder)
        holder.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override suspend fun executeTask(handler: CoroutineExceptionHandler): Any? {
        return viewModel.listener.delete(newsId).extractData()
    }
}
