@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context

/**
 * Opens scanned [content] as an app route or web page (openDeepLink); content of any other kind
 * runs [errorAction].
 */
fun Context.openScanContent(content: String?, errorAction: () -> Unit) =
    openDeepLink(this, content, whenUnknown = errorAction)
