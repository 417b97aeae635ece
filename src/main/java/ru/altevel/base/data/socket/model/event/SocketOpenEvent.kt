/*
 * Pairs the opened OkHttp WebSocket with its handshake response, tagged OPEN.
 */
package ru.altevel.base.data.socket.model.event

import okhttp3.Response
import okhttp3.WebSocket

data class SocketOpenEvent(val webSocket: WebSocket, val response: Response) : SocketEvent(SocketEventType.OPEN)
