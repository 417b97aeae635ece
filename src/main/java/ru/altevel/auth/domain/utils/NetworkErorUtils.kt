/*
 * Turns any throwable from a network call into a QaslHttpError. HTTP errors are parsed from the
 * response's error body, while timeouts and all other failures get fixed messages. Every throwable
 * is logged with Timber under TAG before it is mapped.
 */
package ru.altevel.auth.domain.utils

import com.fasterxml.jackson.core.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import ru.altevel.base.domain.model.QaslHttpError
import ru.altevel.base.utils.QaslUtil
import timber.log.Timber

/**
 * Tag for logging.
 */
private const val TAG = "NetworkErrorUtils"

private const val QALS_ERROR = "Qasl Error"

private const val QALS_TIMEOUT_ERROR = "Qasl TimeOut Exception"

private const val QALS_ERROR_TEXT = "Что-то пошло не так"

fun tryToGetErrorMessage(throwable: Throwable): QaslHttpError {
    Timber.tag(TAG).e(throwable)

    return when (throwable) {
        is HttpException -> parseHttpException(throwable)
        is SocketTimeoutException -> buildQaslHttpError(QALS_TIMEOUT_ERROR)
        else -> buildQaslHttpError(
            QALS_ERROR, "$QALS_ERROR_TEXT\n$throwable"
        )
    }
}

/**
 * Reads the error body as text and deserializes it into QaslHttpError. If the body is not valid
 * JSON, it falls back to the HTTP status message and code, e.g. code "500". Exceptions other than
 * these two parse errors propagate to the caller.
 */
private fun parseHttpException(throwable: HttpException): QaslHttpError =
    try {
        val errorMessage = throwable.response()?.errorBody()?.string()
        QaslUtil.getStringAsObject(errorMessage, QaslHttpError::class.java)
    } catch (e: JsonParseException) {
        Timber.tag(TAG).e(throwable)
        QaslHttpError().apply {
            message = throwable.message()
            code = throwable.code().toString()
        }
    } catch (e: JsonSyntaxException) {
        Timber.tag(TAG).e(throwable)
        QaslHttpError().apply {
            message = throwable.message()
            code = throwable.code().toString()
        }
    }

/**
 * Only message and description are set; code keeps QaslHttpError's default, and a missing desc
 * becomes an empty string.
 */
private fun buildQaslHttpError(message: String, desc: String = "") =
    QaslHttpError().apply {
        this.message = message
        this.description = desc
    }
