/*
 * Adds a tag lookup to the shared form layout that skips the search for an empty tag and turns any
 * Throwable from findViewWithTag into a logged null result.
 */
package com.norvivex.slm.hardCode.form

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

class HardCodeFormParentLayout : HardCodeFormChildLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    )

    fun <V : View> findViewByTag(tag: String): V? {
        // An empty tag returns null at once, so findViewWithTag is never called with it.
        return tag.isEmpty().let { empty ->
            if (empty) null
            else try {
                findViewWithTag<V>(tag)
            } catch (t: Throwable) {
                Log.e(
                    HardCodeFormParentLayout::class.java.simpleName + "findViewWithWidgetId",
                    "查找widgetId为 $tag 的视图,error${t.message}"
                )
                // Returning null makes a failed lookup look the same to callers as a tag with no
                // matching view.
                null
            }
        }
    }

}
