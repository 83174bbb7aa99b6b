/*
 * Hosts a WebView that shows either a remote address or an HTML fragment. It is configured once in
 * initViews and then steered by lifecycle callbacks. Callers set url, html and isDefaultLoad
 * before the view is created; initViews reads them, attaches a JavaScript bridge, sets user
 * cookies and chooses between direct loading and a preview address for document extensions. The
 * embedded WebViewClient hands dial, message and intent-style links to other apps. The
 * WebChromeClient drives the progress bar, reports titles to onTitleChangeListener and declines
 * image pickers, while onStop and onResume switch JavaScript off and back on.
 */
package com.norvivex.slm.ui.web

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.api.endpoint.ServerEnvironment
import app.lowcode.cache.UserInfoStore
import app.web.FileTypes
import app.web.JsBridge
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentWebViewBinding
import com.mitara.base.fragment.BaseFragment

class WebViewFragment : BaseFragment() {
    /**
     * Settings captured in initViews so onResume and onStop can toggle JavaScript; it stays null
     * until the view is built, and the safe calls then do nothing.
     */
    private var webSettings: WebSettings? = null
    /**
     * url and html are read only in initViews; if both are non-empty, both load calls run and the
     * HTML load is issued last.
     */
    var url: String? = null
    var html: String? = null
    var loadFlag = false
    var onTitleChangeListener: OnTitleChangeListener? = null
    var binding: FragmentWebViewBinding? = null
    private val layoutId = R.layout.fragment_web_view
    /**
     * Decides whether JavaScript starts enabled in initViews, and onResume consults it again.
     */
    var isDefaultLoad = true


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        this.binding = FragmentWebViewBinding.bind(view)
        // A maximum of 100 matches the 0–100 range onProgressChanged receives, and that callback
        // hides the bar at exactly 100.
        binding!!.progressBar.max = 100
        binding!!.webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            useWideViewPort = false
            loadWithOverviewMode = false
            databaseEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setAppCacheEnabled(false)
            builtInZoomControls = true
            setSupportZoom(true)
            webSettings = this
        }
        binding!!.webView.apply {
            isScrollContainer = true
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
        }
        // Runs after the settings block, so at creation the JavaScript state depends only on
        // isDefaultLoad.
        webSettings?.javaScriptEnabled = isDefaultLoad
        // Page scripts see a JsBridge under the global name "native"; it is attached before any
        // load call, so the first page already has it.
        binding!!.webView.addJavascriptInterface(
            JsBridge(requireActivity(), binding!!.webView),
            "native"
        )
        binding!!.webView.webViewClient = webViewClient
        binding!!.webView.webChromeClient = webChromeClient
        // Cookies are written before loadUrl so the first request can carry them.
        if (!url.isNullOrEmpty()) {
            val user = UserInfoStore.getUserInfo()
            setCookie("tenantId", user?.tenantId)
            val userInfo = UserInfoStore.getUserInfo()
            setCookie("token", userInfo?.token)
            val suffixName = url.orEmpty()
            val fileType = if (suffixName.isNotEmpty() && suffixName.indexOf(".") != -1) {
                suffixName.substring(suffixName.lastIndexOf(".") + 1)
            } else ""
            // Document files are shown through the online preview service
            if (FileTypes.fileExtensions.any { fileType.equals(it, true) }) {
                binding!!.webView.visibility = View.VISIBLE
                // The whole URL is Base64-encoded from its UTF-8 bytes and passed as the url
                // parameter of the RELEASE environment's preview address, whatever environment is
                // otherwise in use.
                val encoded: String = Base64.encodeToString(
                    url.orEmpty().toByteArray(Charsets.UTF_8),
                    Base64.DEFAULT
                )
                binding!!.webView.loadUrl(
                    ServerEnvironment.RELEASE.previewUrl +
                            "/onlinePreview?url=" + encoded
                )
            } else {
                binding!!.webView.visibility = View.VISIBLE
                binding!!.webView.loadUrl(url.orEmpty())
            }
        }
        if (!html.isNullOrEmpty()) {
            // The fragment is wrapped in a full-width div whose images are stretched to 100%
            // width.
            val head =
                "<style>#foo img{width:100%;}</style> " +
                        "<div id='foo' style='width:100%;'>"
            val mHtml = StringBuilder()
            // Only literal "<p>" tags get the 32px font; tags with attributes, such as "<p
            // class='x'>", are left as they are.
            val htt = html?.replace(
                "<p>",
                "<p style='font-size:32px'>"
            )
            mHtml.append(head).append(htt).append("</div>")
            // A null base URL and null history URL mean relative links in the fragment have no
            // site to resolve against.
            binding!!.webView.loadDataWithBaseURL(
                null, mHtml.toString(),
                "text/html", "utf-8", null
            )
        }
    }

    /**
     * Writes one "key=value" cookie for url; a null value becomes the text "null" through the
     * string template.
     */
    private fun setCookie(key: String, value: String?) {
        // The user's token and tenant go only to the app's own server, not to another site's page.
        if (Uri.parse(url).host != Uri.parse(ServerEnvironment.RELEASE.baseUrl).host) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "$key=$value")
        // Flushing persists the cookie store, so the values survive even if the WebView is
        // destroyed soon after.
        cookieManager.flush()
    }

    /**
     * Tears down the WebView again and then drops the binding reference; no later method in this
     * class may touch binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding!!.webView.visibility = View.GONE
        binding!!.webView.stopLoading()
        binding!!.webView.removeAllViews()
        binding!!.webView.destroy()
        binding!!.contentLayout.removeAllViews()
        binding = null
    }

    /**
     * Stops and destroys the WebView when the view goes away but keeps binding set, because
     * onDestroy still uses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.webView.visibility = View.GONE
        binding!!.webView.stopLoading()
        binding!!.webView.removeAllViews()
        binding!!.webView.destroy()
        binding!!.contentLayout.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        binding!!.webView.onPause()
    }

    override fun onResume() {
        webSettings?.run {
            javaScriptEnabled = isDefaultLoad ||
                    url.isNullOrEmpty() || !url!!.contains("file://")
        }
        super.onResume()
    }

    override fun onStop() {
        // JavaScript stays off while the fragment is stopped, until onResume recomputes it.
        webSettings?.javaScriptEnabled = false
        super.onStop()
    }

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?,
            sslErrorHandler: SslErrorHandler,
            error: SslError?
        ) {
            // Cancelling aborts any page whose certificate check fails, with no exception for
            // particular hosts.
            sslErrorHandler.cancel()
        }

        // Returns true when the link was handed to another app; otherwise the super call lets the
        // WebView load it itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            val uri = Uri.parse(url)
            var ignore = false
            try {
                // These are substring checks taken in order, so any URL containing "tel", such as
                // one with "hotel" in it, takes the dial branch.
                if (url.contains("tel")) {
                    val dial: Intent = Intent(Intent.ACTION_DIAL, uri)
                    dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(dial)
                    ignore = true
                } else if (url.contains("msg:")) {
                    val sendto: Intent = Intent(Intent.ACTION_SENDTO, uri)
                    startActivity(sendto)
                    ignore = true
                } else {
                    // Both schemes are parsed as intent URIs; clearing component and selector
                    // forces resolution through browsable handlers instead of a fixed target.
                    if (url.contains("alipays:") || url.contains("weixin:")) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                            ignore = true
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                    // Falls back to intent handling when the payment app could not be opened
                    if (!ignore && url.contains("intent")) {
                        val intent: Intent = Intent.parseUri(
                            url,
                            Intent.URI_INTENT_SCHEME
                        )
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        ignore = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!ignore) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }
    }
    private val webChromeClient = object : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            jsResult: JsResult
        ): Boolean {
            // Every alert is confirmed at once without showing a dialog, so a script blocked on
            // alert() continues.
            jsResult.confirm()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 100) {
                binding!!.progressBar.visibility = View.GONE
            } else {
                binding!!.progressBar.visibility = View.VISIBLE
                binding!!.progressBar.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (!title.isNullOrEmpty()) {
                // The second argument is View.VISIBLE when the WebView has back history and
                // View.GONE otherwise; empty titles are never reported.
                onTitleChangeListener?.onTitleChanged(
                    title,
                    if (view!!.canGoBack()) { View.VISIBLE } else { View.GONE }
                )
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // An image GET_CONTENT request is answered with null, which the WebView treats as a
            // cancelled selection; any other chooser falls to the default handling.
            val intent = fileChooserParams?.createIntent()
            if (intent != null &&
                intent.action == "android.intent.action.GET_CONTENT" &&
                intent.type == "image/*"
            ) {
                filePathCallback?.onReceiveValue(null)
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Receives page titles together with a View visibility constant that reflects whether back
     * navigation is possible.
     */
    interface OnTitleChangeListener {
        fun onTitleChanged(title: String, visibility: Int)
    }

}
