/*
 * Holds the result of a device authorization, registration or kassa step, and can only be built
 * through the companion factories because the constructor is private. Success factories set
 * STATUS_OK, an empty reason and code 0, and only buildAuthorizationOk carries an Authorization.
 * Error factories set STATUS_ERROR, no authorization, the given HTTP code, and a reason that
 * defaults to "unknownReason". toString turns the outcome into one line of text.
 */
package ru.altevel.auth.domain.model

import ru.altevel.account.domain.model.Authorization
import ru.altevel.base.domain.model.NetworkError
import ru.altevel.base.domain.model.QaslHttpError

class DeviceAuthorizationEvent private constructor(
        val authEventType: AuthEventType,
        val status: Int,
        val authorization: Authorization?,
        val errorReason: String?,
        val httpResponseCode: Int
) {
    /**
     * Not a constructor parameter, so every factory leaves it at a fresh QaslHttpError; it can be
     * replaced after construction.
     */
    var qaslHttpError = QaslHttpError()

    enum class AuthEventType {
        AUTHORIZATION, REGISTRATION, NEW_KASSA, OLD_KASSA
    }

    override fun toString(): String {
        var text: String
        // Registration and kassa success events have no authorization, so they print an empty
        // status, e.g. "{status:}".
        if (status == STATUS_OK) {
            text =
                if (authorization != null) "OK, token:" + authorization.access_token
                else ""
        } else {
            text = "ERROR, $errorReason"
            // A code of 0 or below is left out, e.g. reason "x" with code 0 gives "ERROR, x", and
            // with code 404 gives "ERROR, x, code:404".
            if (httpResponseCode > 0) {
                text += ", code:$httpResponseCode"
            }
        }

        return "DeviceAuthorizationEvent: $authEventType {status:$text}"
    }

    companion object {

        const val STATUS_OK = 0
        const val STATUS_ERROR = 1

        fun buildAuthorizationOk(authorization: Authorization): DeviceAuthorizationEvent {
            return buildOk(AuthEventType.AUTHORIZATION, authorization)
        }

        fun buildRegistrationOk(): DeviceAuthorizationEvent {
            return buildOk(AuthEventType.REGISTRATION)
        }

        fun buildNewKassaOk(): DeviceAuthorizationEvent {
            return buildOk(AuthEventType.NEW_KASSA)
        }

        fun buildOldKassaOk(): DeviceAuthorizationEvent {
            return buildOk(AuthEventType.OLD_KASSA)
        }

        /**
         * The reason and code come from the network error's message and responseCode.
         */
        fun buildAuthorizationError(networkError: NetworkError): DeviceAuthorizationEvent {
            return buildError(AuthEventType.AUTHORIZATION, networkError.message, networkError.responseCode)
        }

        fun buildAuthorizationError(reason: String, code: Int): DeviceAuthorizationEvent {
            return buildError(AuthEventType.AUTHORIZATION, reason, code)
        }

        fun buildRegistrationError(reason: String?, code: Int): DeviceAuthorizationEvent {
            return buildError(AuthEventType.REGISTRATION, reason, code)
        }

        private fun buildOk(
                authType: AuthEventType,
                authorization: Authorization? = null
        ): DeviceAuthorizationEvent {
            return DeviceAuthorizationEvent(authType, STATUS_OK, authorization, "", 0)
        }

        private fun buildError(
                authType: AuthEventType,
                reason: String?,
                code: Int
        ): DeviceAuthorizationEvent {
            // A null reason, possible only through buildRegistrationError, becomes
            // "unknownReason", so error events always have a non-null errorReason.
            val errorReason = reason ?: "unknownReason"
            return DeviceAuthorizationEvent(authType, STATUS_ERROR, null, errorReason, code)
        }
    }
}
