/*
 * Resolver that produces an LCUnknownBean and leaves it untouched. convertBean and
 * applyMetadataValue are both empty, so the component's JSON and its stored value are ignored.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCUnknownBean
import org.json.JSONObject

class UnknownResolver: BaseMetadataResolver() {

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, obj: JSONObject, value: MetadataDataValue) {}

    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {}

    override fun createBean() = LCUnknownBean()
}
