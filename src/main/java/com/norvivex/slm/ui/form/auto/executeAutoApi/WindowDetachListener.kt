package com.norvivex.slm.ui.form.auto.executeAutoApi

import app.location.binding.ViewReleaser
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Releases [owner] and unregisters the listener held in [listener] once the view leaves the window.
 */
internal class WindowDetachListener(
    private val owner: ViewReleaser,
    private val listener: Ref.ObjectRef<*>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {

    }

    /**
     * Releases the owner before unregistering. The listener removed is the one stored in the ref,
     * not necessarily this instance, so the ref must hold the registered listener.
     */
    override fun onViewDetachedFromWindow(v: View?) {
        owner.release()
        v?.removeOnAttachStateChangeListener(listener.element as View.OnAttachStateChangeListener?)
    }

}
