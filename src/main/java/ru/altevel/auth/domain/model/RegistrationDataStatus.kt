/*
 * Lists the possible verdicts on registration data, from UNKNOWN to OWNER_ERROR.
 */
package ru.altevel.auth.domain.model

enum class RegistrationDataStatus {
    UNKNOWN, INVALID, OK, ALREADY_USED, OWNER_ERROR
}
