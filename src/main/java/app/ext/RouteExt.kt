@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.content.Context

/**
 * Opens an app route (openDeepLink: the app's scheme opens its page, http(s) the web page) with
 * [paramsScheme] appended as its query; an empty route does nothing.
 */
fun Context.openRoute(urlScheme: String?, paramsScheme: String = "") = openDeepLink(this, urlScheme, paramsScheme)

/** Opens a file URL in the app's web page, which shows documents through the preview service. */
fun androidx.fragment.app.FragmentActivity.openFilePreview(url: String?) {
    startActivity(com.norvivex.slm.ui.web.WebViewActivity.createIntent(this, url = url))
}
