/*
 * Base for search field delegates, giving each delegate one LinearLayout params object (full
 * width, content height) that it assigns to every view it creates.
 */
package app.search.select

import android.view.View
import android.widget.LinearLayout
import lowcode.delegate.ItemDelegate
import com.mitara.lowcode.bean.LowCodeBean

internal abstract class BaseSearchItem<T : LowCodeBean, in V : View> : ItemDelegate<T, V>() {
    protected val layoutParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
}
