/*
 * Hosts the web page for a challenge and connects it to the SDK's client and dispatcher. onCreate
 * registers the activity on the WSPCaptchaClient singleton and builds an optional title bar. It
 * then wraps the WebView in a WSPToJSProtocol that calls back into this activity, configures the
 * WebView and starts loading. Every navigation the page starts is cancelled and passed to the
 * protocol as a custom URL. Network failures swap the WebView for a refresh layout, results from
 * the challenge callbacks are forwarded to PlatformDisptcher, and onDestroy clears the singleton's
 * reference to the activity.
 */
package com.dortefen.wsplatformsdk.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.net.URLDecoder

import androidx.appcompat.app.AppCompatActivity

import com.dortefen.wsplatformsdk.R
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPLoginCallback
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.platform.ChallengeCallback
import com.dortefen.wsplatformsdk.platform.PlatformDisptcher
import com.dortefen.wsplatformsdk.protocol.WSPToJSProtocol
import com.dortefen.wsplatformsdk.protocol.webview.IWSPWebAction
import com.dortefen.wsplatformsdk.protocol.webview.IWebCommonCallback

/**
 * 页面
 */
class WSPChallengeActivity : AppCompatActivity(), IWSPWebAction, ChallengeCallback, WSPLoginCallback {
    private val TAG = "WSPChallengeActivity"
    private lateinit var mWebView: WebView
    private lateinit var mToJSProtocol: WSPToJSProtocol
    private var mRefreshLayout: LinearLayout? = null
    private var mRefresh: Button? = null
    private var mBack: ImageView? = null
    private var mTiele: TextView? = null
    private lateinit var mLoadingDialog: WSPLoadingDialog
    private lateinit var mTitleLayout: FrameLayout
    /**
     * Read once when the activity is constructed; in this class it only appears in the
     * expandChallenge log line.
     */
    private val mUrl: String = WSPToJSProtocol.getJSUrl()
    /**
     * True while the refresh layout replaces the WebView: loadError sets it, loadSuccess clears
     * it, and onBackPressed reads it to choose how to quit.
     */
    private var isLoadeError = false

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wsp_challenge)
        // Published on the client singleton before any view is looked up, so other SDK code can
        // reach this activity; onDestroy sets it back to null.
        WSPCaptchaClient.instance.challengeActivity = this
        mLoadingDialog = WSPLoadingDialog(this)
        mTitleLayout = findViewById(R.id.vg_wsp_challenge_title_layout)
        if (WSPCaptchaClient.instance.challengeOption.titleOption.isShow) {
            // Inflating with a root attaches the title layout to mTitleLayout and returns that
            // root, so the two lookups search inside the title bar.
            val view = LayoutInflater.from(this).inflate(R.layout.layout_title_wsp_challenge, mTitleLayout)
            mBack = view.findViewById(R.id.iv_wsp_challenge_back)
            mTiele = view.findViewById(R.id.tv_wsp_challenge_title)
            if (mTiele != null) {
                mTiele!!.text = WSPCaptchaClient.instance.challengeOption.titleOption.title
            }
        } else {
            // When the title is hidden, mBack and mTiele stay null, so the null-safe calls in
            // addListener, loadError and setActivityTitle do nothing.
            mTitleLayout.setVisibility(View.GONE)
        }
        mRefresh = findViewById(R.id.btn_wsp_challenge_refresh)
        mRefreshLayout = findViewById(R.id.ll_wsp_challenge_refresh_layout)
        mWebView = findViewById(R.id.wv_wsp_challenge)
        // The protocol is created around the WebView and given this activity as its page action
        // before initWebView runs, so intercepted URLs already have a handler.
        mToJSProtocol = WSPToJSProtocol(mWebView)
        mToJSProtocol.setPageAction(this)
        initWebView()
        addListener()
    }

    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (WSPCaptchaClient.isDebug) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
        mWebView.settings.let {
            //设置WebView属性,运行执行js脚本
            it.javaScriptEnabled = true
            //显示缩放控件
            it.displayZoomControls = false
            //允许访问内容提供者
            it.allowContentAccess = true
            // Below API 18 plugins are turned on and password saving off; the plugin state is set
            // to ON again further down for every version.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                it.pluginState = WebSettings.PluginState.ON
                it.savePassword = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 up, HTTP content is refused inside an HTTPS page.
                it.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
            }
            //设置访问文件
            it.setAllowUniversalAccessFromFileURLs(false) //禁止通过file域URL访问其它域资源
            it.setAllowFileAccessFromFileURLs(false) //禁止通过file域URL访问其它FIle域资源
            it.setAllowFileAccess(false) //禁止网页访问File
            it.pluginState = WebSettings.PluginState.ON
            //开启应用缓存
            it.setAppCacheEnabled(true)
            it.cacheMode = WebSettings.LOAD_DEFAULT
            //开启地址定位
            it.setGeolocationEnabled(true)
            //设置编码模式
            it.defaultTextEncodingName = "utf-8"
            it.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // javaScriptEnabled and savePassword are assigned again here with the same values as
            // earlier, so the result does not change.
            it.javaScriptEnabled = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.domStorageEnabled = true
            it.savePassword = false
        }
        //移除系统默认注入的JS接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        mWebView.removeJavascriptInterface("accessibility")
        mWebView.removeJavascriptInterface("accessibilityTraversal")
        // resumeTimers acts on all WebViews in the process and restarts JavaScript timers that an
        // earlier pauseTimers call may have stopped.
        mWebView.resumeTimers()
        mWebView.setWebChromeClient(object : WebChromeClient() {
            // Returning false from both JS dialog hooks keeps the WebView's default handling; the
            // calls are only logged.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Log.i(TAG, "onJsAlert url：$url | msg：$message | result：$result ")
                return false
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                Log.i(TAG, "onJsPrompt url：$url | msg：$message | result：$result")
                return false
            }
        })
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.i(TAG, "onPageFinished url：$url ")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.i(TAG, "onPageStarted url：$url")
            }

            // Callback used below API 23: every error reported here, whatever its code or frame,
            // switches to the refresh view.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                Log.i(TAG, "onReceivedError onReceivedError ：errorCode：$errorCode | msg：$description | failingUrl：$failingUrl")
                loadError()
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.i(TAG, "onReceivedError request ：request：$request | error：$error")
                // Only connect, timeout and host-lookup failures of the main frame switch to the
                // refresh view. Other errors are only logged.
                if (error != null && request?.isForMainFrame == true) {
                    if (error.errorCode == WebViewClient.ERROR_CONNECT || error.errorCode == WebViewClient.ERROR_TIMEOUT || error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        loadError()
                    }
                }
            }

            // Both shouldInterceptRequest overloads only log and return the default response, so
            // resources load normally.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                Log.i(TAG, "shouldInterceptRequest request ：request：$request")
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                Log.i(TAG, "shouldInterceptRequest url：$url")
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                //开启自定义Scheme控制
                Log.i(TAG, "shouldOverrideUrlLoading request ：request：$request")
                // Returning true below cancels every navigation; its target is turned into a
                // custom URL by getCustomUrl and run by performProtocolWithURL instead.
                val customUrl: String = WSPToJSProtocol.getCustomUrl(request)
                Log.d(TAG, customUrl)
                mToJSProtocol.performProtocolWithURL(customUrl)
                return true
            }

            // Below API 24 the WebView calls this overload instead of the one above.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.i(TAG, "shouldOverrideUrlLoading url：$url")
                // The URL is decoded as UTF-8; a null url becomes "", and a decode failure also
                // yields "", which is still passed to the protocol.
                val customUrl: String = try { URLDecoder.decode(url ?: "", "utf-8") } catch (e: Exception) { "" }
                mToJSProtocol.performProtocolWithURL(customUrl)
                return true
            }
        })
    }

    private fun addListener() {
        mBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                userQuit()
            }
        })
        // mRefresh is dereferenced with !! because it comes from the activity layout, unlike
        // mBack, which exists only when the title bar is shown.
        mRefresh!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reload starts, then the WebView is shown right away; loadSuccess repeats the
                // visibility change and clears isLoadeError before the reload outcome is known.
                mWebView.reload()
                mRefreshLayout!!.visibility = View.GONE
                mWebView.visibility = View.VISIBLE
                loadSuccess()
            }
        })
        // Any key event on the loading dialog, down or up, is routed to onBackPressed.
        mLoadingDialog.setOnKeyListener(WSPChallengeKeyListener(this))
        //加载页面地址
        loadSuccess()
        mToJSProtocol.loadOfflineUrl()
    }

    ///////////////WebAction//////
    override fun antibotRegister(callback: IWebCommonCallback?) {
        Log.i(TAG, "异步调用antibotRegister")
    }
    ///////////////////////

    ///////////////ChallengeCallback////////////
    override fun onVerifySuccess(verifyData: String) {
        Log.i(TAG, "异步调用onVerifySuccess")
        PlatformDisptcher.onVerifySuccess(this, verifyData)
    }

    override fun onLoginSuccess(option: LoginChallengeOption?) {
        Log.i(TAG, "异步调用onLoginSuccess ：onLoginSuccess")
        val params = WSPCaptchaClient.instance.challengeOption
        params.loginChallengeOption = option
        // The shared challengeOption object from the client is changed in place to hold the login
        // option, and the whole object is sent on.
        PlatformDisptcher.sendExpandResult(this, params)
    }

    override fun onFailure(code: Int, errorMsg: String) {
        Log.i(TAG, "异步调用onFailure ：onFailure")
        PlatformDisptcher.onFailure(this, code, errorMsg)
    }

    ///////////////////////
    override fun doChallenge() {
        Log.i(TAG, "异步调用doChallenge")
        // runOnUiThread runs the dispatch at once when already on the main thread and posts it
        // otherwise, so dispatcherClient always runs on the UI thread.
        runOnUiThread(WSPChallengeDispatchRunnable(this))
    }

    override fun expandChallenge(registerData: String) {
        Log.i(TAG, "异步调用expandChallenge mUrl::$mUrl")

        // The register data is handed to the protocol for delivery to the page.
        mToJSProtocol.sendRegisterData(registerData)
    }

    /**
     * 页面同步调用
     */
    override fun verifySuccessFromJS(verifyData: String, callback: IWebCommonCallback?) {
        Log.i(TAG, "同步调用verifySuccess")
        // The callback is not used; the data follows the same path as onVerifySuccess.
        onVerifySuccess(verifyData)
    }

    /**
     * 页面同步调用
     */
    override fun setActivityTitle(title: String) {
        Log.i(TAG, "同步调用setActivityTitle ：title：$title")
        // Has no effect when the title bar is hidden, since mTiele is then null.
        mTiele?.text = title
    }
    ///////////////////////

    /**
     * 用户退出
     */
    private fun userQuit() {
        // With immersion, quitting is left to PlatformDisptcher and this method does not finish
        // the activity; otherwise the client callback gets code -2 and "用户取消" and the activity
        // finishes.
        if (WSPCaptchaClient.instance.challengeOption.immersion) {
            PlatformDisptcher.userQuit(this)
        } else {
            WSPCaptchaClient.instance.callback?.onChallengeFailure(-2, "用户取消")
            finish()
        }
    }

    /**
     * 加载异常
     */
    private fun loadError() {
        Log.i(TAG, "loadError ")
        isLoadeError = true
        // mBack is shown again on error, but only if the title bar was inflated.
        mBack?.visibility = View.VISIBLE
        mRefreshLayout!!.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
        dismissLoading()
    }

    /**
     * 加载正常
     */
    private fun loadSuccess() {
        Log.i(TAG, "loadSuccess ")
        isLoadeError = false
        mWebView.visibility = View.VISIBLE
        mRefreshLayout!!.visibility = View.GONE
    }

    private fun dismissLoading() {
        Log.i(TAG, "dismissLoading ")
        // Guarded so dismiss is called only on a dialog that is showing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss()
        }
    }


    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed ")
        val disptcher = PlatformDisptcher
        // While the error view is up, Back hands quitting to PlatformDisptcher and finishes
        // without a failure callback; otherwise the default Back handling runs first and the
        // client then receives code -2.
        if (isLoadeError) {
            disptcher.userQuit(this)
            finish()
            return
        }
        super.onBackPressed()
        WSPCaptchaClient.instance.callback?.onChallengeFailure(-2, "用户取消")
    }

    override fun onPause() {
        Log.i(TAG, "onPause ")
        super.onPause()
    }

    override fun onResume() {
        Log.i(TAG, "onResume ")
        super.onResume()
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy ")
        super.onDestroy()
        // Cleared after super.onDestroy so the singleton no longer holds this activity.
        WSPCaptchaClient.instance.challengeActivity = null
    }
}
