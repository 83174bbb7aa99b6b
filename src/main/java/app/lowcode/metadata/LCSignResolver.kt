/*
 * Fills a signature bean; no metadata props are read, and only the stored sign value is applied,
 * as the signature URL.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSignBean
import org.json.JSONObject

class LCSignResolver : BaseMetadataResolver()  {
    override fun createBean() = LCSignBean()
    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        // Only the cast runs here, so a bean of another type fails with ClassCastException.
        val signBean = bean as LCSignBean
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        obj: JSONObject,
        value: MetadataDataValue,
    ) {
        bean as LCSignBean
        bean.signUrl = value.valueSign
    }
}
