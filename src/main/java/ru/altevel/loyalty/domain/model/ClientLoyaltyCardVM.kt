/*
 * Display model of a client's loyalty card, with empty-string and zero defaults.
 */
package ru.altevel.loyalty.domain.model

/**
 * Модель карты лояльности клиента для ui
 */
data class ClientLoyaltyCardVM(
    var clientName: String = "",
    var loyaltyCardName: String = "",
    var discountPercent: String = "",
    var email: String? = null,
    var phone: String? = null,
    var bonusBalance: Long = 0,
    var customerData: String? = null,
    var customerInn: String? = null
) {

    /**
     * Null when phone equals clientName, for example both "123"; otherwise customerData, which may
     * itself be null.
     */
    val realName: String?
        get() = if (phone == clientName) null else customerData

}
