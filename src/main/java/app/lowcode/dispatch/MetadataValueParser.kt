/*
 * Flattens one field's entries from a metadata JSON string into a new JSONObject keyed by the
 * field code, then converts that object into MetadataDataValue. The bean supplies two names:
 * fieldName is used to read keys from the source, while fieldCode names the output keys and
 * selects extra keys through the FieldType enum. Everything runs inside runCatching, so a null or
 * empty string, malformed JSON or a failed conversion all give null to the caller.
 */
package app.lowcode.dispatch

import app.ext.getAny
import app.ext.getBoolean
import app.ext.fromJson
import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 把 metadata JSON 字符串解析为 [MetadataDataValue]；字符串为空或解析出错时返回 null。
 */
fun toMetadataValue(jsonStr: String?, item: BaseLowCodeBean): MetadataDataValue? {
    // getOrNull at the end turns any exception thrown inside this block into a null result.
    return runCatching {
        val source = if (jsonStr.isNullOrEmpty()) null else JSONObject(jsonStr)
        // Because runCatching is inline, this return leaves toMetadataValue itself, not just the
        // lambda; it is reached only for a null or empty string, since any other text either
        // parses or throws.
        source ?: return null
        val fieldCode = item.code
        val fieldName = item.fieldName

        // 字段映射规则：
        //   - required/editable/visible：取 "<fieldName>required|editable|visible"
        //   - 值：fieldName
        //   - 部分类型另有 _tags/_comment/_province 等派生字段
        val result = JSONObject().apply {
            put("code", fieldCode)
            put("fieldName", fieldName)
            // Flag keys are fieldName with the suffix joined without a separator, e.g. fieldName
            // "age" reads "agerequired".
            put("required", getBoolean(source, fieldName + "required"))
            put("editable", getBoolean(source, fieldName + "editable"))
            put("visible", getBoolean(source, fieldName + "visible"))
            // Example: fieldCode "Text" and fieldName "age" copy the source value under "age" into
            // "valueText".
            put("value$fieldCode", getAny(source, fieldName))

            // Only an enum constant whose name equals fieldCode exactly is picked; no match leaves
            // fieldEnum null, which the when sends to the else branch, adding no extra keys.
            val fieldEnum = FieldType.values()
                .filter { it.name == fieldCode }
                .firstOrNull()
            when (fieldEnum) {
                FieldType.Rate -> {
                    put("value${fieldCode}Tags", getAny(source, fieldName + "_tags"))
                    put("value${fieldCode}Comment", getAny(source, fieldName + "_comment"))
                }
                FieldType.Radio, FieldType.SingleSelect -> {
                    put("value${fieldCode}Other", getAny(source, fieldName + "_other"))
                }
                // Example: fieldCode "Address" with fieldName "addr" reads "addr_province" into
                // "valueAddressProvince", and the other parts follow the same pattern.
                FieldType.Address -> {
                    put("value${fieldCode}Province", getAny(source, fieldName + "_province"))
                    put("value${fieldCode}City", getAny(source, fieldName + "_city"))
                    put("value${fieldCode}District", getAny(source, fieldName + "_district"))
                    put("value${fieldCode}Street", getAny(source, fieldName + "_street"))
                    put("value${fieldCode}Address", getAny(source, fieldName + "_address"))
                    put("value${fieldCode}Desc", getAny(source, fieldName + "_desc"))
                    put("value${fieldCode}Lng", getAny(source, fieldName + "_lng"))
                    put("value${fieldCode}Lat", getAny(source, fieldName + "_lat"))
                }
                // Both branches write the "value$fieldCode" key already set above, and
                // JSONObject.put replaces it, so this case decides the final shape of the value.
                FieldType.Member -> {
                    // create_by / update_by 的值包装成数组，其余成员字段直接取值
                    if (fieldName != "create_by" && fieldName != "update_by") {
                        put("value$fieldCode", getAny(source, fieldName))
                    } else {
                        // For create_by or update_by the single value becomes a one-element array,
                        // e.g. "u1" becomes ["u1"].
                        put("value$fieldCode", JSONArray().also {
                            it.put(getAny(source, fieldName))
                        })
                    }
                }
                else -> Unit
            }
        }.toString()
        // The assembled object is serialized to text first because fromJson is called here with a
        // JSON string and the target class.
        fromJson(result, MetadataDataValue::class.java)
    }.getOrNull()
}
