/*
 * Rewrites a validator rule in place, first its field and then its value; the two steps are
 * independent.
 */
package app.lowcode.metadata

import app.ext.stringValue
import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

// Keeps only the second dot-separated segment of the rule's field and value.
object ConnectionCallbacks : (LowCodeValidatorRule) -> Unit {
  override fun invoke(rule: LowCodeValidatorRule) {
    // "a.b.c" gives field "b"; a field with no dot stays as it is.
    rule.field?.split(".")?.apply {
      takeUnless { it.isNullOrEmpty() }?.apply {
        if (size > 1) {
          rule.field = get(1)
        }
      }
    }

    // If the value has no dot, get(1) throws and runCatching swallows it, leaving rule.value
    // unchanged.
    runCatching {
      rule.value
        ?.stringValue()?.run {
          split(".").apply {
            takeUnless { it.isNullOrEmpty() }?.apply {
              // Wraps the segment in a JsonObject and takes it back out, so rule.value becomes a
              // JSON string element such as "y" for "x.y".
              rule.value = JsonObject().apply {
                addProperty("value", get(1))
              }.get("value")
            }
          }
        }
    }
  }
}
