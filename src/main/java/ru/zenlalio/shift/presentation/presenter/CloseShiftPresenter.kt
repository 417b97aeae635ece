/*
 * Drives the close-shift screen. On first attach it subscribes to shift close events, unexpected
 * shift errors and the trial tariff check, then loads the current shift and builds a
 * CloseShiftViewModel of sell, cash-in, refund and collection rows for the view. When the active
 * printer is fiscalized the form also includes non-fiscal counters and the count of documents not
 * yet sent to the OFD; otherwise it uses the fiscal counters alone. closeShift validates the
 * terminal, sets KKT parameters, withdraws any cash left in the register, reads the shift again
 * and closes it. Every subscription is tied to the presenter's life with untilDestroy.
 */
package ru.zenlalio.shift.presentation.presenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.shift.contract.IShiftOperationsManager
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper
import ru.zenlalio.shift.domain.model.ShiftError
import ru.zenlalio.shift.domain.usecase.BalanceManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.shift.presentation.conract.CloseShiftView
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.zenlalio.shift.presentation.model.ShiftRowModel
import ru.zenlalio.shift.presentation.model.ShiftRowType
import ru.zenlalio.terminal.domain.validators.TerminalValidator
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil.QFormat
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.fiscal.domain.usecase.IFiscalManager

/**
 * Moxy keeps the view state, so commands sent through viewState are replayed to a view that
 * attaches again.
 */
