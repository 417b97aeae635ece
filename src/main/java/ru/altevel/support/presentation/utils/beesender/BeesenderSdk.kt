/*
 * Beesender chat built on the shared web support chat. Once the WebView is prepared, it turns on
 * WebView content debugging, logs the user agent and loads a bundled asset page with the device ID
 * and any error code in a query parameter.
 */
package ru.altevel.support.presentation.utils.beesender

import android.app.Activity
import android.webkit.WebView

import ru.altevel.base.utils.extensions.timber
import ru.altevel.support.presentation.utils.support_chat_sdk.WebSupportChatSdk

class BeesenderSdk(activity: Activity, webView: WebView) : WebSupportChatSdk(activity, webView) {
    override fun onWebViewPrepared(webView: WebView) {
        WebView.setWebContentsDebuggingEnabled(true)

        timber().i("Web view version: ${webView.settings.userAgentString}")
        webView.loadUrl("file:///android_asset/beesender/index.html?initialMessageText=${getInitialMessage()}")
    }

    /**
     * Example: deviceUid "A1" and errorCode "7" give "ClientID:A1 error7"; an empty errorCode
     * leaves just "ClientID:A1".
     */
    private fun getInitialMessage(): String {
        var initialMessageText = ""
        initialMessageText += "ClientID:" + techData.deviceUid
        initialMessageText += if (techData.errorCode.isNotEmpty()) " error" + techData.errorCode else ""
        return initialMessageText
    }
}
