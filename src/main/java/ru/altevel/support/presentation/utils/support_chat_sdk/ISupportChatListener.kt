/*
 * Callback that the web chat client fires each time the chat page finishes loading.
 */
package ru.altevel.support.presentation.utils.support_chat_sdk

interface ISupportChatListener {
    fun onLoadFinished()
}
