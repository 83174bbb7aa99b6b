/*
 * Handles form rules for a QR code field shown as an LCDetailsQRCodeView, where resetState sets
 * the view's visibility from the LCQRCodeBean's visible flag.
 */
package app.lowcode.form.rule

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule.Action
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.engine.detail.view.LCDetailsQRCodeView
import app.lowcode.form.FormRuleHandler

// 扫码组件规则处理器
class QRCodeRuleHandler : FormRuleHandler {

    override fun applyAction(view: View, data: Any, action: Action) {
        // Rule actions do not change the QR code field
        val qrCodeView = view as LCDetailsQRCodeView
        val item = data as LCQRCodeBean
    }

    override fun resetState(view: View, data: Any, action: Action) {
        val qrCodeView = view as LCDetailsQRCodeView
        val item = data as LCQRCodeBean
        
        // A bean that is not visible maps to GONE, so the field takes no space.
        qrCodeView.visibility = if (item.visible) View.VISIBLE else View.GONE
    }
}
