/*
 * Clears the bound checkbox each time the popup is dismissed, so its check mark follows the popup.
 */
package app.lorvodex.adapter

import com.lxj.xpopup.interfaces.SimpleCallback
import android.widget.CheckBox
import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗关闭时取消勾选
 */
class CheckBoxResetListener(private val checkBox: CheckBox) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        checkBox.isChecked = false
    }
}
