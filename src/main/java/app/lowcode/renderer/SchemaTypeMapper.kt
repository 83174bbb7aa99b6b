/*
 * Maps a low-code bean's engine view type to a schema type string for its value, by matching
 * getEngineViewType() against FieldType constant names.
 */
package app.lowcode.renderer

import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean

object SchemaTypeMapper {
    /**
     * 从低代码视图字段类型映射为 JSON Schema 的 type
     */
    fun toSchemaType(item: BaseLowCodeBean): String {
        // The name match is exact and case-sensitive. A view type that matches no constant, or a
        // constant with no branch here, returns an empty string.
        return when (FieldType.values().filter { it.name == item.getEngineViewType() }.firstOrNull()) {
            FieldType.SingleText,
            FieldType.MultipleText,
            FieldType.Radio,
            FieldType.SingleSelect,
            FieldType.Sequence,
            FieldType.TalteNor -> {
                "string"
            }
            FieldType.Number -> {
                // Only an LCNumberBean whose showDecimalPlace is true gives "double"; false, null
                // or any other bean class gives "integer".
                val isFloat = (item as? LCNumberBean)?.showDecimalPlace
                if (isFloat == true) "double"
                else "integer"
            }
            FieldType.Rate -> {
                "double"
            }
            FieldType.MultipleSelect -> {
                "array"
            }
            FieldType.Checkbox -> {
                "array"
            }
            FieldType.Attachment,
            FieldType.Image,
            FieldType.Department,
            FieldType.Cascader -> {
                "array"
            }
            FieldType.Member -> {
                // The update_by and create_by member fields map to "string"; every other member
                // field maps to "array".
                if ("update_by" == item.fieldName || "create_by" == item.fieldName) {
                    "string"
                } else {
                    "array"
                }
            }
            FieldType.Datetime -> "datetime"
            FieldType.SubForm -> "integer"
            else -> ""
        }
    }
}
