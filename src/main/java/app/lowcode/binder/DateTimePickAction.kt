/*
 * Opens the date-time picker when the select view is clicked, seeded from the view's stored time
 * and reporting the chosen value to a DateTimeChangeListener built from the same view, bean and
 * delegate.
 */
package app.lowcode.binder

import android.view.View
import app.ext.showDateTimePicker
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.view.select.SelectView
import java.util.Calendar

/** 日期时间选择点击：打开日期时间选择，结果交给 DateTimeChangeListener 处理 */
class DateTimePickAction(
    private val selectView: SelectView,
    private val item: LCDateTimeBean,
    private val binder: DateTimeSelectDelegate,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing, non-Long or zero otherValue falls back to the current time, so a never-set
        // field opens at now.
        val millis = (selectView.otherValue as? Long)?.takeIf { it != 0L } ?: Calendar.getInstance().timeInMillis
        selectView.context.showDateTimePicker(
            format = item.format,
            presetMillis = millis,
            listener = DateTimeChangeListener(selectView, item, binder),
        )
    }
}
