/*
 * Drives a time-range search field. createView builds a DialogChoiceTimeView, and bindView copies
 * title, editability, mode, times and allowed ranges from the HCSearchChoiceTimeBean into it.
 * refreshItem reads the picked times back into the bean's submitParams. dispatchEvent blocks with
 * a toast when a visible, required range is incomplete. Every method casts its view and item, so
 * they must be exactly that view and bean type.
 */
package app.lowcode.select.choice

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ext.getResString
import app.search.select.BaseSearchItem
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.search.HCSearchChoiceTimeBean
import com.norvivex.slm.view.datetime.DialogChoiceTimeView
import com.mitara.lowcode.bean.LowCodeBean

internal class ChoiceTimeItem : BaseSearchItem<LowCodeBean, View>() {

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        val viewChoiceTime = view as DialogChoiceTimeView
        val beanChoiceTime = item as HCSearchChoiceTimeBean
        val submitParams: MutableMap<String, Any> = HashMap()
        // A time of 0 means unset, so only picked ends are submitted; for example, start 1000 and
        // end 0 yield a map holding only startTimeFieldName to 1000.
        if (viewChoiceTime.startTime != 0L) {
            submitParams[beanChoiceTime.startTimeFieldName] = viewChoiceTime.startTime
        }
        if (viewChoiceTime.endTime != 0L) {
            submitParams[beanChoiceTime.endTimeFieldName] = viewChoiceTime.endTime
        }
        // When neither time is set, the bean keeps its previous submitParams instead of getting an
        // empty map.
        if (submitParams.isNotEmpty()) {
            beanChoiceTime.submitParams = submitParams
        }
        return beanChoiceTime
    }

    override fun dispatchEvent(
        view: View, item: LowCodeBean, isClick: Boolean, eventId: String?, componentId: String?
    ): Boolean {
        var isIntercept = false
        val viewChoiceTime: DialogChoiceTimeView = view as DialogChoiceTimeView
        val beanChoiceBean = item as HCSearchChoiceTimeBean
        // Start is checked before end, so at most one toast appears; returning true marks the
        // event as intercepted.
        if (viewChoiceTime.isVisible && beanChoiceBean.required) {
            if (viewChoiceTime.startTime == 0L) {
                isIntercept = true
                // The tip reads as the title, a full-width colon, then the localized hint.
                val tips = beanChoiceBean.title + "：" + getResString(R.string.please_select_a_start_time)
                if (AppConfig.canShowToast()) {
                    if (!tips.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
            } else if (viewChoiceTime.endTime == 0L) {
                isIntercept = true
                val tips = beanChoiceBean.title + "：" + getResString(R.string.please_select_the_end_time)
                if (AppConfig.canShowToast()) {
                    if (!tips.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
            }
        }
        return isIntercept
    }

    override fun createView(context: Context): View {
        return DialogChoiceTimeView(context).apply {
            // Reuses the base class LayoutParams: full width, wrapped height.
            layoutParams = this@ChoiceTimeItem.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        val viewChoiceTime = view as DialogChoiceTimeView
        val beanChoiceTime = item as HCSearchChoiceTimeBean
        viewChoiceTime.title = beanChoiceTime.title
        viewChoiceTime.editable = beanChoiceTime.editable
        viewChoiceTime.timeMode = beanChoiceTime.timeMode
        viewChoiceTime.startTime = beanChoiceTime.startTime
        viewChoiceTime.endTime = beanChoiceTime.endTime
        viewChoiceTime.startTimeRange = beanChoiceTime.startTimeRange
        viewChoiceTime.endTimeRange = beanChoiceTime.endTimeRange
    }
}
