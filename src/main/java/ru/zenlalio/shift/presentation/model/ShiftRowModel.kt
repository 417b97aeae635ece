/*
 * Describes one row of a shift summary: a total, plus optional cash, card and non-fiscal amounts
 * for that row.
 */
package ru.zenlalio.shift.presentation.model

import ru.altevel.base.presentation.ui.utils.Money

data class ShiftRowModel(
    /**
     * Заголовок строки - задается перечислением
     */
    val type: ShiftRowType,
    /**
     * Итоговая сумма строки
     */
    var total: Money,
    val sellsByCash: Money? = null,
    val sellsByCard: Money? = null,
    val sellsByCashNonFiscal: Money? = null,
    val showNonFiscal: Boolean = true
) {
    /**
     * Only SELL and REFUND rows are extended; CASH_IN and COLLECTION rows are not.
     */
    val isExtended: Boolean
        get() = type == ShiftRowType.REFUND || type == ShiftRowType.SELL
}
