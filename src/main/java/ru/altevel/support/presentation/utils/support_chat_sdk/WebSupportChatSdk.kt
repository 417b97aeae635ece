/*
 * Shared base for support chats hosted in a WebView. Callers set tech data, optionally set a
 * listener, then call prepare. prepare adds a keyboard-height watcher, a WebViewClient and
 * JavaScript settings before the subclass hook loads the page. The inner client forwards page
 * events to overridable hooks, then notifies the listener.
 */
package ru.altevel.support.presentation.utils.support_chat_sdk

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.altevel.support.data.network.model.TechData

abstract class WebSupportChatSdk(activity: Activity, protected val webView: WebView) : ISupportChatSdk {
    /**
     * Set only through setTechData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var techData: TechData
        private set
    private var listener: ISupportChatListener? = null

    private val activity: Activity

    init {
        this.activity = activity
    }

    override fun setTechData(data: TechData) {
        this.techData = data
    }

    override fun prepare() {
        if (!this::techData.isInitialized)
            throw IllegalStateException("You must init tech data before preparing")


        /*
        * Получаем метрики дисплея активити, с metrics забираем density
        * Это нужно для получения размера экрана, который может меняться в зависимости от
        * размера клавиатуры
        * */
        val root = webView
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val density = metrics.density
        // The listener below captures this local, so it keeps its value between layout callbacks;
        // each prepare call adds another listener.
        var previousHeightDiff = 0

        /* Слушатель на изменения вью */
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Получаем callback, когда вью измеряется, создается или убирается и т.д.
             */
            override fun onGlobalLayout() {
                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                // Example: a 1920 px root, a visible bottom of 1200 px and density 3 give 720 / 3
                // = 240 dp.
                val heightDiff = ((root.rootView.height - r.bottom) / density).toInt() // Вычисляем разницу высоты в dp
                if (heightDiff == previousHeightDiff) return
                val hideKeyBoard = "window.onKeyBoard({visible:false, height:0})"
                // Реагируем только на изменение высоты больше чем на 100 dp
                if (heightDiff > 100 || previousHeightDiff - heightDiff > 100) {
                    // Sent when the gap tops 100 dp or drops by more than 100 dp from the last
                    // value, e.g. 240 to 0; a move from 0 to 50 sends nothing but is still stored.
                    executeJS(hideKeyBoard)
                }
                previousHeightDiff = heightDiff
            }
        })

        /* Устанавливным WebClient. Он передает callback со статусом загрузки jivochat'а*/
        webView.webViewClient = SupportChatWebClient()

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Called last so the page loads with the client and JavaScript already set up.
        onWebViewPrepared(webView)
    }

    protected fun executeJS(script: String) {
        webView.loadUrl("javascript:$script")
    }

    protected open fun onWebViewPrepared(webView: WebView) {}
    protected open fun onPageFinished(webView: WebView?) {}
    protected open fun shouldOverrideUrlLoading() = false

    override fun setListener(listener: ISupportChatListener?) {
        this.listener = listener
    }

    override fun releaseWebView() {
        webView.clearHistory()
        webView.clearCache(true)
        webView.webChromeClient = null
        // After destroy the WebView must not be used, so this is the last call on this instance.
        webView.destroy()
    }

    private inner class SupportChatWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return this@WebSupportChatSdk.shouldOverrideUrlLoading()
        }

        /**
         * The subclass hook runs before the listener is told the load finished.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            this@WebSupportChatSdk.onPageFinished(view)
            listener?.onLoadFinished()
        }
    }
}
