/*
 * Pairs each known reActivate failure code with a string resource, so a caller can match a code
 * against errorCode and show that entry's message.
 */
package ru.altevel.auth.domain.model

import java.net.HttpURLConnection
import ru.altevel.auth.R

/**
 * Truth table for errors while activation cash register (reActivate)
 */
enum class ActivationCashRegisterErrors(private val errorMessage: Int, val errorCode: Int) {

    /**
     * 422 is HTTP Unprocessable Entity; the other entries use HttpURLConnection constants, except
     * WRONG_TARIFF_PLAN.
     */
    ERR_VALIDATION(
        R.string.error_code_not_used_tariff_not_matched,
        422
    ),
    WRONG_TYPE_BUSINESS(
        R.string.error_wrong_type_business,
        HttpURLConnection.HTTP_CONFLICT
    ),
    POS_ADD_TARIFF_SHOULD_NOT_TRIAL(
        R.string.error_add_cash_register_trial_account,
        HttpURLConnection.HTTP_BAD_REQUEST
    ),
    CODE_HAS_BEEN_ALREADY_USED(
        R.string.error_code_has_been_already_used,
        HttpURLConnection.HTTP_NOT_FOUND
    ),
    WRONG_TARIFF_PLAN(
        R.string.wrong_tariff,
        1007
    );

    /**
     * Returns the private string resource id, not resolved text.
     */
    val message
        get() = errorMessage
}
