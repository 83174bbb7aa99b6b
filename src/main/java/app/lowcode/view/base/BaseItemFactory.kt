/*
 * Base for low-code item delegates: holds shared full-width, wrap-content LinearLayout params,
 * returns the item unchanged on refresh and reports every dispatched event as unhandled by
 * returning false.
 */
package app.lowcode.view.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mitara.lowcode.bean.LowCodeBean
import lowcode.delegate.ItemDelegate

abstract class BaseItemFactory<T : LowCodeBean, V : View> : ItemDelegate<T, V>() {

    val layoutParams: LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun refreshItem(view: V, item: T): T {
        return item
    }

    override fun dispatchEvent(
        view: V,
        item: T,
        result: Boolean,
        eventType: String?,
        eventData: String?
    ): Boolean {
        return false
    }
}
