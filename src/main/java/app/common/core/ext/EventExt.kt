package app.common.core.ext

import app.res.ids.CollectionUtils.ViewUtils

/** Asks the page of [target] to refresh: posts event code 1 under the page's class name. */
fun notifyActivityRefresh(target: Class<*>) = ViewUtils.notifyActivity(target, 1)
