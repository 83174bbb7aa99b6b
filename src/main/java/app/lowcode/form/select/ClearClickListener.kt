/*
 * Click listener that empties a SelectView's text and value and hides its clear button.
 */
package app.lowcode.form.select

import android.view.View
import com.norvivex.slm.view.select.SelectView

class ClearClickListener(private val selectView: SelectView) : View.OnClickListener {
    override fun onClick(v: View?) {
        selectView.setTextWithValue(null, null)
        selectView.getViewClear().visibility = View.GONE
    }
}
