/*
 * Logs a failed operation and turns it into one CreateProductError category for the subclass's
 * onError. The when branches are tried in order, so HttpException is handled before IOException.
 * For HTTP 422, the error body is parsed with Gson into ValidationErrorResponse. Only its first
 * error code can pick something other than a network error. Every path calls onError exactly once.
 */
package ru.altevel.mainmenu.domain.utils

import com.google.gson.Gson

import io.reactivex.functions.Consumer

import java.io.IOException
import java.sql.SQLException

import retrofit2.HttpException

import ru.altevel.mainmenu.domain.exceptions.AddProductToAdvanceOrderException
import ru.altevel.mainmenu.domain.exceptions.MultiplySnoToAdvanceOrderException
import ru.altevel.mainmenu.domain.model.CreateProductError

import timber.log.Timber

abstract class ErrorConsumer : Consumer<Throwable> {

    @Throws(IOException::class)
    override fun accept(error: Throwable) {
        Timber.tag(ErrorConsumer::class.simpleName).e(error)
        when (error) {
            is HttpException -> {
                if (error.code() == 422) {
                    val mapper = Gson()
                    // If parsing throws, the error is logged and the result becomes null, which
                    // falls through to NETWORK_EXCEPTION.
                    val validationError = try {
                        mapper.fromJson(
                            error.response()?.errorBody()?.string(),
                            ValidationErrorResponse::class.java
                        )
                    } catch (e: Exception) {
                        Timber.tag(ErrorConsumer::class.simpleName).e(e)
                        null
                    }
                    if (validationError != null) {
                        when {
                            // Only the first entry is checked, so a missing alcohol code listed
                            // second still reports NETWORK_EXCEPTION.
                            validationError.errors?.firstOrNull()?.code == "ERR_ALCOHOL_MUST_HAVE_CODE" -> {
                                onError(CreateProductError.EMPTY_ALCOHOL_CODE)
                            }
                            else -> {
                                onError(CreateProductError.NETWORK_EXCEPTION)
                            }
                        }
                    } else {
                        onError(CreateProductError.NETWORK_EXCEPTION)
                    }
                } else {
                    // Any status other than 422 is treated the same as an unreadable validation
                    // body.
                    onError(CreateProductError.NETWORK_EXCEPTION)
                }
            }
            is IOException -> {
                onError(CreateProductError.IO_EXCEPTION)
            }
            is SQLException -> {
                onError(CreateProductError.SQL_EXCEPTION)
            }
            is AddProductToAdvanceOrderException -> {
                onError(CreateProductError.ADVANCE_IN_ORDER_EXCEPTION)
            }
            is MultiplySnoToAdvanceOrderException -> {
                onError(CreateProductError.MULTIPLY_SNO_IN_ORDER_EXCEPTION)
            }
            else -> {
                onError(CreateProductError.UNKNOWN)
            }
        }
    }

    abstract fun onError(error: CreateProductError)
}
