/*
 * Wraps a socket failure's throwable and optional OkHttp response, tagged FAILURE.
 */
package ru.altevel.base.data.socket.model.event

import okhttp3.Response

data class SocketFailureEvent(val exception: Throwable, val response: Response? = null) : SocketEvent(SocketEventType.FAILURE)
