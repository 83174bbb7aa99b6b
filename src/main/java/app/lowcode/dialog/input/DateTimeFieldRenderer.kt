/*
 * Renders a date-time range field and turns a complete range into a BETWEEN filter condition. bind
 * sets the title and passes the bean's format to the view as its time mode. prepare reads the
 * view's start and end times and writes the condition into the bean's submitParams. canHandle
 * checks the range before submission and reports one that is only half filled. In all three
 * methods a time of 0L counts as not chosen.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.getStringRes
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.view.datetime.DialogChoiceTimeView
import viewbuild.engine.ViewBuildEngine.EngineItem

class DateTimeFieldRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogChoiceTimeView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val timeView = view as DialogChoiceTimeView
        val lcDateTime = item as LCDateTimeBean

        timeView.title = lcDateTime.title
        timeView.timeMode = lcDateTime.format
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val timeView = view as DialogChoiceTimeView
        val lcDateTime = item as LCDateTimeBean

        val params = hashMapOf<String, Any>()
        val startTime = timeView.startTime
        val endTime = timeView.endTime
        // Both ends must be non-zero. Otherwise params stays empty, so a half-filled or cleared
        // range adds no condition but still overwrites submitParams.
        if (startTime != 0L && endTime != 0L) {
            params["field"] = lcDateTime.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(lcDateTime)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.BETWEEN.code()
            params["value"] = listOf(startTime, endTime)
        }
        lcDateTime.submitParams = params
        return lcDateTime
    }

    override fun canHandle(view: View, item: EngineItem, autoUx: Boolean): Boolean {
        val timeView = view as DialogChoiceTimeView
        val dateItem = item as LCDateTimeBean
        // A hidden field is never checked, so it cannot block submission.
        if (timeView.visibility != View.VISIBLE) return true
        // An empty range is allowed; only a half-filled range fails
        if (timeView.startTime == 0L && timeView.endTime == 0L) return true
        return if (timeView.startTime != 0L && timeView.endTime != 0L) true
        else {
            // Example: a chosen start with an end of 0L goes to the else branch and shows the
            // title followed by the end-time prompt, while a start of 0L shows the start-time
            // prompt. The toast appears only when AppConfig.isEnabled(), but false is returned
            // either way.
            if (timeView.startTime == 0L) {
                var failure = "${dateItem.title}：" + getStringRes(R.string.please_select_a_start_time)
                if (AppConfig.isEnabled() && !failure.isNullOrEmpty()) {
                    TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, failure)
                }
            } else {
                var failure = "${dateItem.title}：" + getStringRes(R.string.please_select_the_end_time)
                if (AppConfig.isEnabled() && !failure.isNullOrEmpty()) {
                    TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, failure)
                }
            }
            false
        }
    }

}
