/*
 * Names the fields that can be validated, each with the string key that Validate stores.
 */
package ru.altevel.auth.domain.model

enum class ValidationKey(val value: String) {
    PARTNER_CODE("partnerCode"),
    REGISTER_EMAIL("registerEmail"),
    LICENSE_KEY_VALID("licenseKeyValid"),
    REGISTER_PRIMARY_PHONE_NUMBER("registerPrimaryPhoneNumber"),
    ACTIVATE_PRIMARY_PHONE_NUMBER("activatePrimaryPhoneNumber")
}
