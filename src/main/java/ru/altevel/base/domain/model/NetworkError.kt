/*
 * Turns a Throwable into a message and a response code: HTTP errors give the server code and error
 * body, I/O errors give a negative code, anything else keeps code 0.
 */
package ru.altevel.base.domain.model

import java.io.IOException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import retrofit2.HttpException

class NetworkError(val throwable: Throwable) {

    val defaultMessage = "FIXME defaultMessage"
    var message = throwable.message ?: defaultMessage
    var responseCode = 0

    init {
        if (throwable is HttpException) {
            message = throwable.message()
            responseCode = throwable.code()
            // The error body replaces the status message; if reading it throws IOException, the
            // exception's own message is used instead.
            if (throwable.response() != null && throwable.response()!!.errorBody() != null) {
                message = try {
                    throwable.response()!!.errorBody()!!.string()
                } catch (e: IOException) {
                    throwable.message ?: defaultMessage
                }
            }
        } else if (throwable is IOException) {
            responseCode = NETWORK_EXCEPTION
            // Checked after the -1 default, so UnknownHostException ends as -2 while, say, a
            // socket timeout stays -1.
            if (throwable is NoRouteToHostException || throwable is UnknownHostException) {
                responseCode = SERVER_EXCEPTION
            }
            message = throwable.message ?: defaultMessage
        }
    }

    companion object {
        const val NETWORK_EXCEPTION = -1
        const val SERVER_EXCEPTION = -2
    }
}
