/*
 * Base for per-type view logic: the engine calls createView, then bind, and later canHandle,
 * prepare and handle for the same item. engine yields the owner once registration sets engineRef,
 * and null before that or after the engine is collected.
 */
package viewbuild.engine

import android.content.Context
import android.view.View
import java.lang.ref.WeakReference

abstract class ViewDelegate<out V : View, in T : ViewBuildEngine.EngineItem> {

    internal var engineRef: WeakReference<ViewBuildEngine>? = null
    val engine: ViewBuildEngine?
        get() = engineRef?.get()

    abstract fun createView(context: Context): @UnsafeVariance V

    abstract fun bind(view: @UnsafeVariance V, item: @UnsafeVariance T)

    /**
     * 对用户输入进行校验
     */
    open fun canHandle(view: @UnsafeVariance V, item: @UnsafeVariance T, sync: Boolean): Boolean = true

    abstract fun handle(view: @UnsafeVariance V, item: @UnsafeVariance T, sync: Boolean): Boolean

    abstract fun prepare(view: @UnsafeVariance V, item: @UnsafeVariance T): @UnsafeVariance T

    @Suppress("UNCHECKED_CAST")
    internal fun checkView(view: View, item: ViewBuildEngine.EngineItem, sync: Boolean): Boolean {
        // Lets the engine call canHandle with plain View and EngineItem; both casts are unchecked.
        return canHandle(view as V, item as T, sync)
    }
}
