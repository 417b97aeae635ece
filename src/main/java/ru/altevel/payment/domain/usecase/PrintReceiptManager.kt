/*
 * Builds receipt models from payment operations and sends them to the fiscal printer as fiscal
 * receipts, non-fiscal receipts, duplicates, large order numbers or QR tip slips, returning Rx
 * streams for the caller to subscribe to. Most print chains start with receiptManager.getReceipt,
 * hand the model to fiscalPrinterManager, and end by reporting success or error back to it. Fiscal
 * printing also fetches the current user's taxId first and records the payment operation as
 * successful before success is signalled. Large order numbers print only when a subscription and a
 * sell point flag both allow it.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.account.data.db.datasource.SellPointDataSource
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.tables.domain.BoardsManager
import ru.zenlalio.print.lib.data.model.ClientInfo

class PrintReceiptManager(
  private val receiptManager: ReceiptManager,
  private val credentialsManager: ICredentialsManager,
  private val sellPointPreferencesHelper: SellPointPreferencesHelper,
  private val printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
  private val paymentOperationSuccessUseCase: PaymentOperationSuccessUseCase,
  private val subscriptionHelper: SubscriptionHelper,
  private val fiscalPrinterManager: FiscalPrinterManager,
  private val sellPointDataSource: SellPointDataSource,
  private val featureHelper: IFeatureHelper,
  private val boardsManager: BoardsManager,
) : IPrintReceiptManager {

  /**
   * Steps run strictly in order: receipt model, current user, fiscal print with user.taxId, then
   * success handling for the operation. handleSuccess fires only after that handling completes. A
   * failure in any step, including getReceipt, reaches handleErrorPaymentOperation.
   */
  override fun printFiscalReceipt(
    paymentOperation: PaymentOperation,
    printPaperReceipt: Boolean,
    clientInfo: ClientInfo?,
    shiftId: UUID?,
    processNoPaperError: Boolean,
  ): Single<FiscalParams> {
    timber().i(
      "printFiscalReceipt, paymentOperation - %s, printPaperReceipt - %s, clientInfo - %s, shiftUuid - %s",
      paymentOperation,
      printPaperReceipt,
      clientInfo,
      shiftId,
    )
    // The fourth getReceipt argument is false here and true only in printDuplicateReceipt.
    return receiptManager.getReceipt(paymentOperation, printPaperReceipt, clientInfo, false)
      .flatMap { model -> credentialsManager.getCurrentUserRx().map { model to it } }
      .flatMap { (model, user) -> fiscalPrinterManager.printFiscalReceipt(model, user.taxId) }
      .flatMap(handleSuccessPaymentOperation(paymentOperation, shiftId))
      .doOnSuccess { fiscalPrinterManager.handleSuccess() }
      .doOnError { handleErrorPaymentOperation(it, paymentOperation, processNoPaperError) }
  }

  /**
   * Unlike the fiscal path, there is no user lookup and no payment success handling. Errors go
   * straight to handleError without the online flag or a synced printer error record.
   */
  override fun printNonFiscalReceipt(
    paymentOperation: PaymentOperation,
    printPaperReceipt: Boolean,
    clientInfo: ClientInfo?,
    processNoPaperError: Boolean,
  ): Completable {
    timber().i(
      "printNonFiscalReceipt, paymentOperation - %s, printPaperReceipt - %s, clientInfo - %s",
      paymentOperation,
      printPaperReceipt,
      clientInfo,
    )
    return receiptManager.getReceipt(paymentOperation, printPaperReceipt, clientInfo, false)
      .flatMapCompletable { model -> fiscalPrinterManager.printNoFiscalReceipt(model) }
      .doOnComplete { fiscalPrinterManager.handleSuccess() }
      .doOnError { fiscalPrinterManager.handleError(it, processNoPaperError) }
  }

  /**
   * Always asks for a paper receipt with no client info. Success is not reported to
   * fiscalPrinterManager here, and handleError gets only the throwable.
   */
  override fun printDuplicateReceipt(
    selectedPaymentOperation: PaymentOperation,
  ): Completable {
    return receiptManager.getReceipt(selectedPaymentOperation, true, null, true)
      .flatMap { receipt ->
        fiscalPrinterManager.printNoFiscalReceipt(receipt).toSingleDefault(receipt)
      }
      .flatMapCompletable { model ->
        isAllowPrintLargeOrderNumber().flatMapCompletable { allowed ->
          if (allowed) {
            fiscalPrinterManager.printLargeOrderNumber(model)
          } else {
            Completable.complete()
          }
        }
      }
      .doOnError { fiscalPrinterManager.handleError(it) }
  }

  /**
   * When printing is not allowed, the chain completes without printing, and doOnComplete still
   * calls handleSuccess.
   */
  override fun printLargeOrderNumber(
    paymentOperation: PaymentOperation,
    printPaperReceipt: Boolean,
    clientInfo: ClientInfo?,
    processNoPaperError: Boolean,
  ): Completable {
    timber().i(
      "printLargeOrderNumber, paymentOperation - %s, printPaperReceipt - %s, clientInfo - %s",
      paymentOperation,
      printPaperReceipt,
      clientInfo,
    )
    return receiptManager.getReceipt(paymentOperation, printPaperReceipt, clientInfo, false)
      .flatMapCompletable { model ->
        isAllowPrintLargeOrderNumber().flatMapCompletable { allowed ->
          if (allowed) {
            Timber.tag(javaClass.simpleName)
              .i(
                "allow print large number: %s",
                model.printOptions.orderNumber,
              )
            fiscalPrinterManager.printLargeOrderNumber(model)
          } else {
            Timber.tag(javaClass.simpleName)
              .i(
                "forbid print large number: %s",
                model.printOptions.orderNumber,
              )
            Completable.complete()
          }
        }
      }
      .doOnError { fiscalPrinterManager.handleError(it, processNoPaperError) }
      .doOnComplete { fiscalPrinterManager.handleSuccess() }
  }

  /**
   * The condition, the board lookup and the receipt building all run when this method is called,
   * not when the result is subscribed. All three checks must pass, otherwise an already completed
   * Completable is returned.
   */
  override fun printQrTips(): Completable = if (
    subscriptionHelper.isEnabled(Subscription.QR_TIPS)
    && featureHelper.isFeatureEnable(FeatureToggle.PRINT_QR)
    && featureHelper.isFeatureEnable(FeatureToggle.PRINT_QR_ON_ADDITIONAL_BILL)
    ) {
    val currentBoard = boardsManager.getCurrentBoard()
    val qrTipsReceipt = receiptManager.getQrTipsReceipt(currentBoard)
    fiscalPrinterManager.printNoFiscalReceipt(qrTipsReceipt)
  } else {
    Completable.complete()
  }

  /**
   * fromCallable delays the check until subscription. && short-circuits, so the sell point query
   * runs only when the subscription is enabled.
   */
  private fun isAllowPrintLargeOrderNumber(): Single<Boolean> = Single.fromCallable {
    subscriptionHelper.isEnabled(Subscription.PRINT_ORDER_NUMBERS) &&
    sellPointDataSource.querySellPointForPrintOrderNumbersSupportingFlag()
  }

  /**
   * paymentOperation is nullable, but a null operation only skips the error record and makes
   * isOnline false.
   */
  private fun handleErrorPaymentOperation(
    throwable: Throwable,
    paymentOperation: PaymentOperation?,
    processNoPaperError: Boolean,
  ) {
    if (throwable is PrintException && paymentOperation != null) {
      // The error record is sent fire-and-forget on the io scheduler. If it fails, that failure is
      // only logged and does not change the original error's handling.
      printerPaymentErrorSyncUseCase.createPrinterPaymentError(
        throwable.code,
        throwable.message,
        paymentOperation.id,
        sellPointPreferencesHelper.sellPointId,
        fiscalPrinterManager.getPrinterName(),
      )
        .subscribeOn(Schedulers.io())
        .subscribe({}, { Timber.e(it) })
    }
    // Only QrCode, Card and Combo count as online. For example, a Card payment gives true, and any
    // other method or a null operation gives false.
    val isOnline = when (paymentOperation?.transactionMethod) {
      TransactionMethod.QrCode,
      TransactionMethod.Card,
      TransactionMethod.Combo,
      -> true
      else -> false
    }
    fiscalPrinterManager.handleError(throwable, processNoPaperError, isOnline)
  }

  /**
   * Emits the original fiscalParams after the success use case completes. If that use case fails,
   * the Single fails and printFiscalReceipt routes the error to handleErrorPaymentOperation.
   */
  private fun handleSuccessPaymentOperation(
    paymentOperation: PaymentOperation,
    shiftId: UUID?,
  ): Function<FiscalParams, SingleSource<FiscalParams>> = Function { fiscalParams ->
    paymentOperationSuccessUseCase
      .handleSuccessPaymentOperation(paymentOperation, fiscalParams, shiftId)
      .toSingleDefault(fiscalParams)
  }
}
