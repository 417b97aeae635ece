package ru.altevel.loyalty.domain.model

/**
 * Every field is text that starts null; unassigned ones stay null.
 */
class LoyaltyCampaignDetailVM() {
    var title: String? = null
    var type: String? = null
    var value: String? = null
    var area: String? = null
    var summedInfo: String? = null // Способ суммирования с другими акциями
    var onCashierDecision: String? = null // Способ применения кассиром при пробитии чека
    var sellPoints: String? = null // Точки продаж
    var period: String? = null
    var categories: String? = null // Категории номенклатуры
    var products: String? = null // Номенклатура
    var servicesCategories: String? = null // Категории услуг
    var services: String? = null // Услуги
    var loyaltyCardCategories: String? = null // Категории карт лояльности
    /**
     * Kept as text, not as a number.
     */
    var minSum: String? = null
}
