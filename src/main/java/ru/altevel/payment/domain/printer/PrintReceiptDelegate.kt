/*
 * Queues receipt print jobs and prints them in order, one by one. addReceiptConfigsToQueue adds a
 * batch unless a job of the same class is already waiting. printReceipts runs each job's steps and
 * removes the job once they all succeed. When the queue is done it clears the queue and the stored
 * pay-flow data. On most errors the queue is dropped. Three printer error codes keep the
 * unfinished jobs, so a later printReceipts call resumes with them.
 */
package ru.altevel.payment.domain.printer

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import ru.zenlalio.print.lib.domain.helper.ErrorHintHelper
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper
import ru.altevel.payment.domain.model.PrintConfig
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase
import ru.altevel.payment.domain.usecase.IPrintReceiptManager
import ru.altevel.payment.domain.usecase.PaymentManager

/**
 * The queue lives in this injected instance, so it is kept between calls to
 * addReceiptConfigsToQueue and printReceipts.
 */
@PerApp
class PrintReceiptDelegate @Inject constructor(
    private val paymentManager: PaymentManager,
    private val printReceiptManager: IPrintReceiptManager,
    private val payFlowPreferencesHelper: PayFlowPreferencesHelper,
    private val fixPrinterPaymentErrorSyncUseCase: FixPrinterPaymentErrorSyncUseCase,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val subscriptionHelper: SubscriptionHelper,
) : IPrintReceiptDelegateClearQueue {

    /**
     * Copy-on-write lets fromIterable walk a snapshot while jobs remove themselves, so removal
     * during printing cannot throw ConcurrentModificationException.
     */
    private val receiptsQueue: CopyOnWriteArrayList<PrintConfig> = CopyOnWriteArrayList()

    /**
     * The empty check happens when this method is called, not when the returned Completable is
     * subscribed.
     */
    fun printReceipts(): Completable {
        timber().i("printReceipts, $receiptsQueue")
        return if (receiptsQueue.isEmpty()) {
            Completable.complete()
        } else {
            // concatMapCompletable starts the next job only after the previous one completes, and
            // the first failure stops all later jobs.
            Observable.fromIterable(receiptsQueue)
                .concatMapCompletable { config ->
                    timber().i("config, ${config.javaClass.simpleName}")
                    // Removal is the last step of every job, so a failure in an earlier step
                    // leaves that job queued. Fiscal and non-fiscal jobs also fix the payment
                    // error and mark the operation completed. Large order number and QR tips jobs
                    // only print.
                    when (config) {
                        is PrintConfig.FiscalReceiptConfig -> Completable.concatArray(
                            printReceiptManager
                                .printFiscalReceipt(
                                    config.paymentOperation,
                                    config.printPaperReceipt,
                                    config.clientInfo,
                                    config.shiftId,
                                    true
                                )
                                .ignoreElement(),
                            fixPrinterPaymentErrorSyncUseCase.fixPrinterPaymentErrorIfNeeded(
                                config.paymentOperation.id
                            ),
                            paymentManager.onOperationCompleted(config.paymentOperation),
                            removeConfigFromQueueAsync(config)
                        )
                        is PrintConfig.LargeOrderNumberReceiptConfig -> Completable.concatArray(
                            printReceiptManager
                                .printLargeOrderNumber(
                                    config.paymentOperation,
                                    config.printPaperReceipt,
                                    config.clientInfo,
                                    true
                                ),
                            removeConfigFromQueueAsync(config)
                        )
                        is PrintConfig.QrTipsConfig -> Completable.concatArray(
                            printReceiptManager.printQrTips(),
                            removeConfigFromQueueAsync(config)
                        )
                        is PrintConfig.SlipReceiptConfig -> Completable.concatArray(
                            printSlip(config.slip),
                            removeConfigFromQueueAsync(config)
                        )
                        is PrintConfig.NonFiscalReceiptConfig -> Completable.concatArray(
                            printReceiptManager
                                .printNonFiscalReceipt(
                                    config.paymentOperation,
                                    config.printPaperReceipt,
                                    config.clientInfo,
                                    true
                                ),
                            fixPrinterPaymentErrorSyncUseCase.fixPrinterPaymentErrorIfNeeded(
                                config.paymentOperation.id
                            ),
                            paymentManager.onOperationCompleted(config.paymentOperation),
                            removeConfigFromQueueAsync(config)
                        )
                    }
                }
                .andThen(clearReceiptQueueAsync())
                .andThen(clearPaymentInfoAsync())
                .doOnError {
                    // doOnError only adds side effects, and the error still reaches the
                    // subscriber.
                    timber().e(it)
                    // These printer error codes keep the queue as it is
                    if (it is PrintException && (it.code == ErrorHintHelper.NO_CONNECTION_PRINTER_ERROR_CODE || it.code == ErrorHintHelper.DKKT_IS_DISABLED_ERROR_CODE || it.code == ErrorHintHelper.NO_PAPER_PRINTER_ERROR_CODE)) {
                        // Example: the queue holds a fiscal job and then a slip job, and the slip
                        // fails for lack of paper. The fiscal job has already removed itself, so
                        // the next run prints only the slip.
                        return@doOnError
                    }
                    // Any other error drops all remaining jobs. On every error path the pay-flow
                    // preferences are left as they were.
                    clearReceiptQueue()
                }
        }
    }

    /**
     * Prints when the terminal-slip preference is on or the shift subscription is off. Otherwise
     * it completes at once, and the slip job is still removed from the queue.
     */
    private fun printSlip(slip: String?): Completable {
        return if (printerPreferencesHelper.printTerminalSlip ||
            !subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)
        ) {
            fiscalPrinterManager.printSlip(
                slip,
                true,
                true
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * Deferred with fromAction, so the preferences are cleared only after every queued job and the
     * queue clear have succeeded.
     */
    private fun clearPaymentInfoAsync() = Completable.fromAction {
        timber().i("clearPaymentInfoAsync")
        clearPaymentInfo()
    }

    private fun clearPaymentInfo() {
        timber().i("clear payFlowPreferencesHelper")
        payFlowPreferencesHelper.clear()
    }

    /**
     * Deferred so the job leaves the queue only when the steps before it in its concatArray have
     * completed.
     */
    private fun removeConfigFromQueueAsync(config: PrintConfig) =
        Completable.fromAction {
            timber().i("removeConfigFromQueueAsync, config is done")
            removeConfigFromQueue(config)
        }

    private fun removeConfigFromQueue(config: PrintConfig) {
        // remove uses equals and drops only the first matching element.
        receiptsQueue.remove(config)
    }

    /**
     * The duplicate check runs at call time, but the configs are added only when the result is
     * subscribed. Example: with a fiscal job queued, passing a fiscal job and a slip job adds
     * nothing at all.
     */
    fun addReceiptConfigsToQueue(configs: List<PrintConfig>): Completable {
        timber().d("addReceiptConfigsToQueue, configs = $configs, receiptsQueue = $receiptsQueue")
        return if (checkQueueContainsConfig(configs)) {
            Completable.complete()
        } else {
            Completable.fromAction {
                receiptsQueue.addAll(configs)
            }
        }
    }

    /**
     * Compares runtime classes, not equality. If either list is empty, the result is false.
     */
    private fun checkQueueContainsConfig(configs: List<PrintConfig>): Boolean {
        receiptsQueue.forEach { config ->
            if (configs.any { it::class.java == config::class.java }) {
                return true
            }
        }
        return false
    }

    private fun clearReceiptQueueAsync(): Completable {
        return Completable.fromAction {
            timber().i("clearReceiptQueueAsync")
            clearReceiptQueue()
        }
    }

    /**
     * Also called from the printReceipts error path; it removes every queued job, whatever its
     * type.
     */
    override fun clearReceiptQueue() {
        receiptsQueue.clear()
    }

}
