/*
 * Formats a picked timestamp with the bean's format, stores it on the SelectView, reveals the
 * clear button and notifies the delegate.
 */
package app.lowcode.binder

import android.view.View
import app.ext.formatTime
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.view.select.SelectView

/**
 * [SelectView] 日期时间选择回调：按 [LCDateTimeBean.format] 格式显示所选时间戳，
 * 显示清除按钮并通知表单项变化。
 *
 * @see DateTimeSelectDelegate 对应的渲染委托实现
 */
class DateTimeChangeListener(
    private val view: SelectView,
    private val item: LCDateTimeBean,
    private val delegate: DateTimeSelectDelegate
) : Function1<Any?, Unit> {
    override fun invoke(timestamp: Any?) {
        // Any Number type is accepted and converted to Long, but a null or non-number argument
        // throws.
        val millis = (timestamp as Number).toLong()
        view.setTextWithValue(formatTime(millis, item.format), millis)
        view.getViewClear().visibility = View.VISIBLE
        delegate.notifyChanged(item)
    }
}
