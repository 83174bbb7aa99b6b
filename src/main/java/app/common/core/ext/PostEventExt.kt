package app.common.core.ext

import app.res.ids.CollectionUtils.ViewUtils

/**
 * Posts EventData([code], [data]) to the screens of this class (ViewUtils.postEvent).
 */
fun Class<*>.postEvent(code: Int, data: Any? = null) = ViewUtils.postEvent(this, code, data)
