/*
 * Binds a single-choice LCRadioBoxBean to a RadioStageView. onBind loads the title, flags, options
 * and free-text other value, and applyDataValue marks which option a stored value selects. prepare
 * collects the chosen value and the other text into submit params. handle reports external tips or
 * a missing required choice by writing to the view's tvError text and showing it, with an optional
 * toast.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import app.ext.string
import app.config.AppConfig
import app.form.binding.FormItemDelegate
import app.form.action.RadioBoxHandler
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.view.progress.RadioStageView

/** 单选框规则：必填 + 其他。 */
class RadioBoxFieldBinder :
    FormItemDelegate<RadioStageView, LCRadioBoxBean>(RadioBoxHandler()) {

    override fun onCreateView(context: Context): RadioStageView = RadioStageView(context)

    override fun onBind(view: RadioStageView, bean: LCRadioBoxBean) {
        view.title = bean.title
        view.required = bean.required
        view.editable = bean.editable
        view.options = bean.items ?: emptyList()
        view.otherValue = bean.valueRadioOther
        view.setOnDataChangedListener(RadioBoxOptionsListener(this, bean))
    }

    override fun applyDataValue(view: RadioStageView, bean: LCRadioBoxBean, value: MetadataDataValue?) {
        val selected = value?.valueRadio
        val options = view.options
        for (option in options) {
            // An option is flagged only if its value equals the stored valueRadio, so a null value
            // clears every flag.
            option.selected = selected != null && option.value == selected
        }
        view.options = options
    }

    override fun prepare(view: RadioStageView, bean: LCRadioBoxBean): LCRadioBoxBean {
        val params = HashMap<String, Any?>()
        // Only the first selected option's value is sent. The other text goes under the field name
        // plus "_other", so "level" gives "level_other", and it is left out when empty.
        view.selectedOptions?.firstOrNull()?.value?.let { params[bean.fieldName] = it }
        view.otherValue?.takeIf { it.isNotEmpty() }?.let { params["${bean.fieldName}_other"] = it }
        return bean.apply { this.submitParams = params }
    }

    /**
     * Returns true once it has shown a message; external tips are checked before the required
     * choice.
     */
    override fun handle(view: RadioStageView, bean: LCRadioBoxBean, showError: Boolean): Boolean {
        // 外部消息
        if (view.isVisible && bean.actionTips) {
            val message = bean.tipsContent
            if (showError && AppConfig.canShowToast() && !message.isNullOrEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
            view.vb.tvError.text = message
            view.vb.tvError.isVisible = true
            return true
        }

        // 单选必填校验
        if (view.isVisible && view.required) {
            // An option counts only if it is in selectedOptions and its selected flag is set; a
            // null list also fails.
            val selected = view.selectedOptions?.firstOrNull { it.selected }
            if (selected == null) {
                val message = R.string.please_choose.string + bean.title
                if (showError && AppConfig.canShowToast() && message.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                view.vb.tvError.text = message
                view.vb.tvError.isVisible = true
                return true
            }
        }
        return false
    }
}
