/*
 * Binds a low-code date-time field bean to a SelectView. onBind copies the bean's title, hint,
 * required and editable flags and its stored value, then attaches the picker action and the clear
 * listener. applyDataValue refreshes the text from a MetadataDataValue. handle checks for an
 * action tip or a missing required choice, and prepare reads the view's other value back into the
 * bean's submitParams. The view shows the value formatted with the bean's format and also holds
 * the raw value next to the text.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.formatDateTime
import app.ext.getString
import app.form.action.DateTimeFieldRule
import app.form.binding.FormItemDelegate
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.view.select.SelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 日期时间选择代理
 */
class DateTimeSelectDelegate : FormItemDelegate<View, BaseLowCodeBean>(DateTimeFieldRule()) {

    override fun onCreateView(context: Context): View {
        return SelectView(context)
    }

    /**
     * 给View赋值
     */
    override fun applyDataValue(view: View, data: BaseLowCodeBean, value: MetadataDataValue?) {
        val selectView = view as SelectView
        val lCDateTimeBean = data as LCDateTimeBean
        // The formatted text and the raw datetime both come from value. When value is null, a null
        // datetime goes to formatDateTime and is also passed as the raw value.
        selectView.setTextWithValue(value?.valueDatetime.formatDateTime(lCDateTimeBean.format), value?.valueDatetime)
    }

    /**
     * 给View绑定数据和监听
     */
    override fun onBind(view: View, data: BaseLowCodeBean) {
        val selectView = view as SelectView
        val lCDateTimeBean = data as LCDateTimeBean

        selectView.title = lCDateTimeBean.title
        selectView.hint = lCDateTimeBean.hint
        selectView.required = lCDateTimeBean.required
        selectView.editable = lCDateTimeBean.editable

        val dateTimeValue = lCDateTimeBean.value
        // Only a non-null bean value is written. With null, the view keeps whatever text it
        // already had.
        if (dateTimeValue != null) {
            selectView.setTextWithValue(dateTimeValue.formatDateTime(lCDateTimeBean.format), dateTimeValue)
        }

        // The clear button appears only when the bean carries a value, so an empty field offers
        // nothing to clear.
        selectView.getViewClear().setVisibility(if (lCDateTimeBean.value != null) View.VISIBLE else View.GONE)
        selectView.setOnClickBlock(DateTimePickAction(selectView, lCDateTimeBean, this))
        selectView.getViewClear().setOnClickListener(ClearClickListener(selectView))
    }

    /**
     * 校验，优先判断全局报错日志
     */
    override fun handle(view: View, item: BaseLowCodeBean, validateOnly: Boolean): Boolean {
        val selectView = view as SelectView
        val lCDateTimeBean = item as LCDateTimeBean
        // A pending action tip on a visible field is checked before the required rule. Its message
        // becomes the field error and true is returned to signal the error.
        if (selectView.visibility == View.VISIBLE && lCDateTimeBean.actionTips) {
            // The toast appears only in validate-only passes, when AppConfig.isDebug() is true and
            // the tip text is not empty. showError runs either way.
            if (validateOnly && AppConfig.isDebug() && !lCDateTimeBean.tipsContent.isNullOrEmpty()) {
                TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, lCDateTimeBean.tipsContent)
            }
            selectView.showError(lCDateTimeBean.tipsContent)
            return true
        }
        if (selectView.visibility == View.VISIBLE && selectView.required) {
            if (selectView.text.isNullOrEmpty()) {
                // The message is the localized please_choose text joined directly to the title
                // with no separator.
                val value = "${getString(R.string.please_choose)}${lCDateTimeBean.title}"
                if (validateOnly && AppConfig.isDebug() && value.isNotEmpty()) {
                    TextHelper.showLayoutToast(R.layout.toast_tip_icon, Gravity.CENTER, value)
                }
                selectView.showError(value)
                return true
            }
        }
        return false
    }

    /**
     * 收集选中的数据
     */
    override fun prepare(view: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val selectView = view as SelectView
        val lCDateTimeBean = item as LCDateTimeBean
        val map = HashMap<String, Any>()
        // Any otherValue that is not a Long, including null, is treated as 0L.
        val otherValue = when (val value = selectView.otherValue) {
            is Long -> value
            else -> 0L
        }

        // A value of 0L counts as no selection. The field name is then left out, and submitParams
        // becomes an empty map, not null.
        if (otherValue != 0L) {
            map[lCDateTimeBean.fieldName] = otherValue
        }
        lCDateTimeBean.submitParams = map
        return lCDateTimeBean
    }

}
