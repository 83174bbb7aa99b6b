/*
 * Covers three behaviours of the web view screen. A PDF on the test server is loaded through the
 * server's onlinePreview page, with the file URL in Base64 and a token cookie set for the file. A
 * page on another host is loaded as given and gets no cookie. A toast called through JsBridge is
 * shown. Each test waits for the fragment's binding first, because the web view is reached only
 * through it.
 */
package com.norvivex.slm.ui.web

import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import app.web.JsBridge
import com.norvivex.slm.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WebViewActivityTest : AppTestBase() {

    @Test
    fun aPdfAttachmentOpensThroughThePreviewServiceWithTheToken() {
        signIn()
        val file = System.getProperty("slm.server") + "/files/manual.pdf"
        val intent = WebViewActivity.createIntent(app, title = "manual.pdf", url = file)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        waitFor { activity.webViewFragment.binding != null }

        val loaded = shadowOf(activity.webViewFragment.binding!!.webView).lastLoadedUrl
        // Base64.DEFAULT adds line breaks and a closing newline, so that newline is also part of
        // the expected preview URL.
        val encoded = Base64.encodeToString(file.toByteArray(), Base64.DEFAULT)
        assertEquals(System.getProperty("slm.server") + "/onlinePreview?url=" + encoded, loaded)
        // The cookie is read for the file's own URL, not the preview URL, so the token must be
        // stored for a host and path that cover the file.
        assertTrue(CookieManager.getInstance().getCookie(file).contains("token="))
        assertEquals("manual.pdf", activity.binding.tvToolbarTitle.text.toString())
    }

    @Test
    fun anotherSitesPageGetsNeitherTheTokenNorTheTenant() {
        signIn()
        val page = "https://news.example.org/notice.html"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, url = page)).setup().get()
        waitFor { activity.webViewFragment.binding != null }

        assertEquals(page, shadowOf(activity.webViewFragment.binding!!.webView).lastLoadedUrl)
        // Null means no cookie at all is stored for that URL, so neither a token nor a tenant
        // cookie was set there.
        assertNull(CookieManager.getInstance().getCookie(page))
    }

    @Test
    fun aPagesToastIsShown() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, htmlText = "<p>通知</p>")).setup().get()
        waitFor { activity.webViewFragment.binding != null }
        // Drains what setup left on the main looper, so that the single task run after the bridge
        // call is not one of those.
        shadowOf(Looper.getMainLooper()).idle()

        // Builds a bridge on the page's web view and calls its toast method straight from the
        // test.
        JsBridge(activity, activity.webViewFragment.binding!!.webView).toast("已保存")
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }
}
