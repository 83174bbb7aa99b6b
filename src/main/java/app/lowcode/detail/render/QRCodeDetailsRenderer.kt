/*
 * Creates an LCDetailsQRCodeView for a QR-code field and binds it from an LCQRCodeBean, copying
 * the title and the bean's qrcode value into the view. Any other view or bean type passed to
 * bindView throws ClassCastException.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.engine.detail.view.LCDetailsQRCodeView
import lowcode.detail.render.FieldWidget

/**
 * 二维码字段详情渲染器。
 * 在详情页面中展示二维码。
 */
class QRCodeDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View = LCDetailsQRCodeView(context)

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val v = view as LCDetailsQRCodeView
        val b = bean as LCQRCodeBean

        v.title = b.title
        v.qrCode = b.qrcode
    }
}
