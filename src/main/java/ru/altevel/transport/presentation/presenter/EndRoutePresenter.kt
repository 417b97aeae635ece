/*
 * Drives the end-of-route screen: it loads the current shift into a summary form and closes the
 * shift on request. Loading runs the shift lookup on an IO thread and fills the form on the main
 * thread. Closing first checks the terminal, then sets KKT parameters, encashes the register cash,
 * clears the balance and closes the shift. If no shift is open, it prints a Z report and cleans up
 * instead. Success and failure of closing are also reported through the close-shift and
 * unexpected-error streams, which are subscribed once for the presenter's whole lifetime.
 */
package ru.altevel.transport.presentation.presenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import kotlin.collections.listOf
import kotlin.text.dropLast
import moxy.InjectViewState
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.shift.contract.IShiftOperationsManager
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.domain.usecase.BalanceManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.shift.presentation.model.CloseShiftViewModel
import ru.zenlalio.shift.presentation.model.ShiftRowModel
import ru.zenlalio.shift.presentation.model.ShiftRowType
import ru.zenlalio.terminal.domain.validators.TerminalValidator
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.QaslDateTimeUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.transport.R
import ru.altevel.transport.domain.usecase.RoutesInteractor
import ru.altevel.transport.presentation.contract.IEndRouteView

