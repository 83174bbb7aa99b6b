/*
 * On click, clears the SelectView's text and value to null and hides its clear button.
 */
package app.lowcode.binder

import android.view.View
import com.norvivex.slm.view.select.SelectView

// 清空已选值并隐藏清除按钮
class ClearClickListener(private val selectView: SelectView) : View.OnClickListener {
    override fun onClick(v: View) {
        selectView.setTextWithValue(null, null)
        selectView.getViewClear().visibility = View.GONE
    }
}
