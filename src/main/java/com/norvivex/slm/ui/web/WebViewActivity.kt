/*
 * Hosts a WebViewFragment configured from intent extras or from the url query parameter of a
 * launch URI, under a toolbar whose title comes from the caller or from the page. createIntent
 * writes the extras that initData reads back under the same keys. onBackPressed and onDestroy use
 * the lateinit fragment, so initData must run first. A URL ending in a listed document suffix also
 * gets a download button, and destroying the activity ends the process.
 */
package com.norvivex.slm.ui.web

import app.ext.createTextView
import app.ext.downloadFile
import app.ext.getStringRes
import app.web.BackClickListener
import app.web.CloseClickListener
import app.web.DownloadCompleteAction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityWebViewBinding
import com.mitara.base.activity.BaseActivity

import kotlin.system.exitProcess

class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    lateinit var webViewFragment: WebViewFragment

    //常用文档后缀名
    val mDocumentEndWith = arrayListOf(
        "TXT", "XLS", "PDF", "DOC",
        "XLSX", "RTF", "DOCX", "PPT",
        "PPTX", "PPTS", "rar", "wps",
        "pptx", "pptm", "zip", "7z",
        "xlsm","xml","xlsb"
    )

    companion object {

        /**
         * 创建Intent
         *
         * @param context Context
         * @param showTitle Boolean
         * @param title String
         * @param url String
         * @param htmlText String
         * @param isFileJavaScriptEnabled Boolean 是否启动JS
         * @param isCloseDirectly Boolean 关闭H5活动页
         * @return Intent
         */
        fun createIntent(
            context: Context,
            showTitle: Boolean = true,
            title: String? = null,
            url: String? = null,
            htmlText: String? = null,
            isFileJavaScriptEnabled: Boolean = true,
            isCloseDirectly: Boolean = false
            ) = Intent(context, WebViewActivity::class.java).apply {
                // These keys must match those read in initData; a null title, url or htmlText is
                // stored as a null extra and read back as null.
                putExtra("showTitle", showTitle)
                putExtra("title", title)
                putExtra("url", url)
                putExtra("htmlText", htmlText)
                putExtra("isFileJavaScriptEnabled", isFileJavaScriptEnabled)
                putExtra("isCloseDirectly", isCloseDirectly)
        }
    }

    override fun getLayoutResId() = R.layout.activity_web_view

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityWebViewBinding.bind(bindingRootView)

        // A launch URI takes precedence: when data is present, the url extra is ignored and the
        // URI's url query parameter is used, which may be null.
        val transferUrl = if(intent?.data == null) {
            intent.getStringExtra("url")
        } else {
            intent.data?.getQueryParameter("url")
        }
        val showTitle = intent.getBooleanExtra("showTitle", true)
        val titleText = intent.getStringExtra("title")
        val htmlText = intent.getStringExtra("htmlText")
        val isFileJavaScriptEnabled = intent.getBooleanExtra("isFileJavaScriptEnabled", true)
        val isCloseDirectly = intent.getBooleanExtra("isCloseDirectly", false)

        binding.tvToolbarBack.setOnClickListener(BackClickListener(this))
        binding.toolbarClose.setOnClickListener(CloseClickListener(this))

        // 新建一个可以添加网页地址的fragment，加入到Activity中
        webViewFragment = WebViewFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContext, webViewFragment)
            .show(webViewFragment)
            .commitAllowingStateLoss()
        // The page title and close-button visibility reach the toolbar only when the caller passed
        // no title; otherwise the fixed title set below stays.
        webViewFragment.onTitleChangeListener = object: WebViewFragment.OnTitleChangeListener {
            override fun onTitleChanged(title: String, isVisibility: Int) {
                // 未传入标题时使用网页标题
                if(titleText.isNullOrEmpty()) {
                    binding.tvToolbarTitle.text = title
                    binding.toolbarClose.visibility = isVisibility
                }
            }
        }
        // isCloseDirectly becomes loadFlag, which onBackPressed checks before stepping back
        // through the page history.
        webViewFragment.loadFlag = isCloseDirectly
        webViewFragment.isDefaultLoad = isFileJavaScriptEnabled

        if(!transferUrl.isNullOrEmpty()) {
            webViewFragment.url = transferUrl
        }
        if(!htmlText.isNullOrEmpty()) {
            webViewFragment.html = htmlText
        }

        binding.tvToolbarTitle.text = titleText
        binding.rlToolbar.visibility = if(showTitle) View.VISIBLE else View.GONE

        if (!transferUrl.isNullOrEmpty()) {
            //获取文件后缀名
            val dotIndex = transferUrl.lastIndexOf(".")
            val fileType = if (dotIndex != -1) transferUrl.substring(dotIndex + 1) else null
            //是否为文档类型
            val isDocument = mDocumentEndWith.any { item ->
                item.equals(fileType, true)
            }

            //文档类型需要新增一个下载按钮
            if (isDocument) {
                val downloadButton = createTextView(
                    this,
                    getStringRes(R.string.activity_title_button_download)
                ) {
                    // The download uses the full URL and hands the caller's title, possibly null,
                    // to the completion action.
                    downloadFile(transferUrl, callback = DownloadCompleteAction(titleText, this@WebViewActivity))
                }
                //新增按钮
                binding.llToolbarRight.addView(downloadButton)
            }
        }
    }

    override fun onBackPressed() {
        var isSuper = true
        // With loadFlag false and page history available, back goes one page back and the activity
        // stays; otherwise the default handling closes it.
        if(!webViewFragment.loadFlag && webViewFragment.binding!!.webView.canGoBack()) {
            webViewFragment.binding!!.webView.apply {
                this.goBack()
                isSuper = false
            }
        }
        if(isSuper) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        supportFragmentManager
            .beginTransaction()
            .remove(webViewFragment)
            .commitAllowingStateLoss()
        super.onDestroy()
        // This runs after the fragment is removed and super.onDestroy returns, so the whole
        // process ends; any Throwable from the call is discarded.
        try {
            exitProcess(0)
        } catch (e: Throwable) {
            // 退出进程失败时忽略
        }
    }
}
