/*
 * Holds a socket message as text or bytes; isText is true whenever bytes is empty.
 */
package ru.altevel.base.data.socket.model.event

import okio.ByteString

data class SocketMessageEvent @JvmOverloads constructor(val message: String = "", val bytes: ByteString = ByteString.EMPTY) : SocketEvent(SocketEventType.MESSAGE) {
    fun isText() = bytes == ByteString.EMPTY
}
