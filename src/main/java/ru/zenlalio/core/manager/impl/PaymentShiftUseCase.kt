/*
 * Applies one payment operation to the current shift's running totals and counters.
 * getPaymentAmount splits the operation into cash, card and account parts plus advance and credit,
 * and addPaymentAmount routes that split to addPayment or addRefund by operation type. Both load
 * the current shift and mutate that same Shift object in place, sometimes moving a cash receipt
 * into its nonFiscalCounters. They then pass it to correctShiftTotals before emitting it. The
 * caller receives the shift's registerCash.
 */
package ru.zenlalio.core.manager.impl

import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.domain.model.PaymentAmount
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.model.PaymentOperation

private const val ERROR_SHIFT_NULL = "Unexpected error - current shift is null"

@PerApp
class PaymentShiftUseCase @Inject constructor(
        private val shiftUseCase: ShiftUseCase
) {

    /**
     * Nothing runs until the returned Single is subscribed. The emitted value is the shift's
     * registerCash after the update: a cash sale of 100 on a shift holding 400 has raised it to
     * 500 before correctShiftTotals.
     */
    fun addPaymentOperation(paymentOperation: PaymentOperation): Single<BigDecimal> {
        timber().i("addPaymentOperation")
        return getPaymentAmount(paymentOperation)
            .flatMap { paymentAmount ->
                addPaymentAmount(paymentAmount, paymentOperation)
            }
            .map { it.registerCash }
    }

    private fun getPaymentAmount(paymentOperation: PaymentOperation): Single<PaymentAmount> {
        return Single.fromCallable {
            var cashSum = BigDecimal.ZERO
            var cardSum = BigDecimal.ZERO
            var account = BigDecimal.ZERO
            // A null sum counts as zero. Methods outside the five listed, and a null
            // transactionMethod, leave all three parts at zero.
            when (paymentOperation.transactionMethod) {
                TransactionMethod.Cash -> {
                    cashSum = paymentOperation.sum ?: BigDecimal.ZERO
                }

                TransactionMethod.Card -> {
                    cardSum = paymentOperation.sum ?: BigDecimal.ZERO
                }

                // An operating-account payment fills both cardSum and account with the full sum,
                // so 500 gives cardSum 500 and account 500. It is therefore also counted as card
                // money in the shift.
                TransactionMethod.OperatingAccount -> {
                    cardSum = paymentOperation.sum ?: BigDecimal.ZERO
                    account = paymentOperation.sum ?: BigDecimal.ZERO
                }

                TransactionMethod.QrCode -> {
                    cardSum = paymentOperation.sum ?: BigDecimal.ZERO
                }

                // Combo takes its two parts from separate fields instead of sum:
                // totalPriceWithChange becomes the cash part and cardSum the card part.
                TransactionMethod.Combo -> {
                    cashSum = paymentOperation.totalPriceWithChange
                    cardSum = paymentOperation.cardSum
                }

                else -> {}
            }

            // A null transactionMethod is stored as Cash here. The counter step later treats it as
            // a cash receipt even though every sum is zero.
            val paymentAmount = PaymentAmount(
                cashSum,
                cardSum,
                account,
                transactionMethod = paymentOperation.transactionMethod
                    ?: TransactionMethod.Cash
            )

            // Advance and credit come from the operation's own getters, independent of the
            // transaction method, and are set after construction.
            val advance = paymentOperation.getPrepaidAndAdvanceAmount()
            val credit = paymentOperation.getCreditAmount()
            paymentAmount.credit = credit
            paymentAmount.advance = advance

            timber().d("Payment amount: cashSum = $cashSum, cardSum = $cardSum")
            paymentAmount
        }
    }

    private fun addPaymentAmount(
        paymentAmount: PaymentAmount,
        paymentOperation: PaymentOperation
    ): Single<Shift> {
        // Any type other than Payment or Refund fails the Single with an exception before the
        // shift is read, so no totals change.
        return when (paymentOperation.type) {
            PaymentOperationType.Payment -> {
                addPayment(paymentAmount, paymentOperation)
            }

            PaymentOperationType.Refund -> {
                addRefund(paymentAmount, paymentOperation)
            }

            else -> {
                timber().w("Unknown paymentOperation type: ${paymentOperation.type}")
                Single.error(Exception("Unknown paymentOperation type: ${paymentOperation.type}"))
            }
        }
    }

    private fun addPayment(
        paymentAmount: PaymentAmount,
        paymentOperation: PaymentOperation
    ): Single<Shift> {
        // The shift comes from getCurrentShift, and its item can be null. That case throws inside
        // fromCallable below and fails the Single, so no field is written.
        return shiftUseCase.getCurrentShift()
            .flatMap {
                val shift = it.item

                // All changes are made on the loaded Shift object; they reach correctShiftTotals
                // only through this same instance.
                Single.fromCallable {
                    if (shift == null) {
                        throw RuntimeException("Unexpected error - current shift is null")
                    }
                    // This stays true unless the non-fiscal helper takes over the receipt count. A
                    // tradingType other than Sell or Buy also leaves it true, so the counters
                    // below still grow while no totals change.
                    var updateCounters = true

                    when (paymentOperation.tradingType) {
                        // A sale adds both cash and card parts to total but only the cash part to
                        // registerCash, and the account part also goes to accountTotal. A Combo
                        // with cash 300 and card 200 raises total by 500, registerCash by 300 and
                        // cardReceiptsTotal by 200.
                        TradingType.Sell -> {
                            shift.total = shift.total.add(paymentAmount.cashSum)
                            shift.registerCash = shift.registerCash.add(paymentAmount.cashSum)
                            shift.incomesCash = shift.incomesCash.add(paymentAmount.cashSum)
                            shift.cashReceiptsTotal =
                                shift.cashReceiptsTotal.add(paymentAmount.cashSum)
                            shift.total = shift.total.add(paymentAmount.cardSum)
                            shift.incomesCard = shift.incomesCard.add(paymentAmount.cardSum)
                            shift.cardReceiptsTotal =
                                shift.cardReceiptsTotal.add(paymentAmount.cardSum)
                            shift.accountTotal = shift.accountTotal.add(paymentAmount.account)

                            shift.incomesAdvance = shift.incomesAdvance.add(paymentAmount.advance)
                            shift.incomesCredit = shift.incomesCredit.add(paymentAmount.credit)

                            // The shift totals above are already updated whatever the helper
                            // decides. A false result only moves the receipt count from the shift
                            // to nonFiscalCounters.
                            updateCounters =
                                updateNonFiscalCountersIfNeededSell(
                                    shift,
                                    paymentOperation,
                                    paymentAmount
                                )
                        }

                        // A purchase mirrors the sale: total, registerCash and the receipt totals
                        // go down, while the outcome fields grow by the same amounts.
                        TradingType.Buy -> {
                            shift.total = shift.total.subtract(paymentAmount.cashSum)
                            shift.registerCash = shift.registerCash.subtract(paymentAmount.cashSum)
                            shift.outcomesCash = shift.outcomesCash.add(paymentAmount.cashSum)
                            shift.cashReceiptsTotal =
                                shift.cashReceiptsTotal.subtract(paymentAmount.cashSum)
                            shift.total = shift.total.subtract(paymentAmount.cardSum)
                            shift.outcomesCard = shift.outcomesCard.add(paymentAmount.cardSum)
                            shift.cardReceiptsTotal =
                                shift.cardReceiptsTotal.subtract(paymentAmount.cardSum)
                            shift.accountTotal = shift.accountTotal.subtract(paymentAmount.account)

                            shift.outcomesAdvance =
                                shift.outcomesAdvance.add(paymentAmount.advance)
                            shift.outcomesCredit = shift.outcomesCredit.add(paymentAmount.credit)

                            // The same helper serves both trading types because it branches on
                            // tradingType itself.
                            updateCounters =
                                updateNonFiscalCountersIfNeededSell(
                                    shift,
                                    paymentOperation,
                                    paymentAmount
                                )
                        }

                        else -> {}
                    }
                    // This check sits outside the when, so the QR total grows for any trading
                    // type, Buy included.
                    if (paymentAmount.transactionMethod == TransactionMethod.QrCode) {
                        shift.qrCodeTotal = shift.qrCodeTotal.add(paymentAmount.cardSum)
                    }

                    // OperatingAccount and QrCode also count as card receipts, so one such payment
                    // raises two counters.
                    if (updateCounters) {
                        when (paymentAmount.transactionMethod) {
                            TransactionMethod.Cash -> {
                                shift.cashReceiptsNum += 1
                            }

                            TransactionMethod.Card -> {
                                shift.cardReceiptsNum += 1
                            }

                            TransactionMethod.OperatingAccount -> {
                                shift.accountNum += 1
                                shift.cardReceiptsNum += 1
                            }

                            TransactionMethod.QrCode -> {
                                shift.qrCodeNum += 1
                                shift.cardReceiptsNum += 1
                            }

                            // Each part of a Combo is counted only when positive: cash 0 with card
                            // 300 adds one to cardReceiptsNum only.
                            TransactionMethod.Combo -> {
                                if (paymentAmount.cashSum.signum() > 0) {
                                    shift.cashReceiptsNum += 1
                                }
                                if (paymentAmount.cardSum.signum() > 0) {
                                    shift.cardReceiptsNum += 1
                                }
                            }

                            else -> {}
                        }
                    }
                }.flatMap {
                    // The !! holds because the callable above throws when shift is null, and this
                    // flatMap then never runs. The same mutated object is emitted once
                    // correctShiftTotals completes.
                    shiftUseCase.correctShiftTotals(shift!!).toSingleDefault(shift)
                }
            }
    }

    /**
     * Refunds use the same split and counting rules as addPayment. They write to the refund fields
     * and reverse the direction of total and registerCash.
     */
    private fun addRefund(
        paymentAmount: PaymentAmount,
        paymentOperation: PaymentOperation
    ): Single<Shift> {
        return shiftUseCase.getCurrentShift()
            .flatMap {
                val shift = it.item

                Single.fromCallable {
                    if (shift == null) {
                        throw RuntimeException("Unexpected error - current shift is null")
                    }
                    var updateCounters = true

                    when (paymentOperation.tradingType) {
                        // Refunding a sale takes both parts out of total and the cash part out of
                        // registerCash, while the refund totals grow. A cash refund of 100 lowers
                        // registerCash by 100 and raises cashRefundsTotal by 100.
                        TradingType.Sell -> {
                            shift.total = shift.total.subtract(paymentAmount.cashSum)
                            shift.registerCash = shift.registerCash.subtract(paymentAmount.cashSum)
                            shift.incomesRefundCash = shift.incomesRefundCash.add(paymentAmount.cashSum)
                            shift.cashRefundsTotal = shift.cashRefundsTotal.add(paymentAmount.cashSum)
                            shift.total = shift.total.subtract(paymentAmount.cardSum)
                            shift.incomesRefundCard = shift.incomesRefundCard.add(paymentAmount.cardSum)
                            shift.cardRefundsTotal = shift.cardRefundsTotal.add(paymentAmount.cardSum)
                            shift.accountRefundTotal = shift.accountRefundTotal.add(paymentAmount.account)

                            shift.incomesRefundAdvance = shift.incomesRefundAdvance.add(paymentAmount.advance)
                            shift.incomesRefundCredit = shift.incomesRefundCredit.add(paymentAmount.credit)

                            updateCounters = updateNonFiscalCountersIfNeededRefund(shift, paymentOperation, paymentAmount)
                        }

                        // Refunding a purchase puts money back: total and registerCash grow and
                        // the refund totals shrink.
                        TradingType.Buy -> {
                            shift.total = shift.total.add(paymentAmount.cashSum)
                            shift.registerCash = shift.registerCash.add(paymentAmount.cashSum)
                            shift.outcomesRefundCash = shift.outcomesRefundCash.add(paymentAmount.cashSum)
                            shift.cashRefundsTotal = shift.cashRefundsTotal.subtract(paymentAmount.cashSum)
                            shift.total = shift.total.add(paymentAmount.cardSum)
                            shift.outcomesRefundCard = shift.outcomesRefundCard.add(paymentAmount.cardSum)
                            shift.cardRefundsTotal = shift.cardRefundsTotal.subtract(paymentAmount.cardSum)
                            shift.accountRefundTotal = shift.accountRefundTotal.subtract(paymentAmount.account)

                            shift.outcomesRefundAdvance = shift.outcomesRefundAdvance.add(paymentAmount.advance)
                            shift.outcomesRefundCredit = shift.outcomesRefundCredit.add(paymentAmount.credit)

                            updateCounters = updateNonFiscalCountersIfNeededRefund(shift, paymentOperation, paymentAmount)
                        }

                        else -> {}
                    }
                    // As in addPayment, qrCodeRefundTotal grows for any trading type.
                    if (paymentAmount.transactionMethod == TransactionMethod.QrCode) {
                        shift.qrCodeRefundTotal = shift.qrCodeRefundTotal.add(paymentAmount.cardSum)
                    }

                    // Counting follows addPayment but uses the refund counters, and a false helper
                    // result again skips it.
                    if (updateCounters) {
                        when (paymentAmount.transactionMethod) {
                            TransactionMethod.Cash -> {
                                shift.cashRefundsNum += 1
                            }

                            TransactionMethod.Card -> {
                                shift.cardRefundsNum += 1
                            }

                            TransactionMethod.OperatingAccount -> {
                                shift.accountRefundNum += 1
                                shift.cardRefundsNum += 1
                            }

                            TransactionMethod.QrCode -> {
                                shift.qrCodeRefundNum += 1
                                shift.cardRefundsNum += 1
                            }

                            TransactionMethod.Combo -> {
                                if (paymentAmount.cashSum.signum() > 0) {
                                    shift.cashRefundsNum += 1
                                }
                                if (paymentAmount.cardSum.signum() > 0) {
                                    shift.cardRefundsNum += 1
                                }
                            }

                            else -> {}
                        }
                    }
                }.flatMap {
                    shiftUseCase.correctShiftTotals(shift!!).toSingleDefault(shift)
                }
            }
    }

    /**
     * Acts only on a cash operation without fiscal records on a fiscal shift. It counts the
     * receipt in nonFiscalCounters, mirrors the money movement there, and returns false so
     * addPayment skips its own receipt count. Any other operation is left alone and true is
     * returned.
     */
    private fun updateNonFiscalCountersIfNeededSell(
        shift: Shift,
        paymentOperation: PaymentOperation,
        paymentAmount: PaymentAmount
    ): Boolean {
        if (shift.isFiscal && paymentOperation.transactionMethod == TransactionMethod.Cash && !paymentOperation.isFiscalRecords) {
            // The count is raised before tradingType is checked, so it grows even when the else
            // branch returns without touching any amount.
            shift.nonFiscalCounters.cashReceiptsNum += 1

            when (paymentOperation.tradingType) {
                TradingType.Sell -> {
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.registerCash =
                        shift.nonFiscalCounters.registerCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.incomesCash =
                        shift.nonFiscalCounters.incomesCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.cashReceiptsTotal =
                        shift.nonFiscalCounters.cashReceiptsTotal.add(paymentAmount.cashSum)
                    // The method is Cash, so getPaymentAmount left cardSum at zero and the card
                    // fields change by zero. On a fiscal shift, a non-fiscal cash sale of 100
                    // raises nonFiscalCounters total, registerCash, incomesCash and
                    // cashReceiptsTotal by 100 each.
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.incomesCard =
                        shift.nonFiscalCounters.incomesCard.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.cardReceiptsTotal =
                        shift.nonFiscalCounters.cardReceiptsTotal.add(paymentAmount.cardSum)

                    shift.nonFiscalCounters.incomesAdvance =
                        shift.nonFiscalCounters.incomesAdvance.add(paymentAmount.advance)
                    shift.nonFiscalCounters.incomesCredit =
                        shift.nonFiscalCounters.incomesCredit.add(paymentAmount.credit)

                    return false
                }

                // A purchase reverses the sale here as in addPayment: total, registerCash and the
                // receipt totals fall, while the outcome fields grow.
                TradingType.Buy -> {
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.registerCash =
                        shift.nonFiscalCounters.registerCash.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.outcomesCash =
                        shift.nonFiscalCounters.outcomesCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.cashReceiptsTotal =
                        shift.nonFiscalCounters.cashReceiptsTotal.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.subtract(paymentAmount.cardSum)
                    shift.nonFiscalCounters.outcomesCard =
                        shift.nonFiscalCounters.outcomesCard.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.cardReceiptsTotal =
                        shift.nonFiscalCounters.cardReceiptsTotal.subtract(paymentAmount.cardSum)

                    shift.nonFiscalCounters.outcomesAdvance =
                        shift.nonFiscalCounters.outcomesAdvance.add(paymentAmount.advance)
                    shift.nonFiscalCounters.outcomesCredit =
                        shift.nonFiscalCounters.outcomesCredit.add(paymentAmount.credit)

                    return false
                }

                else -> return false
            }
        }

        return true
    }

    /**
     * Refund counterpart of the method above, with the same condition. It counts in
     * nonFiscalCounters.cashRefundsNum and mirrors addRefund's cash direction, and false again
     * suppresses the shift's own refund count.
     */
    private fun updateNonFiscalCountersIfNeededRefund(
        shift: Shift,
        paymentOperation: PaymentOperation,
        paymentAmount: PaymentAmount
    ): Boolean {
        if (shift.isFiscal && paymentOperation.transactionMethod == TransactionMethod.Cash && !paymentOperation.isFiscalRecords) {
            shift.nonFiscalCounters.cashRefundsNum += 1

            when (paymentOperation.tradingType) {
                TradingType.Sell -> {
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.registerCash =
                        shift.nonFiscalCounters.registerCash.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.incomesRefundCash =
                        shift.nonFiscalCounters.incomesRefundCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.cashRefundsTotal =
                        shift.nonFiscalCounters.cashRefundsTotal.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.subtract(paymentAmount.cardSum)
                    shift.nonFiscalCounters.incomesRefundCard =
                        shift.nonFiscalCounters.incomesRefundCard.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.cardRefundsTotal =
                        shift.nonFiscalCounters.cardRefundsTotal.add(paymentAmount.cardSum)

                    shift.nonFiscalCounters.incomesRefundAdvance =
                        shift.nonFiscalCounters.incomesRefundAdvance.add(paymentAmount.advance)
                    shift.nonFiscalCounters.incomesRefundCredit =
                        shift.nonFiscalCounters.incomesRefundCredit.add(paymentAmount.credit)

                    return false
                }

                // A refund of a purchase adds back to total and registerCash, while
                // cashRefundsTotal and cardRefundsTotal shrink.
                TradingType.Buy -> {
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.registerCash =
                        shift.nonFiscalCounters.registerCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.outcomesRefundCash =
                        shift.nonFiscalCounters.outcomesRefundCash.add(paymentAmount.cashSum)
                    shift.nonFiscalCounters.cashRefundsTotal =
                        shift.nonFiscalCounters.cashRefundsTotal.subtract(paymentAmount.cashSum)
                    shift.nonFiscalCounters.total =
                        shift.nonFiscalCounters.total.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.outcomesRefundCard =
                        shift.nonFiscalCounters.outcomesRefundCard.add(paymentAmount.cardSum)
                    shift.nonFiscalCounters.cardRefundsTotal =
                        shift.nonFiscalCounters.cardRefundsTotal.subtract(paymentAmount.cardSum)

                    shift.nonFiscalCounters.outcomesRefundAdvance =
                        shift.nonFiscalCounters.outcomesRefundAdvance.add(paymentAmount.advance)
                    shift.nonFiscalCounters.outcomesRefundCredit =
                        shift.nonFiscalCounters.outcomesRefundCredit.add(paymentAmount.credit)

                    return false
                }

                else -> return false
            }
        }

        return true
    }

}
