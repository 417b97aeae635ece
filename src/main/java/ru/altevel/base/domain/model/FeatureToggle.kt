/*
 * Lists feature switches, each with a fixed isEnabled flag and, optionally, a web name with a
 * default value for it; every entry here passes isEnabled = true.
 */
package ru.altevel.base.domain.model

/**
 * webName and defaultWebValue are var on enum constants, so any assignment changes the single
 * shared instance for the whole process; entries that omit them get null and true.
 */
enum class FeatureToggle(
    val isEnabled: Boolean,
    var webName: String? = null,
    var defaultWebValue: Boolean = true
) {
    IS_DATA_MATRIX_SOLD_VALIDATION_ENABLED(
        isEnabled = true,
        webName = "markingResellingProhibitedOnPos",
        defaultWebValue = true
    ),
    /**
     * No webName here, as with IS_CCS_SEND_AVAILABLE and NO_PAPER_ERROR_PROCESS, so these three
     * keep webName null and defaultWebValue true.
     */
    IS_REST_SYNCHRONIZATION_AVAILABLE(isEnabled = true),
    IS_CCS_SEND_AVAILABLE(isEnabled = true),
    IS_PRE_ORDER_SYNC(
        isEnabled = true,
        webName = "preorderSync",
        defaultWebValue = false
    ),
    PREPAYMENT(
        isEnabled = true,
        webName = "prepaymentEnabled",
        defaultWebValue = false
    ),
    ADVANCE(
        isEnabled = true,
        webName = "advanceEnabled",
        defaultWebValue = false
    ),
    CREDIT(
        isEnabled = true,
        webName = "creditEnabled",
        defaultWebValue = false
    ),
    UPD(
        isEnabled = true,
        webName = "updAllowedOnPos",
        defaultWebValue = true
    ),
    SELL_FREE_PRICE(
        isEnabled = true,
        webName = "sellFreePrice",
        defaultWebValue = true
    ),
    NO_PAPER_ERROR_PROCESS(isEnabled = true),
    NEW_CIS_FORCE_ENABLED(
        isEnabled = true,
        webName = "newCisForceEnabled",
        defaultWebValue = false
    ),
    PRINT_QR(
        isEnabled = true,
        webName = "printQr",
        defaultWebValue = false
    ),
    PRINT_QR_ON_ADDITIONAL_BILL(
        isEnabled = true,
        webName = "printQrOnAdditionalBill",
        defaultWebValue = false
    ),
    PRINT_QR_ON_PRE_BILL(
        isEnabled = true,
        webName = "printQrOnPreBill",
        defaultWebValue = false
    ),
    /**
     * Unlike the camelCase names above, this webName equals the constant's own name.
     */
    SHOW_REMOTE_CONFIG_BANNERS(
        isEnabled = true,
        webName = "SHOW_REMOTE_CONFIG_BANNERS",
        defaultWebValue = false
    ),
    SHOW_REMOTE_CONFIG_STORIES(
        isEnabled = true,
        webName = "SHOW_REMOTE_CONFIG_STORIES",
        defaultWebValue = false
    )
}
