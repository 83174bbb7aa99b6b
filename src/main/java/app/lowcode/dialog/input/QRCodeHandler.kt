/*
 * Handles QR-code items with an empty full-width placeholder View. bind only casts the item to
 * LCQRCodeBean, and prepare returns it unchanged without setting submit parameters.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 二维码类型处理器（LCQRCodeBean）
 */
class QRCodeHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return View(context).apply { layoutParams = fullWidthParams }
    }

    override fun bind(view: View, item: EngineItem) {
        item as LCQRCodeBean
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val cfg = item as LCQRCodeBean
        return cfg
    }
}
