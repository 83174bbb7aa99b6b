/*
 * Handles metadata values for QR code beans; the value is ignored and the bean is left unchanged.
 */
package app.metadata.adapter

import app.metadata.MetadataAdapter
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean

class QrCodeMetadataAdapter() : MetadataAdapter() {
    override suspend fun applyValue(
        bean: BaseLowCodeBean,
        value: MetadataDataValue
    ) {
        // The cast still throws ClassCastException when a bean of another type is passed in.
        val bean2= bean as LCQRCodeBean
        // 二维码无值，直接忽略
    }
}