@InjectViewState
class CloseShiftPresenter @Inject constructor(
    private val settingsRepository: ShiftPreferencesHelper,
    private val shiftUseCase: ShiftUseCase,
    private val fiscalManager: IFiscalManager,
    private val credentialsManager: ICredentialsManager,
    private val paymentOperationManager: IShiftOperationsManager,
    private val balanceManager: BalanceManager,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val terminalValidator: TerminalValidator,
    private val trialTariffNotificationManager: TrialTariffNotificationManager
) : BasePresenter<CloseShiftView>() {

    /**
     * Formatted cash that can be withdrawn, set while the form is built; it is lateinit, so
     * reading it before a shift has loaded throws.
     */
    private lateinit var maxAbleToWithdraw: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initUntilDestroySubs()

        // In test builds the testing counters move to a fresh operation with no payments, and the
        // shift is then closed at once without any user action.
        if (IBuildInfoProvider.isInTesting()) {
            IBuildInfoProvider.testingParams?.run {
                currentPaymentNumber = 0
                currentOperationNumber++
                lastPaymentTs = 0
                lastOperationTs = System.currentTimeMillis()
            }

            closeShift()
        }
    }

    private fun initUntilDestroySubs() {
        shiftUseCase.getCloseShiftUpdates()
            .subscribe(
                {
                    // With encashment on close enabled, closeCurrentShift has already withdrawn
                    // the register cash, so the stored balance is cleared as well.
                    if (settingsRepository.encashmentOnCloseShift) {
                        balanceManager.clrBalance()
                    }
                    // closeShift's success callback is empty, so after a successful close this
                    // handler closes the progress dialog and moves to the open-shift view.
                    viewState.closeProgressDialog()
                    viewState.showOpenShiftView()
                },
                {
                    viewState.closeProgressDialog()
                    viewState.showErrorMessage("Произошла непредвиденная ошибка!\n$it")
                    SigmaMonitoring.logCloseShiftError(it)
                }
            )
            .untilDestroy()

        shiftUseCase.gotUnexpectedErrorSubject()
            .subscribe({
                // A terminal error only shows its message and leaves the progress dialog open; the
                // other cases close the dialog first.
                when (it) {
                    is ShiftError.TerminalShiftError -> {
                        viewState.showErrorMessage(it.message)
                    }
                    is ShiftError.NoInternetConnectionError -> {
                        viewState.apply {
                            closeProgressDialog()
                            showNoInternetConnection()
                        }
                    }
                    else -> {
                        viewState.apply {
                            closeProgressDialog()
                            showErrorMessage(it.message)
                        }
                    }
                }
            }, {
                viewState.apply {
                    closeProgressDialog()
                    showErrorMessage(it.toString())
                }
                SigmaMonitoring.logCloseShiftError(it)
            }).untilDestroy()

        // The check runs on IO and reports on main; if it fails the error is only logged, and the
        // screen still loads.
        trialTariffNotificationManager.isNeedShowTrialTariffDialog()
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe({
                if (it) {
                    viewState.showTrialTariffInfoDialog()
                }
            }, {
                timber().e(it)
            }).untilDestroy()

        // The dialog shown here is closed by whichever form-loading branch below runs, on success
        // or failure.
        viewState.showProgressDialog()

        if (fiscalManager.isActivePrinterFiscalized()) {
            // Shift totals are corrected before the form is built, and toSingleDefault passes the
            // same shift wrapper on once the correction completes. The item is asserted non-null,
            // so a missing shift ends in a NullPointerException in the error handler.
            shiftUseCase.getCurrentShift()
                .flatMap { oShift ->
                    shiftUseCase.correctShiftTotals(oShift.item!!).toSingleDefault(oShift)
                }
                .map { oShift ->
                    val shift = oShift.item!!
                    val nickName = credentialsManager.getCurrentUser().fullReadableName
                    val date =
                        QaslDateTimeUtil.now().getTimeInFormat(QFormat.DDMMYYYY_HHMMSS_WITH_DOTS)
                            .dropLast(3)

                    // Withdrawable cash adds fiscal and non-fiscal register cash; for example,
                    // 1000 plus 250 gives 1250.
                    maxAbleToWithdraw =
                        Money.createOrZero(shift.registerCash + shift.nonFiscalCounters.registerCash)
                            .format(false, true)
                    // The sell total adds cash, card and non-fiscal cash receipts, for example 500
                    // + 300 + 200 = 1000, and each part is also kept on its own. Refunds are built
                    // the same way.
                    val shiftRowViewModelSell = ShiftRowModel(
                        ShiftRowType.SELL,
                        Money.createOrZero(shift.cashReceiptsTotal + shift.cardReceiptsTotal + shift.nonFiscalCounters.cashReceiptsTotal),
                        Money.createOrZero(shift.cashReceiptsTotal),
                        Money.createOrZero(shift.cardReceiptsTotal),
                        Money.createOrZero(shift.nonFiscalCounters.cashReceiptsTotal),
                        shift.isFiscal
                    )
                    val shiftRowViewModelRefund = ShiftRowModel(
                        ShiftRowType.REFUND,
                        Money.createOrZero(shift.cashRefundsTotal + shift.cardRefundsTotal + shift.nonFiscalCounters.cashRefundsTotal),
                        Money.createOrZero(shift.cashRefundsTotal),
                        Money.createOrZero(shift.cardRefundsTotal),
                        Money.createOrZero(shift.nonFiscalCounters.cashRefundsTotal),
                        shift.isFiscal
                    )
                    val shiftRowViewModelCashIn = ShiftRowModel(
                        ShiftRowType.CASH_IN,
                        Money.createOrZero(shift.cashInTotal)
                    )
                    val shiftRowViewModelCollection = ShiftRowModel(
                        ShiftRowType.COLLECTION,
                        Money.createOrZero(shift.collectionsTotal)
                    )

                    // Rows reach the view in the order sell, cash-in, refund, collection.
                    // notSentCount falls back to 0 when the printer reports no exchange status.
                    CloseShiftViewModel(
                        cashierFullName = nickName,
                        currentTime = date,
                        ableToWithdraw = maxAbleToWithdraw,
                        items = listOf(
                            shiftRowViewModelSell,
                            shiftRowViewModelCashIn,
                            shiftRowViewModelRefund,
                            shiftRowViewModelCollection
                        ),
                        notSentCount = fiscalPrinterManager.receiptPrinter
                            .getOfdExchangeStatus()
                            ?.notSentCount ?: 0
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewState.fillForm(it)
                        viewState.closeProgressDialog()
                    },
                    {
                        timber().d(it)
                        // A print failure that has a message shows that message as is; any other
                        // failure gets the generic text with the exception appended.
                        val messageString = if (it is PrintException && it.message != null) {
                            it.message!!
                        } else {
                            "Произошла непредвиденная ошибка!\n$it"
                        }
                        viewState.closeProgressDialog()
                        viewState.showErrorMessage(messageString)
                        SigmaMonitoring.logCloseShiftError(it)
                    })
                .untilDestroy()
        } else {
            // Without a fiscalized printer only fiscal counters are used, and a missing shift
            // becomes an explicit exception instead of a non-null assertion.
            shiftUseCase.getCurrentShift()
                .map {
                    val shift = it.item
                    val nickName = credentialsManager.getCurrentUser().fullReadableName
                    val date =
                        QaslDateTimeUtil.now().getTimeInFormat(QFormat.DDMMYYYY_HHMMSS_WITH_DOTS)
                            .dropLast(3)
                    if (shift == null) {
                        throw Exception("Cannot find shift")
                    } else {
                        // Here only the fiscal register cash counts toward the withdrawable
                        // amount.
                        maxAbleToWithdraw =
                            Money.createOrZero(shift.registerCash).format(false, true)
                        val shiftRowViewModelSell = ShiftRowModel(
                            ShiftRowType.SELL,
                            Money.createOrZero(shift.cashReceiptsTotal + shift.cardReceiptsTotal),
                            Money.createOrZero(shift.cashReceiptsTotal),
                            Money.createOrZero(shift.cardReceiptsTotal)
                        )
                        val shiftRowViewModelRefund = ShiftRowModel(
                            ShiftRowType.REFUND,
                            Money.createOrZero(shift.cashRefundsTotal + shift.cardRefundsTotal),
                            Money.createOrZero(shift.cashRefundsTotal),
                            Money.createOrZero(shift.cardRefundsTotal)
                        )
                        val shiftRowViewModelCashIn = ShiftRowModel(
                            ShiftRowType.CASH_IN,
                            Money.createOrZero(shift.cashInTotal)
                        )
                        val shiftRowViewModelCollection = ShiftRowModel(
                            ShiftRowType.COLLECTION,
                            Money.createOrZero(shift.collectionsTotal)
                        )

                        // No OFD status is read on this path, so the unsent count is always 0.
                        CloseShiftViewModel(
                            cashierFullName = nickName,
                            currentTime = date,
                            ableToWithdraw = maxAbleToWithdraw,
                            items = listOf(
                                shiftRowViewModelSell,
                                shiftRowViewModelCashIn,
                                shiftRowViewModelRefund,
                                shiftRowViewModelCollection
                            ),
                            notSentCount = 0
                        )
                    }
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.closeProgressDialog()
                    viewState.fillForm(it)
                }, {
                    // Unlike the fiscal branch, this handler logs the failure and closes the
                    // dialog but shows the user no message.
                    timber().e(it)
                    viewState.closeProgressDialog()
                    SigmaMonitoring.logCloseShiftError(it)
                }).untilDestroy()
        }
    }

    fun closeShift() {
        // If the terminal fails validation, the close stops with a snackbar before the progress
        // dialog is shown.
        val validationResult = terminalValidator.validateConnectedTerminal()

        if (validationResult.status != TerminalValidator.Status.STATUS_OK) {
            viewState.showSnackBar(validationResult.errorMessage, true)
            return
        }

        viewState.showProgressDialog()
        // KKT parameters are set before the shift is read, and the close then works on the shift
        // fetched after that step.
        shiftUseCase.setKKTParameters()
            .andThen(shiftUseCase.getCurrentShift())
            .flatMapCompletable {
                // An existing shift is closed with fiscal taken from its own flag. When no shift
                // is present, the Z-report is printed and the shift resources are cleaned instead.
                it.item?.let { shift ->
                    if (shift.isFiscal) {
                        closeCurrentShift(
                            shift = shift,
                            fiscal = true
                        )
                    } else if (!shift.isFiscal) {
                        closeCurrentShift(
                            shift = shift,
                            fiscal = false
                        )
                    } else {
                        clearShiftResources()
                    }
                } ?: clearShiftResources()
            }
            .subscribeIOAndObserveMain()
            .subscribe({
            }, {
                timber().e(it)
                viewState.closeProgressDialog()
                // A PrintException message is shown as is. Other failures get the generic text.
                if (it is PrintException) {
                    viewState.showErrorMessage(errorMessage = it.message ?: "")
                } else {
                    viewState.showErrorMessage("Произошла непредвиденная ошибка!\n$it")
                }
            }).untilDestroy()
    }

    /**
     * Returns a chain that withdraws the register cash, then any extra non-fiscal cash, and only
     * then closes the shift.
     */
    private fun closeCurrentShift(shift: Shift, fiscal: Boolean): Completable {
        // Encashment runs only when the register balance is positive and encashment on close is
        // enabled; a balance of 0, for example, goes straight to the non-fiscal step. The script
        // id and the receipt type both follow the fiscal argument.
        val encashmentCommand = if (
            (shift.registerCash.signum() > 0) && settingsRepository.encashmentOnCloseShift
        ) {
            paymentOperationManager.addEncashmentOperation(
                sum = shift.registerCash,
                comment = "Инкассация при закрытии смены",
                // fiscal / non-fiscal cash script ids
                scriptId = UUID.fromString(
                    if (fiscal) {
                        "c83773b8-d2cc-41cb-9170-a0d7a6fff479"
                    } else {
                        "7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"
                    }
                ),
                fiscalReceipt = fiscal,
                nonFiscalExtraEncashment = false
            )
        } else Completable.complete()

        // The shift is read again after the encashments so the close uses totals that include
        // them, not the shift passed in.
        return encashmentCommand
            .andThen(nonFiscalEncashment(shift))
            .andThen(shiftUseCase.getCurrentShift())
            .flatMapCompletable { actualShift ->
                shiftUseCase.closeCurrentShift(currentShift = actualShift.item)
            }
    }

    /**
     * Completable.fromCallable holds the cleanup until the Z-report completes, so cleanup is
     * skipped if printing fails.
     */
    private fun clearShiftResources(): Completable {
        return shiftUseCase.printZReport()
            .andThen(Completable.fromCallable {
                shiftUseCase.cleanResourcesShift()
            })
    }

    /**
     * Only a fiscal shift gets this second encashment, for its positive non-fiscal register cash,
     * recorded as an extra non-fiscal encashment without a fiscal receipt. For example, fiscal
     * cash of 1000 and non-fiscal cash of 250 give two operations, for 1000 and 250. A non-fiscal
     * shift's cash is covered by the first encashment alone.
     */
    private fun nonFiscalEncashment(shift: Shift): Completable =
        if (
            shift.isFiscal && (shift.nonFiscalCounters.registerCash.signum() > 0) && settingsRepository.encashmentOnCloseShift
        ) {
            paymentOperationManager.addEncashmentOperation(
                sum = shift.nonFiscalCounters.registerCash,
                comment = "Инкассация при закрытии смены (нефискальный)",
                scriptId = UUID.fromString("7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"),
                fiscalReceipt = false,
                nonFiscalExtraEncashment = true
            )
        } else Completable.complete()
}
