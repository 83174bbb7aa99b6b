package com.norvivex.slm.ui.web

import android.util.Base64
import android.webkit.CookieManager
import com.norvivex.slm.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTestBase() {

    @Test
    fun aPdfAttachmentOpensThroughThePreviewServiceWithTheToken() {
        signIn()
        val file = System.getProperty("slm.server") + "/files/manual.pdf"
        val intent = WebViewActivity.createIntent(app, title = "manual.pdf", url = file)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        waitFor { activity.webViewFragment.binding != null }

        val loaded = shadowOf(activity.webViewFragment.binding!!.webView).lastLoadedUrl
        val encoded = Base64.encodeToString(file.toByteArray(), Base64.DEFAULT)
        assertEquals(System.getProperty("slm.server") + "/onlinePreview?url=" + encoded, loaded)
        assertTrue(CookieManager.getInstance().getCookie(file).contains("token="))
        assertEquals("manual.pdf", activity.binding.tvToolbarTitle.text.toString())
    }
}
