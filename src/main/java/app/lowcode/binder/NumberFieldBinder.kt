/*
 * Binds a numeric form field from an LCNumberBean to a NumberTextView. onBind copies the title,
 * hint, text, flags, unit labels and decimal places onto the view. applyDataValue loads a stored
 * number, and prepare turns the entered text into a BigDecimal submit parameter. Checks are split
 * between two methods: handle reports external tips and empty required input, while canHandle
 * checks the minimum, the maximum and a regex format. Both write the error onto the view and raise
 * a toast only when allowed.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import app.ext.string
import app.config.AppConfig
import app.form.binding.FormItemDelegate
import app.form.action.NumberFieldRule
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.view.number.NumberTextView
import java.math.BigDecimal

/** 数字输入规则：必填 + 范围 + 格式校验。 */
internal class NumberFieldBinder : FormItemDelegate<NumberTextView, LCNumberBean>(
    NumberFieldRule()
) {
    override fun onCreateView(context: Context): NumberTextView = NumberTextView(context)

    override fun onBind(view: NumberTextView, bean: LCNumberBean) {
        view.title = bean.title
        view.hint = bean.hint
        view.text = bean.text
        view.required = bean.required
        view.editable = bean.editable

        // The unit text is drawn as a start-side compound drawable inside the edit text; a null or
        // empty unit adds nothing.
        bean.leftUnit?.takeIf { it.isNotEmpty() }?.let {
            view.binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.createTextDrawable(it), null, null, null
            )
        }
        // This call rewrites all four drawable slots, so the left unit is rebuilt and passed
        // again; passing null there would erase the start drawable set above.
        bean.rightUnit?.takeIf { it.isNotEmpty() }?.let {
            view.binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                bean.leftUnit?.takeIf { u -> u.isNotEmpty() }?.let { u -> view.createTextDrawable(u) }, null, view.createTextDrawable(it), null
            )
        }

        // Decimals are allowed only when showDecimalPlace is exactly true, and a null decimalPlace
        // then falls back to 8; false or null gives 0. For example, true with decimalPlace 2 gives
        // 2.
        view.decimalNumber = if (true == bean.showDecimalPlace) bean.decimalPlace ?: 8 else 0

        view.binding.editText.addFocusChangeListener(NumberFocusListener(this, view, bean))
    }

    override fun applyDataValue(view: NumberTextView, bean: LCNumberBean, value: MetadataDataValue?) {
        view.text = value?.valueNumber
    }

    /**
     * Each call builds a fresh map and stores it on the same bean it returns, replacing earlier
     * params; empty text leaves the map empty instead of adding a null entry.
     */
    override fun prepare(view: NumberTextView, bean: LCNumberBean): LCNumberBean {
        val params = HashMap<String, Any?>()
        view.text.takeIf { !it.isNullOrEmpty() }?.let {
            // The text must parse as a decimal, or the BigDecimal constructor throws
            // NumberFormatException.
            params[bean.fieldName] = BigDecimal(it)
        }
        return bean.apply { this.submitParams = params }
    }

    /**
     * Returns false at the first failed check, in the order minimum, maximum, format, and returns
     * true otherwise.
     */
    override fun canHandle(view: NumberTextView, bean: LCNumberBean, showError: Boolean): Boolean {
        val value = view.text
        // Hidden or empty fields pass here; emptiness is left to the required check in handle.
        if (view.isVisible && !value.isNullOrEmpty()) {
            bean.minRange?.let {
                val big = BigDecimal(value)
                // The bound goes through toLong before the comparison, so any fraction in it is
                // dropped; minRange 10 rejects "9.5" and accepts "10".
                if (big < BigDecimal.valueOf(it.toLong())) {
                    val message = StringBuffer(R.string.please_enter.string)
                        .append(bean.title ?: "")
                        .append(R.string.no_less_than.string)
                        .append(it.toString())
                        .append(R.string.the_value_of_the.string)
                        .toString()
                    // The toast depends on showError and AppConfig, but the inline error below is
                    // set either way.
                    if (showError && AppConfig.canShowToast() && message.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                    view.showError(message)
                    return false
                }
            }
            bean.maxRange?.let {
                val big = BigDecimal(value)
                if (big > BigDecimal.valueOf(it.toLong())) {
                    val message = StringBuffer(R.string.please_enter.string)
                        .append(bean.title ?: "")
                        .append(R.string.be_not_more_than.string)
                        .append(it.toString())
                        .append(R.string.the_value_of_the.string)
                        .toString()
                    if (showError && AppConfig.canShowToast() && message.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                    view.showError(message)
                    return false
                }
            }
            val format = bean.inputFormat?.regexp
            val error = bean.inputFormat?.errorMsg
            // A non-empty pattern must match the whole text, so a pattern of \d{1,3} rejects
            // "1234"; a missing or empty pattern skips this check.
            if (!format.isNullOrEmpty() && !(!value.isNullOrEmpty() && format.toRegex().matches(value))) {
                if (showError && AppConfig.canShowToast() && !error.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                }
                view.showError(error)
                return false
            }
        }
        return true
    }

    /**
     * Returns true once it has put a message on the view and false otherwise; tips come first and
     * win even when tipsContent is empty.
     */
    override fun handle(
        view: NumberTextView,
        bean: LCNumberBean,
        showError: Boolean
    ): Boolean {
        // 外部消息
        if (view.isVisible && bean.actionTips) {
            if (showError && AppConfig.canShowToast()) {
                val message = bean.tipsContent
                if (!message.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
            }
            view.showError(bean.tipsContent)
            return true
        }

        // 必填
        if (view.isVisible && view.required) {
            if (view.text.isNullOrEmpty()) {
                val message = R.string.please_enter.string + bean.title
                if (showError && AppConfig.canShowToast() && message.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                view.showError(message)
                return true
            }
        }
        return false
    }
}
