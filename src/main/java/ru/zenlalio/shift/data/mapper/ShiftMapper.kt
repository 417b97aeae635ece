/*
 * Converts cash-register shifts between the local database entity Shift and the network DTO
 * ShiftCCSDto, whose money totals and counters sit in a nested RegisterShiftData. toDataBase
 * flattens that nested data onto the entity and swaps missing values for defaults. toNetwork
 * rebuilds the nested shape and uses the injected preference helpers for any device or company id
 * the entity lacks. The overload taking InnerEntityIdDto builds an entity that carries only the
 * id.
 */
package ru.zenlalio.shift.data.mapper

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.network.model.RegisterShiftData
import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.di.PerApp

/**
 * One instance per PerApp scope; the two preference helpers are read only by toNetwork.
 */
@PerApp
class ShiftMapper @Inject
constructor(
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper): IDataMapper<Shift, ShiftCCSDto> {

    // Copies every DTO field onto a fresh Shift, replacing nullable network values with non-null
    // defaults.
    override fun toDataBase(model: ShiftCCSDto): Shift {
        val entity = Shift()
        entity.id = model.id
        entity.isDeleted = model.isDeleted
        entity.number = model.number
        // A missing open time is stored as 0.
        entity.openTime = model.openedAt ?: 0
        // A missing close time is stored as -1. toNetwork sends any closeTime of 0 or below as
        // null, so an open shift goes null to -1 to null, and a stored 0 is also sent as null.
        entity.closeTime = model.closedAt ?: -1
        entity.deviceId = model.deviceId
        // A null company id stays null; a string that is not a valid UUID makes UUID.fromString
        // throw IllegalArgumentException, which aborts the whole mapping.
        entity.companyId = model.companyId?.let { UUID.fromString(it) }
        entity.cashierName = model.cashierName
        entity.cashierId = model.cashierId
        entity.registerName = model.registerName
        entity.fiscalDriveNumber = model.fiscalDriveNumber ?: ""
        entity.isFiscals = model.isFiscals
        // The overall totals and receipt and refund counts are copied as given, with no null
        // defaults.
        entity.total = model.data.total
        entity.openAmount = model.data.openAmount
        entity.cashInTotal = model.data.cashInTotal
        entity.collectionsTotal = model.data.collectionsTotal
        entity.registerCash = model.data.registerCash
        entity.registerCashActual = model.data.registerCashActual
        entity.expenditureTotal = model.data.expenditureTotal
        entity.receiptsTotal = model.data.receiptsTotal
        entity.cashReceiptsTotal = model.data.cashReceiptsTotal
        entity.cashReceiptsNum = model.data.cashReceiptsNum
        entity.cashRefundsTotal = model.data.cashRefundsTotal
        entity.cashRefundsNum = model.data.cashRefundsNum
        entity.cardReceiptsTotal = model.data.cardReceiptsTotal
        entity.cardReceiptsNum = model.data.cardReceiptsNum
        entity.cardRefundsNum = model.data.cardRefundsNum
        entity.cardRefundsTotal = model.data.cardRefundsTotal
        // Each income, outcome and refund breakdown defaults to BigDecimal.ZERO, so none of these
        // entity fields is null after mapping.
        entity.incomesCash = model.data.incomesCash?: BigDecimal.ZERO
        entity.incomesCard = model.data.incomesCard?: BigDecimal.ZERO
        entity.incomesAdvance = model.data.incomesAdvance?: BigDecimal.ZERO
        entity.incomesCredit = model.data.incomesCredit?: BigDecimal.ZERO
        entity.outcomesCash = model.data.outcomesCash?: BigDecimal.ZERO
        entity.outcomesCard = model.data.outcomesCard?: BigDecimal.ZERO
        entity.outcomesAdvance = model.data.outcomesAdvance?: BigDecimal.ZERO
        entity.outcomesCredit = model.data.outcomesCredit?: BigDecimal.ZERO
        entity.incomesRefundCash = model.data.incomesRefundCash?: BigDecimal.ZERO
        entity.incomesRefundCard = model.data.incomesRefundCard?: BigDecimal.ZERO
        entity.incomesRefundAdvance = model.data.incomesRefundAdvance?: BigDecimal.ZERO
        entity.incomesRefundCredit = model.data.incomesRefundCredit?: BigDecimal.ZERO
        entity.outcomesRefundCash = model.data.outcomesRefundCash?: BigDecimal.ZERO
        entity.outcomesRefundCard = model.data.outcomesRefundCard?: BigDecimal.ZERO
        entity.outcomesRefundAdvance = model.data.outcomesRefundAdvance?: BigDecimal.ZERO
        entity.outcomesRefundCredit = model.data.outcomesRefundCredit?: BigDecimal.ZERO
        // Fiscal document counters default to 0 when the server leaves them out.
        entity.fiscalDocumentsNumber = model.data.fiscalDocumentsNumber?: 0
        entity.fiscalDocumentsUntransmitted = model.data.fiscalDocumentsUntransmitted?: 0
        entity.fiscalUntransmittedFrom = model.data.fiscalUntransmittedFrom?: 0
        return entity
    }

    // Unlike toDataBase, this fills gaps from local state: a null deviceId takes the stored device
    // UUID, and a null companyId takes the account's company id.
    override fun toNetwork(model: Shift): ShiftCCSDto {
        // All arguments are positional, so their order must follow the constructor parameter order
        // of ShiftCCSDto and RegisterShiftData. Swapping two same-typed values such as
        // receiptsTotal and cashReceiptsTotal would still compile but send the wrong totals.
        return ShiftCCSDto(
            model.id,
            model.isDeleted,
            model.number,
            model.openTime,
            if (model.closeTime <= 0) null else model.closeTime,
            model.deviceId ?: deviceInfoPreferencesHelper.deviceUUID,
            model.companyId?.toString() ?: accountInfoPreferencesHelper.companyId,
            model.cashierName ?: "",
            model.cashierId,
            model.registerName,
            model.fiscalDriveNumber,
            model.isFiscals,
            RegisterShiftData(
                model.total,
                model.openAmount,
                model.cashInTotal,
                model.collectionsTotal,
                model.registerCash,
                model.registerCashActual,
                model.expenditureTotal,
                model.cashReceiptsTotal,
                model.receiptsTotal,
                model.cashReceiptsNum,
                model.cashRefundsTotal,
                model.cashRefundsNum,
                model.cardReceiptsTotal,
                model.cardReceiptsNum,
                model.cardRefundsTotal,
                model.cardRefundsNum,
                model.incomesCash,
                model.incomesCard,
                model.incomesAdvance,
                model.incomesCredit,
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
                model.outcomesRefundCredit,
                model.fiscalDocumentsNumber,
                model.fiscalDocumentsUntransmitted,
                model.fiscalUntransmittedFrom
                )
        )
    }

    // Builds a Shift that sets only the id from the DTO; every other field keeps whatever default
    // the Shift constructor gives it.
    fun toDataBase(model: InnerEntityIdDto): Shift {
        val entity = Shift()
        entity.id = model.id
        return entity
    }
}
