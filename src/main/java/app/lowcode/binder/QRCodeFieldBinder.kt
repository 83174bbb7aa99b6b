/*
 * Binds a read-only QR code field to LCDetailsQRCodeView; only onBind has an effect, setting the
 * title and QR code. Validation never reports an error, loaded data values are ignored, and
 * prepare returns the bean unchanged. The casts still throw if a different view or bean type is
 * passed.
 */
package app.lowcode.binder

import android.content.Context
import android.view.View
import app.form.binding.FormItemDelegate
import app.form.action.QRCodeFieldRule
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.engine.detail.view.LCDetailsQRCodeView

/*
  二维码
* */
class QRCodeFieldBinder : FormItemDelegate<View, BaseLowCodeBean>(QRCodeFieldRule()) {

    override fun onCreateView(context: Context): View =
        LCDetailsQRCodeView(context)

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        view as LCDetailsQRCodeView
        bean as LCQRCodeBean
        view.title = bean.title
        view.qrCode = bean.qrcode
    }

    override fun handle(view: View, item: BaseLowCodeBean, toast:Boolean): Boolean {
        view as LCDetailsQRCodeView
        item as LCQRCodeBean
        // A display-only field never blocks submission.
        return false
    }
    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        view as LCDetailsQRCodeView
        bean as LCQRCodeBean
    }
    override fun prepare(view: View,item: BaseLowCodeBean): BaseLowCodeBean {
        view as LCDetailsQRCodeView
        item as LCQRCodeBean
        // No submit parameters are added for this field.
        return item
    }
}