@InjectViewState
class EndRoutePresenter @Inject constructor(
    private val routesInteractor: RoutesInteractor,
    private val shiftUseCase: ShiftUseCase,
    private val credentialsManager: ICredentialsManager,
    private val paymentOperationManager: IShiftOperationsManager,
    private val balanceManager: BalanceManager,
    private val terminalValidator: TerminalValidator
) : BasePresenter<IEndRouteView>() {

    /**
     * Holds the formatted register cash from the most recent successful loadShift; reading it
     * before that map step runs throws UninitializedPropertyAccessException.
     */
    private lateinit var maxAbleToWithdraw: String

    /**
     * Runs once per presenter rather than once per attach, so the long-lived streams are
     * subscribed a single time and disposed through untilDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initUntilDestroySubs()
    }

    override fun attachView(view: IEndRouteView?) {
        super.attachView(view)
        viewState.setTransportType(routesInteractor.getTransportType())
        // The view's commands are not replayed, so each attached view gets the shift's form anew.
        loadShift()
    }

    /**
     * A successful close is signalled here, not in closeShift's success callback, so this is where
     * the progress dialog shown by closeShift is dismissed and the open-shift view appears.
     */
    private fun initUntilDestroySubs() {
        // слушаем события успешного закрытия смены
        shiftUseCase.getCloseShiftUpdates()
            .subscribe({
                viewState.closeProgressDialog()
                viewState.showOpenShiftView()
            }, {
                viewState.closeProgressDialog()
                viewState.showErrorMessage("Произошла непредвиденная ошибка!\n$it")
            }).untilDestroy()

        // слушаем непредвиденные ошибки во время работы кассовой модели
        shiftUseCase.gotUnexpectedErrorSubject()
            .subscribe({
                viewState.closeProgressDialog()
                viewState.showErrorMessage(it.message)
            }, {
                viewState.closeProgressDialog()
                viewState.showErrorMessage(it.toString())
            }).untilDestroy()
    }

    private fun loadShift() {
        viewState.showProgressDialog(
            R.string.transport_info_shift,
            R.string.transport_info_shift_progress_message
        )

        shiftUseCase.getCurrentShift()
            .map {
                // With no current shift, the !! throws NullPointerException, which goes to the
                // error branch and shows the generic error text.
                val shift = it.getItem()!!

                // The formatted timestamp loses its last three characters through dropLast(3); the
                // trailing 0 is passed positionally after items.
                CloseShiftViewModel(
                    cashierFullName = credentialsManager.getCurrentUser().fullReadableName,
                    currentTime = QaslDateTimeUtil.now()
                        .getTimeInFormat(QaslDateTimeUtil.QFormat.DDMMYYYY_HHMMSS_WITH_DOTS).dropLast(3),
                    ableToWithdraw = Money.createOrZero(shift.registerCash)
                        .format(withRubble = true).also { maxAbleToWithdraw = it },
                    items = listOf(
                        ShiftRowModel(
                            type = ShiftRowType.SELL,
                            total = Money.createOrZero(shift.total),
                            sellsByCash = Money.createOrZero(shift.cashReceiptsTotal),
                            sellsByCard = Money.createOrZero(shift.cardReceiptsTotal)
                        ),
                        ShiftRowModel(
                            type = ShiftRowType.CASH_IN,
                            total = Money.createOrZero(shift.cashInTotal)
                        ),
                        ShiftRowModel(
                            type = ShiftRowType.REFUND,
                            total = Money.createOrZero(shift.cashRefundsTotal.add(shift.cardRefundsTotal)),
                            sellsByCash = Money.createOrZero(shift.cashRefundsTotal),
                            sellsByCard = Money.createOrZero(shift.cardRefundsTotal)
                        ),
                        ShiftRowModel(
                            type = ShiftRowType.COLLECTION,
                            total = Money.createOrZero(shift.collectionsTotal)
                        )
                    ),
                    0
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.fillForm(it)
                viewState.closeProgressDialog()
            }, {
                timber().d(it)

                viewState.closeProgressDialog()
                viewState.showErrorMessage(
                    when {
                        // A PrintException's own message is shown as is; any other error, or a
                        // PrintException without a message, gets the generic text with the
                        // throwable appended.
                        it is PrintException && it.message != null -> it.message!!
                        else -> "Произошла непредвиденная ошибка!\n$it"
                    }
                )
            }).untilDestroy()
    }

    /**
     * A failed terminal check stops here with a snackbar, before any progress dialog is shown or
     * any shift call is made.
     */
    fun closeShift() {
        // валидация состояния драйвера в плане проблемы печати о возможности закрытии смены
        val validateConnectedTerminal = terminalValidator.validateConnectedTerminal()
        if (validateConnectedTerminal.status != TerminalValidator.Status.STATUS_OK) {
            viewState.showSnackBar(validateConnectedTerminal.errorMessage, true)
            return
        }

        viewState.showProgressDialog(
            R.string.transport_close_shift,
            R.string.transport_close_shift_progress_message
        )

        // andThen makes the shift lookup wait until setKKTParameters completes; if that call
        // fails, no shift is read or closed.
        shiftUseCase.setKKTParameters()
            .andThen(shiftUseCase.getCurrentShift())
            .flatMapCompletable {
                val shift = it.getItem()

                // The fiscal flag selects both the encashment script id and whether a fiscal
                // receipt is produced; a missing shift takes the Z-report path.
                when {
                    // Смена была открыта в фискальном режиме
                    shift != null && shift.isFiscal -> {
                        closeCurrentShift(shift = shift, isFiscalOperation = true)
                    }

                    // Смена была открыта в нефискальном режиме
                    shift != null && !shift.isFiscal -> {
                        closeCurrentShift(shift = shift, isFiscalOperation = false)
                    }

                    // смена не открыта
                    else -> clearShiftResources()
                }
            }
            .subscribeIOAndObserveMain()
            .subscribe(Action {
                // Success only records the analytics event; the progress dialog is not closed
                // here.
                SigmaAnalytics.transportCloseRoute(
                    routesInteractor.getTransportType().name
                )
            }, {
                timber().e(it)
                viewState.closeProgressDialog()
                // Errors other than PrintException only close the dialog and log, with no message
                // shown to the user.
                if (it is PrintException) {
                    viewState.showErrorMessage(it.message ?: "")
                }
            }).untilDestroy()
    }

    /**
     * Withdraws the whole registerCash of the given shift as an encashment, then reads the current
     * shift again and closes that one, not the object passed in.
     */
    private fun closeCurrentShift(shift: Shift, isFiscalOperation: Boolean): Completable {
        // Инкассация - выносим все наличные из кассы
        return paymentOperationManager.addEncashmentOperation(
            sum = shift.registerCash,
            comment = "Инкассация при закрытии смены",
            scriptId = UUID.fromString(
                when (isFiscalOperation) {
                    true -> "c83773b8-d2cc-41cb-9170-a0d7a6fff479"
                    else -> "7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"
                }
            ),
            fiscalReceipt = isFiscalOperation,
            nonFiscalExtraEncashment = false
        )
            // потом закрываем смену
            .andThen(shiftUseCase.getCurrentShift())
            .flatMapCompletable {
                // зануляем баланс
                balanceManager.clrBalance()

                // clrBalance runs immediately inside the lambda, on the IO thread, before the
                // returned close Completable is subscribed, so the balance is cleared even if
                // closing then fails.
                shiftUseCase.closeCurrentShift(it.getItem())
            }
    }

    /**
     * fromCallable defers cleanup until the Z report completes, so a failed report skips
     * cleanShiftResources and ends the chain with that error.
     */
    private fun clearShiftResources(): Completable {
        return shiftUseCase.printZReport()
            .andThen(Completable.fromCallable {
                shiftUseCase.cleanResourcesShift()
            })
    }
}
