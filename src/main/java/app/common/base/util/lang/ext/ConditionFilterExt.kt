package app.common.base.util.lang.ext

import app.ext.jsonToMap
import app.ext.toJson
import app.ext.toJsonString
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition

/**
 * The condition as the query filter the relation-form list takes: its `condition` and its
 * `rules`, each rule with its field, operator and value, as plain JSON maps and lists.
 */
fun LowCodeValidatorCondition.toFilterMap(): Map<String, Any> = jsonToMap(toJsonString())

/** The map as a JSON object string. */
fun Map<String, Any?>.mapToJson(): String = toJson()
