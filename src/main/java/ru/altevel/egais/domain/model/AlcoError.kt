package ru.altevel.egais.domain.model

import androidx.annotation.StringRes
import ru.altevel.egais.R

/**
 * Objects are single shared instances, so each one's stack trace is captured once, when first
 * created.
 */
sealed class AlcoError(
    @StringRes val messageResId: Int = 0,
    message: String? = null,
) : RuntimeException(message) {

    object NotConnected : AlcoError(R.string.egais_error_not_connected)

    object NotValidSettings : AlcoError(R.string.egais_error_settings_not_valid)

    object NotAllowedMarks : AlcoError(R.string.egais_error_not_allowed_marks)

    object EgaisDisabled : AlcoError(R.string.egais_error_disabled)

    /**
     * The free text is shown when non-empty. The unknown-error resource is used only when it is
     * empty.
     */
    class Message(message: String) : AlcoError(R.string.egais_unknown_error, message)

    /**
     * Общая ошибка, когда нет конкретной ошибки, но произошла ошибка
     */
    object UnknownError : AlcoError(R.string.egais_unknown_error)

    /**
     * Ошибки, полученные при работе с ФАУ
     */
    sealed class Fau(
        @StringRes messageResId: Int
    ) : AlcoError(messageResId) {

        /**
         * Нет авторизации
         */
        object NotValidAuth : Fau(R.string.egais_error_fau_not_valid_auth)

        /**
         * Не корректный ИНН
         */
        object NotValidCompany : Fau(R.string.egais_error_fau_not_valid_company)

        /**
         * Не корректные входящие параметры
         */
        object NotValidRequest : Fau(R.string.egais_error_fau_not_valid_request)

        /**
         * Не корректная лицензия
         */
        object NotValidLicense : Fau(R.string.egais_error_fau_not_valid_license)

        /**
         * Пользователь не админ
         */
        object UserIsNotAdmin : Fau(R.string.egais_error_fau_user_is_not_admin)

        /**
         * Цена 0
         */
        object ZeroPrice : Fau(R.string.egais_error_fau_zero_price)

        /**
         * Цена ниже минимального
         */
        object PriceLessMinimum : Fau(R.string.egais_error_fau_price_less_minimum)
    }
}
