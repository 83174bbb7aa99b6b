/*
 * Focus callback for a serial number field that, once the view loses focus, asks the handler to
 * check length and pattern without toasts.
 */
package app.form.field.handler

import android.view.View
import com.norvivex.slm.bean.hardCode.from.HCFormSerialNumberBean
import com.norvivex.slm.hardCode.form.view.HCFormSerialNumberView

/**
 * 序列号实体bean焦点监听器
 */
class SerialNumberFocusListener(
   private val handler: SerialNumberFieldHandler,
   private val view: HCFormSerialNumberView,
   private val bean: HCFormSerialNumberBean) : (View, Boolean) -> Unit {

    override fun invoke(v: View, hasFocus: Boolean) {
        // Gaining focus does nothing.
        if (!hasFocus) {
            handler.checkLengthAndPattern(view, bean, false)
        }
    }
}
