/*
 * Callback that receives a picked time as a Long: it formats the time with the bean's format,
 * stores both the text and the raw Long in the SelectView, shows the clear button, and tells the
 * delegate the item changed.
 */
package app.lowcode.form.select

import android.view.View
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import app.lowcode.binder.DateTimeSelectDelegate
import com.norvivex.slm.view.select.SelectView
import app.ext.formatTime as formatDate

class DateTimePickCallback(
    private val view: SelectView,
    private val item: LCDateTimeBean,
    private val outer: DateTimeSelectDelegate,
) : (Long) -> Unit {
    override fun invoke(selectedTime: Long) {
        val date = formatDate(selectedTime, item.format)
        view.setTextWithValue(date, selectedTime)
        view.getViewClear().visibility = View.VISIBLE
        outer.notifyChanged(item)
    }
}
