/*
 * Open holder of nullable profit and margin amounts, each split into auto and cashier parts.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal

open class ProfitWrapper(
        open var autoProfit: BigDecimal?,
        open var cashierProfit: BigDecimal?,
        open var autoMargin: BigDecimal?,
        open var cashierMargin: BigDecimal?
)
