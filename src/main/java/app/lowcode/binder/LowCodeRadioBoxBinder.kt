/*
 * Adapts a single-choice radio item to an LCRadioBox view. onBind copies the bean's settings,
 * applyDataValue marks the option matching a stored value, prepare turns the selection into submit
 * parameters, and handle checks the field before submission. Every method casts the generic view
 * and bean to the radio types, so this delegate must only be paired with LCRadioBoxBean items.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.ext.appString
import app.form.action.RadioBoxRule
import app.form.binding.FormItemDelegate
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.view.option.LCRadioBox

class LowCodeRadioBoxBinder : FormItemDelegate<View, BaseLowCodeBean>(RadioBoxRule()) {

    override fun onCreateView(context: Context) = LCRadioBox(context)

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        val box = view as LCRadioBox
        val lc = bean as LCRadioBoxBean
        box.title = lc.title
        box.required = lc.required
        box.editable = lc.editable
        box.direction = lc.direction
        box.setOptions(lc.items ?: emptyList())
        box.otherInputValue = lc.valueRadioOther
        // The listener is given this binder and the bean, which ties selection changes to this
        // item.
        box.setOnDataChangedListener(RadioBoxSelectListener(this, lc))
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        val box = view as LCRadioBox
        val lc = bean as LCRadioBoxBean
        // Rewrites the selected flag of every current option and pushes the same list back. A null
        // value or null valueRadio clears them all; with options a and b and valueRadio b, only b
        // ends up selected.
        val currentOptions = box.getOptions()
        currentOptions.forEach { opt ->
            opt.selected = value?.valueRadio != null && opt.value == value.valueRadio
        }
        box.setOptions(currentOptions)
    }

    override fun prepare(view: View, bean: BaseLowCodeBean): BaseLowCodeBean {
        val box = view as LCRadioBox
        val lc = bean as LCRadioBoxBean
        val submitParams = hashMapOf<String, Any?>()
        // Only the first selected option counts, and with no selection the field name is left out
        // of the map.
        val selectedValue = box.selectedOptions?.firstOrNull()?.value
        if (selectedValue != null) submitParams[lc.fieldName] = selectedValue
        val otherText = box.otherInputValue
        // The extra text goes under the field name plus _other, for example color_other, and only
        // while the other input is shown.
        if (!otherText.isNullOrEmpty() && box.getViewEditOther().isVisible) {
            submitParams[lc.fieldName + "_other"] = otherText
        }
        // The map is rebuilt on each call and replaces any earlier submitParams.
        lc.submitParams = submitParams
        return lc
    }

    override fun handle(view: View, bean: BaseLowCodeBean, showError: Boolean): Boolean {
        val box = view as LCRadioBox
        val lc = bean as LCRadioBoxBean
        return when {
            // An action tip takes priority over the required check: while the box is visible it
            // shows tipsContent and returns true, the same result the required branch gives for a
            // missing choice.
            box.isVisible && lc.actionTips -> {
                if (showError) {
                    val tipsContent = lc.tipsContent
                    if (AppConfig.canShowToast() && !tipsContent.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                    }
                }
                box.showHint(lc.tipsContent)
                return true
            }
            (box.isVisible && box.required) -> {
                // A null options list counts as nothing selected.
                val hasSelected = box.selectedOptions?.any { it.selected } == true
                if (hasSelected) {
                    return false
                }
                val tip = appString(R.string.please_choose) + lc.title
                if (showError && AppConfig.canShowToast() && tip.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                box.showHint(tip)
                return true
            }
            else -> false
        }
    }
}
