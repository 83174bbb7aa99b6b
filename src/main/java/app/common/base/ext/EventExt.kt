package app.common.base.ext

import app.bus.EventBus
import app.res.ids.CollectionUtils.ViewUtils
import com.mitara.base.bean.EventData
import kotlin.reflect.KClass

/**
 * The EventBus key of a page: its class name (ViewUtils.eventKey), for the page class or the page
 * itself.
 */
fun eventKey(target: Any): String = ViewUtils.eventKey(if (target is KClass<*>) target.java else target)

/** Posts EventData(code, data) under [key]; the page observing that key receives it. */
fun sendEvent(key: String, code: Int, data: Any?) = EventBus.post(key, EventData(code, data))
