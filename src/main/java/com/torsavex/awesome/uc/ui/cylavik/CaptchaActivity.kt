/*
 * Loads the page from the "url" extra in a WebView and reports its state through
 * UserCenter.putLoginValue under "captcha_tencent", keyed by the "mode" extra. A finished load
 * reports {"show": 0}. A load or TLS error reports {"show": -1} and closes. The page's own result
 * arrives through getCaptchaData on the JavaScript bridge, which also closes. The back key is
 * swallowed and outside touches do not finish, so the user cannot dismiss the screen from the UI.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter

/**
 * Shows a captcha page in a WebView and hands its outcome to the login flow of its mode, then
 * closes itself.
 */
class CaptchaActivity : UcActivity() {

    private var mWebView: WebView? = null
    private var mWebViewContainer: ViewGroup? = null
    private var mLoadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uc_tencent_captcha_view)
        val screenWidth = Utils.getScreenWidth(this)
        // Rounds 95% of the screen width to the nearest pixel. For example, 1080 gives 1026.5,
        // truncated to 1026. The same size is used for width and height, so the page shows as a
        // square.
        val squareSize = (screenWidth * 0.95 + 0.5f).toInt()
        setFinishOnTouchOutside(false)

        mLoadingView = findViewById(R.id.captchaDialogLoadingView)
        mWebViewContainer = findViewById(R.id.captchaDialogWebViewLayout)
        mWebView = findViewById(R.id.captchaDialogWebView)
        mWebView?.layoutParams = FrameLayout.LayoutParams(squareSize, squareSize)

        val settings = mWebView?.settings
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        settings?.javaScriptEnabled = true
        // Page scripts reach this activity as jsBridge. Only methods marked @JavascriptInterface,
        // here getCaptchaData, can be called from the page.
        mWebView?.addJavascriptInterface(this, "jsBridge")

        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // The loading view is hidden and the page shown only after the page has fully
                // loaded.
                mLoadingView?.visibility = View.INVISIBLE
                mWebView?.visibility = View.VISIBLE
                mWebViewContainer?.visibility = View.VISIBLE
                // "mode" defaults to 2 when the caller did not supply it; every hand-off here
                // uses the same default.
                UserCenter.getInstance().putLoginValue(intent.getIntExtra("mode", 2),
                        "captcha_tencent", "{\"show\": 0}")
            }

            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                UserCenter.getInstance().putLoginValue(intent.getIntExtra("mode", 2),
                        "captcha_tencent", "{\"show\": -1}")
                finish()
            }

            override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
                UserCenter.getInstance().putLoginValue(intent.getIntExtra("mode", 2),
                        "captcha_tencent", "{\"show\": -1}")
                finish()
            }
        }
        // The "url" extra is required. If it is missing, this throws before anything loads.
        mWebView?.loadUrl(intent.getStringExtra("url")!!)
    }

    /**
     * The page script calls this on a WebView thread, not the main thread. The result string is
     * passed on unchanged as the login value.
     */
    @JavascriptInterface
    fun getCaptchaData(res: String) {
        UserCenter.getInstance().putLoginValue(intent.getIntExtra("mode", 2), "captcha_tencent", res)
        finish()
    }

    override fun onChanged(response: Response) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁掉返回键以阻止用户关闭对话框
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
