package ru.altevel.settings.domain.model

enum class SubscriptionPaymentType(val action: String) {
    BuyTariff("UPGRADE"),
    ProlongTariff("PROLONG"),
    /**
     * BuyModule and ProlongModule share ADD_MODULE, so the action alone cannot tell them apart.
     */
    BuyModule("ADD_MODULE"),
    ProlongModule("ADD_MODULE"),
}
