/*
 * Jivo chat built on the shared web support chat. After preparation it loads the bundled Jivo
 * asset page. On the first finished page load it pushes the error code and device ID into the page
 * as custom data through jivo_api. Links never navigate inside the WebView.
 */
package ru.altevel.support.presentation.utils.jivochatsdk

import android.app.Activity
import android.webkit.WebView

import com.google.gson.Gson

import ru.altevel.support.presentation.utils.generateJivoChatTechMessage
import ru.altevel.support.presentation.utils.support_chat_sdk.WebSupportChatSdk

class JivoSdk(activity: Activity?, webView: WebView?) : WebSupportChatSdk(activity!!, webView!!) {
    private var techMessageWasSentDuringSession = false

    override fun onWebViewPrepared(webView: WebView) {
        super.onWebViewPrepared(webView)
        webView.loadUrl("file:///android_asset/jivochat/index_ru.html")
    }

    override fun onPageFinished(webView: WebView?) {
        super.onPageFinished(webView)
        // The flag turns true after the first finished load, so reloads in the same instance do
        // not send the data again.
        if (!techMessageWasSentDuringSession) {
            sendTechMessage()
        }
        techMessageWasSentDuringSession = true
    }

    private fun sendTechMessage() {
        webView.loadUrl("javascript:window.jivo_api.setCustomData(${getTechDataJson()});")
    }

    private fun getTechDataJson(): String {
        val gson = Gson()
        val techDataList = generateJivoChatTechMessage(techData.errorCode, techData.deviceUid)
        return gson.toJson(techDataList)
    }

    override fun shouldOverrideUrlLoading(): Boolean {
        return true
    }
}
