/*
 * Contract for embedded support chats; WebSupportChatSdk requires setTechData before prepare, and
 * releaseWebView destroys the WebView.
 */
package ru.altevel.support.presentation.utils.support_chat_sdk

import ru.altevel.support.data.network.model.TechData

interface ISupportChatSdk {
    fun setTechData(data: TechData)
    fun prepare()
    fun releaseWebView()
    fun setListener(listener: ISupportChatListener?)
}
