package app.lowcode.renderer

import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean

object SchemaTypeMapper {
    /**
     * 从低代码视图字段类型映射为 JSON Schema 的 type
     */
    fun toSchemaType(item: BaseLowCodeBean): String {
        // Looks up by engineViewType, not code. An unmatched or null type yields an empty string.
        return when (FieldType.values().filter { it.name == item.engineViewType }.firstOrNull()) {
            FieldType.SINGLE_TEXT,
            FieldType.MULTIPLE_TEXT,
            FieldType.RADIO,
            FieldType.DROPDOWN_SINGLE_CHOICE,
            FieldType.SEQUENCE,
            FieldType.RELATION_FORM -> {
                "string"
            }
            FieldType.NUMBER -> {
                // Only an LCNumberBean with showDecimalPlace true gives "double". False, null or
                // another bean class gives "integer".
                val isFloat = (item as? LCNumberBean)?.showDecimalPlace
                if (isFloat == true) "double"
                else "integer"
            }
            FieldType.RATE -> {
                "double"
            }
            FieldType.DROPDOWN_MULTIPLE_CHOICE -> {
                "array"
            }
            FieldType.LAYOUT_CHECKBOX -> {
                "array"
            }
            FieldType.ATTACHMENT,
            FieldType.IMAGE,
            FieldType.COMPANY_SELECT,
            FieldType.CASCADER -> {
                "array"
            }
            FieldType.USER_SELECT -> {
                if ("update_by" == item.fieldName || "create_by" == item.fieldName) {
                    "string"
                } else {
                    "array"
                }
            }
            FieldType.DATETIME -> "datetime"
            FieldType.SUB_FORM -> "integer"
            else -> ""
        }
    }
}
