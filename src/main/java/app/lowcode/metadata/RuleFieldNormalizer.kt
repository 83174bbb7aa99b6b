package app.lowcode.metadata

import app.ext.stringValue
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * Normalizes the field and value of a [LowCodeValidatorRule].
 */
object RuleFieldNormalizer : (LowCodeValidatorRule) -> Unit {

    /**
     * Replaces [rule.field] with its second segment after splitting by `.`, and replaces [rule.value]
     * with the second `.`-separated segment of its string form, wrapped under the key `value`.
     */
    override operator fun invoke(rule: LowCodeValidatorRule) {
        val fields = rule.field?.split(".")
        // Only a dotted field changes: "form.name" becomes "name", "a.b.c" becomes "b".
        if (!fields.isNullOrEmpty() && fields.size > 1) {
            rule.field = fields[1]
        }
        try {
            val value: JsonElement? = rule.value
            val valueSplits = value?.let { it.stringValue() }?.split(".")
            if (valueSplits.isNullOrEmpty()) { //等于null或者size == 0;
                return
            }
            val item = JsonObject()
            // A value without "." splits into one segment, so index 1 throws and the catch leaves
            // rule.value unchanged.
            item.addProperty("value", valueSplits[1])
            rule.value = item.get("value")
        } catch (_: Throwable) {
            // value stays unchanged when it cannot be converted
        }
    }
}
