package ru.altevel.fiscal.data.model

/**
 * Тип налога, для которого задаются ставки.
 */
enum class TaxType {
    /**
     * Налог на добавленную стоимость (НДС).
     */
    vat,

    /**
     * Простой налог.
     */
    sales
}
