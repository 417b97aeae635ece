/*
 * Maps a Throwable to a user-facing message and optional code, or to null for unrecognised errors.
 * Checks run in order: the literal messages "1" and "2", HTTP status codes, network failures,
 * print errors, then AlcoError; most branches resolve a string resource through ResourceProvider.
 */
package ru.altevel.egais.domain.mapper

import androidx.annotation.StringRes
import java.net.ConnectException
import java.net.NoRouteToHostException
import retrofit2.HttpException
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.R
import ru.altevel.base.domain.wrapper.IErrorMapper
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.egais.domain.model.AlcoError

class FauErrorMapper(
    val resourceProvider: ResourceProvider
) : IErrorMapper {

    override fun map(error: Throwable): Pair<String, Int?>? {
        val message = when {
            // Checked before any type test, so an exception of any class whose message is exactly
            // "1" maps here.
            error.message == "1" -> R.string.egais_error_not_allowed_marks
            error.message == "2" -> R.string.egais_error_fau_not_valid_company
            // Status codes not listed, such as 404, return null, so the caller gets no message.
            error is HttpException -> when (error.code()) {
                400 -> R.string.egais_error_fau_not_valid_request
                401 -> R.string.egais_error_not_connected
                402 -> R.string.egais_error_fau_not_valid_license
                403 -> R.string.egais_error_fau_user_is_not_admin
                409 -> ru.altevel.base.R.string.fau_409
                500 -> ru.altevel.base.R.string.utm_500
                else -> return null
            }
            error is NoRouteToHostException -> ru.altevel.base.R.string.fau_utm_check_connection
            error is ConnectException -> ru.altevel.base.R.string.fau_utm_no_internet
            // A non-null print message is returned as is with the exception's code; only a null
            // message falls back to the resource.
            error is PrintException -> {
                val printMessage = error.message
                if (printMessage != null) {
                    return printMessage to error.code
                }
                ru.altevel.base.R.string.fau_utm_no_fiscal_printer
            }
            error is AlcoError -> {
                // A Message with non-empty text returns that text; every other AlcoError uses its
                // resource id.
                if (error is AlcoError.Message && !error.message.isNullOrEmpty()) {
                    return error.message!! to null
                }
                return getString(error.messageResId) to null
            }
            else -> return null
        }

        return getString(message) to null
    }

    private fun getString(@StringRes res: Int) = resourceProvider.getString(res)

}
