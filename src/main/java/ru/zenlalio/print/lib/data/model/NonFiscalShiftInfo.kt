/*
 * Carries five shift cash totals under the shiftInfo tag. Being a plain class rather than a data
 * class, it gets no generated equals, copy or toString.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

public class NonFiscalShiftInfo(cashPayments: BigDecimal,
                                cashRefunds: BigDecimal,
                                cashIn: BigDecimal,
                                cashOut: BigDecimal,
                                totalCash: BigDecimal) : BaseEntity("shiftInfo") {

    val cashPayments = cashPayments

    val cashRefunds = cashRefunds

    val cashIn = cashIn

    val cashOut = cashOut

    val totalCash = totalCash
}
