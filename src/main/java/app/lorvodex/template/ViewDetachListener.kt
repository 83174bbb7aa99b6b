/*
 * On detach, calls release on the releaser, then unregisters from the view whatever listener
 * listenerHolder holds; attaching does nothing.
 */
package app.lorvodex.template

import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

import android.view.View

class `ViewDetachListener`(private val releaser: ViewReleaser, private val listenerHolder: Ref.ObjectRef<Any?>) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {

    }

    override fun onViewDetachedFromWindow(v: View?) {
        releaser.release()
        v?.removeOnAttachStateChangeListener(listenerHolder.element as View.OnAttachStateChangeListener?)
    }
}
