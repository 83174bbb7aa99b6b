/*
 * Builds a DailyTemplateRepositoryHolder bound to a view and registers a detach listener on that
 * view. It serves as a lazy initializer, so it runs on first access.
 */
package com.norvivex.slm.ui.lorvoDex.template

import android.view.View
import app.lorvodex.template.DailyTemplateRepositoryHolder
import app.lorvodex.template.ViewDetachListener
import kotlin.jvm.internal.Ref

class ViewModelStoreFactory(
    private val view: View,
) : () -> DailyTemplateRepositoryHolder {
    override fun invoke(): DailyTemplateRepositoryHolder {
        val viewModel = DailyTemplateRepositoryHolder().also {
            it.view = view
            // The listener receives the ref empty; its element is set to the listener itself right
            // after construction.
            val ref = Ref.ObjectRef<Any?>()
            val onAttachStateChangeListener = ViewDetachListener(it, ref)
            ref.element = onAttachStateChangeListener
            view.addOnAttachStateChangeListener(onAttachStateChangeListener)
        }
        return viewModel
    }
}
