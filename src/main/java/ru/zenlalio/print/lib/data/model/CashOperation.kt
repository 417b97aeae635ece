/*
 * Records a cash-in or cash-out by an operator, and hands its type's string to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class CashOperation(
    val cashOperationType: CashOperationType,
    val operator: Operator,
    val cashSum: BigDecimal,
) : BaseEntity(cashOperationType.type)
