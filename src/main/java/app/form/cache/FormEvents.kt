package app.form.cache

import app.bus.EventBus
import com.norvivex.slm.bean.FormQueryParameter
import com.mitara.base.bean.EventData

fun buildEventKey(parameter: FormQueryParameter?): String {
    // A null parameter or field prints as "null", e.g. appId "a" with null formCode gives "anull".
    return "${parameter?.appId}${parameter?.formCode}"
}

fun postFormEventOne(parameter: FormQueryParameter?) {
    // The key suffix matches the event value: "1" for 1, "2" for 2.
    EventBus.post(tag = "${buildEventKey(parameter)}1", event = EventData(code = 1))
}

fun postFormEventTwo(parameter: FormQueryParameter?) {
    EventBus.post(tag = "${buildEventKey(parameter)}2", event = EventData(code = 2))
}

/** The record behind the form's open pages changed: they drop what they hold (event 1 under the form's key). */
fun clearFormCache(parameter: FormQueryParameter?) = postFormEventOne(parameter)

/** The form's records changed: its lists load again (event 2 under the form's key). */
fun notifyFormChanged(parameter: FormQueryParameter?) = postFormEventTwo(parameter)
