/*
 * Shows a web page in a WebView under a title bar, taking the title and address from the launching
 * intent. initParam has to run before initData, which reads both fields to set the title and start
 * loading. After each page finishes, the client clears the WebView background and injects a
 * stylesheet that forces transparent backgrounds and white text onto the page.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityWebBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.viewModel.WebViewModel

/**
 *加载页面
 */
class WebActivity : BaseKtActivity<ActivityWebBinding, WebViewModel>() {

    /**
     * getStringExtra returns null for a missing extra, and toString then yields the text "null",
     * so both fields are always set after initParam.
     */
    private  lateinit  var title:String
    private  lateinit  var path:String

    /**
     * 设置布局
     * @param savedInstanceState
     * @return Int
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    /**
     * 配置viewModel
     */
    override fun initViewModel(): WebViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[WebViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.webViewModel
    }

    override fun initParam() {
        super.initParam()
        title=intent.getStringExtra("title").toString()
        path=intent.getStringExtra("path").toString()
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle(title,R.color.white)
        val webSettings: WebSettings = binding.webview.getSettings()

        // 启用 JavaScript
        webSettings.javaScriptEnabled = true

        // 启用 DOM Storage
        webSettings.domStorageEnabled = true

        // 不使用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // 支持缩放
        webSettings.useWideViewPort = true
        // Together with useWideViewPort, pages are laid out at their viewport width and then
        // zoomed out to fit the screen.
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom still works, but no on-screen zoom buttons are drawn.
        webSettings.displayZoomControls = false
        // Base font size the WebView uses when the page sets none.
        webSettings.defaultFontSize = 32

        // 设置 WebViewClient
        binding.webview.setWebViewClient(object : WebViewClient() {
            // Returning false keeps every link inside this WebView instead of passing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // 返回false，让WebView自己处理
                val url = request.url.toString()
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fully transparent ARGB color, so the activity background shows behind the page.
                view?.setBackgroundColor(0x00000000)
                // Runs after every finished page, including links followed inside the WebView, so
                // each new document gets the style.
                injectTransparentCSS(view)
            }
        })

        // 加载URL
        binding.webview.loadUrl(path)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener{
            override fun onBackListener() {
                finish()
            }
        })

    }

    /**
     * Appends a style element to the document head that uses !important to set a transparent
     * background and white text on html, body and every element, overriding the page's own rules;
     * the null callback discards the script's result.
     */
    private fun injectTransparentCSS(webView: WebView?) {
        webView?.evaluateJavascript("""
        (function() {
            var style = document.createElement('style');
            style.innerHTML = `
                html, body {
                    background-color: transparent !important;
                     color: #FFFFFF !important;
                }
                * {
                    background-color: transparent !important;
                     color: #FFFFFF !important;
                }
            `;
            document.head.appendChild(style);
        })();
    """.trimIndent(), null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView when the activity is destroyed.
        binding.webview.destroy()
    }

}
