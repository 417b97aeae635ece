/*
 * Converts shift counter records between the network DTO ShiftCounterCCSDto and the database
 * entity ShiftCounter, field by field. toDataBase builds a new entity, marks it not deleted and
 * turns any null income or outcome breakdown amount into zero, so those sixteen stored fields
 * never hold null. toNetwork goes the other way through the DTO's positional constructor and
 * passes on no deletion flag. The mapper holds no state, so one instance can serve every call.
 */
package ru.zenlalio.shift.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp

@PerApp
class ShiftCounterMapper @Inject constructor() : IDataMapper<ShiftCounter, ShiftCounterCCSDto> {

    /**
     * Fields outside the income and outcome groups are copied unchanged, so whatever the DTO holds
     * for them goes straight into the entity.
     */
    override fun toDataBase(model: ShiftCounterCCSDto): ShiftCounter {
        return ShiftCounter().apply {
            id = model.id
            // Every entity built from a DTO starts as not deleted, since this mapper reads no
            // deletion state from the DTO.
            isDeleted = false
            shiftId = model.shiftId
            total = model.total
            openAmount = model.openAmount
            cashInTotal = model.cashInTotal
            collectionsTotal = model.collectionsTotal
            registerCash = model.registerCash
            registerCashActual = model.registerCashActual
            expenditureTotal = model.expenditureTotal
            receiptsTotal = model.receiptsTotal
            cashReceiptsTotal = model.cashReceiptsTotal
            cashReceiptsNum = model.cashReceiptsNum
            cashRefundsTotal = model.cashRefundsTotal
            cashRefundsNum = model.cashRefundsNum
            cardReceiptsTotal = model.cardReceiptsTotal
            cardReceiptsNum = model.cardReceiptsNum
            cardRefundsNum = model.cardRefundsNum
            cardRefundsTotal = model.cardRefundsTotal

            // A null amount becomes BigDecimal.ZERO: a DTO with incomesCash = null and incomesCard
            // = 150.00 stores 0 and 150.00. This coalescing happens only in this direction.
            incomesCash = model.incomesCash ?: BigDecimal.ZERO
            incomesCard = model.incomesCard ?: BigDecimal.ZERO
            incomesAdvance = model.incomesAdvance ?: BigDecimal.ZERO
            incomesCredit = model.incomesCredit ?: BigDecimal.ZERO
            outcomesCash = model.outcomesCash ?: BigDecimal.ZERO
            outcomesCard = model.outcomesCard ?: BigDecimal.ZERO
            outcomesAdvance = model.outcomesAdvance ?: BigDecimal.ZERO
            outcomesCredit = model.outcomesCredit ?: BigDecimal.ZERO
            incomesRefundCash = model.incomesRefundCash ?: BigDecimal.ZERO
            incomesRefundCard = model.incomesRefundCard ?: BigDecimal.ZERO
            incomesRefundAdvance = model.incomesRefundAdvance ?: BigDecimal.ZERO
            incomesRefundCredit = model.incomesRefundCredit ?: BigDecimal.ZERO
            outcomesRefundCash = model.outcomesRefundCash ?: BigDecimal.ZERO
            outcomesRefundCard = model.outcomesRefundCard ?: BigDecimal.ZERO
            outcomesRefundAdvance = model.outcomesRefundAdvance ?: BigDecimal.ZERO
            outcomesRefundCredit = model.outcomesRefundCredit ?: BigDecimal.ZERO
        }
    }

    /**
     * isDeleted has no counterpart here, so a deleted entity maps to the same DTO as a live one.
     */
    override fun toNetwork(model: ShiftCounter): ShiftCounterCCSDto {
        // Arguments are positional, so their order must follow ShiftCounterCCSDto's constructor
        // exactly. It differs from the assignment order in toDataBase: receiptsTotal comes before
        // expenditureTotal, and the incomes fields sit between cardReceiptsTotal and
        // cardReceiptsNum. Neighbouring arguments often share a type, so swapping two of them
        // would still compile and send the wrong values.
        return ShiftCounterCCSDto(
            model.id,
            model.shiftId,
            model.total,
            model.openAmount,
            model.cashInTotal,
            model.collectionsTotal,
            model.registerCash,
            model.registerCashActual,
            model.receiptsTotal,
            model.expenditureTotal,
            model.cashReceiptsTotal,
            model.cashReceiptsNum,
            model.cashRefundsTotal,
            model.cashRefundsNum,
            model.cardReceiptsTotal,
            model.incomesCash,
            model.incomesCard,
            model.incomesAdvance,
            model.incomesCredit,
            model.cardReceiptsNum,
            model.cardRefundsTotal,
            model.cardRefundsNum,
            model.outcomesCash,
            model.outcomesCard,
            model.outcomesAdvance,
            model.outcomesCredit,
            model.incomesRefundCash,
            model.incomesRefundCard,
            model.incomesRefundAdvance,
            model.incomesRefundCredit,
            model.outcomesRefundCash,
            model.outcomesRefundCard,
            model.outcomesRefundAdvance,
            model.outcomesRefundCredit
        )
    }

}
