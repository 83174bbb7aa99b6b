/*
 * Maps an address field's JSON definition onto an LCAddressBean and later fills it with a stored
 * address. convertBean reads the placeholder and currentPosition settings from props. Each setting
 * names its own value key through "type", so a type of "custom" means the value is read from
 * "customValue". applyMetadataValue copies the address parts of a MetadataDataValue into the bean.
 */
package app.lowcode.metadata

import app.ext.getAny
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAddressBean
import org.json.JSONObject

/**
 * 地址字段解析器
 */
class AddressFieldConverter : BaseMetadataResolver() {

    override fun createBean(): BaseLowCodeBean = LCAddressBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        val b = bean as LCAddressBean
        val props = json.getJsonObject("props")
        val placeholder = props.getJsonObject("placeholder")
        // The hint comes from the placeholder key selected by the type. With type "custom", it is
        // taken from "customValue".
        b.hint = placeholder.getString(placeholder.getString("type") + "Value")
        val cp = props.getJsonObject("currentPosition")
        // Comparing with == true makes a missing, null or non-boolean value count as false.
        b.currentPosition = getAny(cp, cp.getString("type") + "Value") == true
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        json: JSONObject,
        value: MetadataDataValue
    ) {
        val b = bean as LCAddressBean
        // Replaces any existing addressBean. The arguments are positional, so their order must
        // match the AddressBean constructor: address, lat, lng, province, city, district, street,
        // desc.
        b.addressBean = AddressBean(
            value.valueAddressAddress,
            value.valueAddressLat,
            value.valueAddressLng,
            value.valueAddressProvince,
            value.valueAddressCity,
            value.valueAddressDistrict,
            value.valueAddressStreet,
            value.valueAddressDesc
        )
    }
}
