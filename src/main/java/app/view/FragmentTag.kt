package app.view

import app.res.ids.CollectionUtils.ViewUtils

/**
 * The event-bus key of [target]: its class name, the key ViewUtils.postEvent(Class, code) posts to.
 */
fun fragmentTag(target: Any): String = ViewUtils.fragmentEventName(target)
