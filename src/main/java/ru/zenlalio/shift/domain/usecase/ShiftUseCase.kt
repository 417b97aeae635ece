/*
 * Keeps a locally stored shift record in step with the fiscal printer, the card terminal and
 * preferences, and drives opening and closing of shifts. Opening goes through the printer when the
 * active printer is fiscalized and then writes a new local Shift. Closing may first run the
 * terminal's close, then prints a Z report, stamps the close time and clears the shift
 * preferences. The current shift is found through the last shift id saved in preferences, which
 * openShift sets and cleanResourcesShift clears. One scheduled task raises the over-24-hours
 * alert, and four subjects broadcast shift opened, shift updated, shift closed and error events to
 * the UI.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.CashDrawerStatus
import ru.zenlalio.print.lib.data.model.DeviceParameter
import ru.zenlalio.print.lib.data.model.Dto10Error
import ru.zenlalio.print.lib.data.model.ShiftState
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.zenlalio.shift.contract.IShiftReceiptManager
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper
import ru.zenlalio.shift.data.repository.IShiftRepository
import ru.zenlalio.shift.domain.model.ShiftError
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.Report
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.altevel.account.data.db.model.User
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.db.transaction.ITransactionSession
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.model.QaslGlobalEvent
import ru.altevel.base.domain.usecase.GlobalAlertUseCase
import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.RxEmptyEvent
import ru.altevel.base.utils.SntpTimeSyncer
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.equalsSenseScale
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.CashDrawer
import ru.altevel.fiscal.domain.model.CashOperations
import ru.altevel.fiscal.domain.model.ReceiptPayments
import ru.altevel.fiscal.domain.model.ReceiptTotals
import ru.altevel.fiscal.domain.model.Receipts
import ru.altevel.fiscal.domain.model.ShiftTotals
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase

private const val TAG = "BUG-24783::ShiftUseCase::"

/**
 * Also compared as literal text in openShiftFiscal, where an error carrying exactly this message
 * makes the status read fall back to empty values instead of failing.
 */
const val NO_PRINTER_ERROR_MESSAGE = "Принтер не подключен"
/**
 * Pause in milliseconds after the terminal slip is printed, before the shift-closing steps run.
 */
private const val DELAY_AFTER_SLIP = 1000L

/**
 * Application-scoped, so the alert timer, the subjects and the composite disposable are shared by
 * every caller; the constructor parameters marked internal are read by SyncShiftStateWhenLaunch.
 */
@PerApp
class ShiftUseCase @Inject constructor(
        private val fiscalPrinterManager: FiscalPrinterManager,
        private val terminalManager: TerminalManager,
        internal val preferencesManager: PreferencesManager,
        private val globalAlertUseCase: GlobalAlertUseCase,
        internal val printerPreferencesHelper: PrinterPreferencesHelper,
        private val shiftRepository: IShiftRepository,
        private val shiftPreferencesHelper: ShiftPreferencesHelper,
        internal val buildInfoProvider: IBuildInfoProvider,
        private val receiptManager: IShiftReceiptManager,
        private val credentialsManager: ICredentialsManager,
        internal val sessionFactory: ITransactionSessionFactory,
        private val kirgiziaUseCase: KirgiziaUseCase,
        private val subscriptionHelper: SubscriptionHelper,
        private val timeSyncer: SntpTimeSyncer,
        private val cleanOldMarkingDataUseCase: ICleanOldMarkingDataUseCase
) : IModuleShiftUseCase {
    companion object {
        private const val COULD_NOT_PERFORM_OPERATION = "Не удалось выполнить операцию"
        private const val NO_CONNECTION_WITH_POS_TERMINAL = "Не удалось закрыть смену на pos-терминале"
        private const val SHIFT_DURATION_CANT_BE_MORE_THAN_24HOURS = "Смена может длиться не более 24 часов.\nЗакройте предыдущую смену."
        private const val SHIFT_DURATION_IS_MORE_THAN_24HOURS = "Смена открыта дольше 24ч"
        /**
         * Seconds to wait for a non-progress result from the terminal before giving up on closing
         * its shift.
         */
        private const val TERMINAL_AWAIT_TIMEOUT = 240L
        /**
         * 24 hours less 10 seconds: 86,400,000 − 10,000 = 86,390,000 ms, added to a shift's open
         * time to get its alert deadline.
         */
        private const val oneDayInMillsWith10SecGap = 60 * 60 * 24 * 1000L - 10 * 1000
    }

    /**
     * The pending over-24-hours alert, if any; each scheduling cancels the previous one, so this
     * field tracks at most one pending alert.
     */
    private var shiftScheduler: ScheduledFuture<*>? = null
    /**
     * One thread for every alert scheduled, so an alert cancelled or fired leaves no thread behind.
     */
    private val shiftTimeIsUpExecutor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the pipelines that onPosTerminalClosingShiftFinished starts and subscribes itself.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Emits after openShift has written a new local shift record.
     */
    private val openShiftDoneSubject = PublishSubject.create<RxEmptyEvent>()
    /**
     * Emits the shift after one of the add*Total methods has persisted it.
     */
    internal val updateShiftSubject = PublishSubject.create<Shift>()
    /**
     * Emits from cleanResourcesShift, which runs at the end of a successful local close.
     */
    private val closeShiftDoneSubject = PublishSubject.create<RxEmptyEvent>()
    /**
     * Receives terminal timeouts and close failures; the close pipelines complete normally after
     * posting here, so this subject is where callers learn that a close failed.
     */
    internal val errorSubject = PublishSubject.create<ShiftError>()

    /**
     * With a fiscalized printer the answer is the printer's own shift state; otherwise it is
     * OPENED only when the locally stored current shift is open, and CLOSED when there is none.
     */
    fun getShiftState(): Single<ShiftState> {
        return if (fiscalPrinterManager.isActivePrinterFiscalized()) {
            fiscalPrinterManager.getShiftStatus().map { shiftStatus -> shiftStatus.state }
        } else {
            getCurrentShift().map {
                if (it.item?.isOpen() == true) {
                    ShiftState.OPENED
                } else {
                    ShiftState.CLOSED
                }
            }
        }
    }

    /**
     * For a fiscalized printer it reconciles the local record with the printer first and then
     * emits the printer's open flag; otherwise it defers to isShiftOpen(), which also saves the id
     * and arms the alert.
     */
    fun updateShiftStateWhenLaunch(): Single<Boolean> {
        return if (fiscalPrinterManager.isActivePrinterFiscalized()) {
            getFrStatus().flatMap { frStatus ->
                val (shiftStatus, cashDrawerStatus) = frStatus
                syncShiftStateWhenLaunch(shiftStatus, cashDrawerStatus)
                        .toSingleDefault(shiftStatus.isOpened)
            }
        } else {
            isShiftOpen()
        }
    }

    /**
     * Reads the shift status and the drawer status in parallel on IO threads and pairs them; an
     * error in either read fails the pair.
     */
    private fun getFrStatus(): Single<Pair<ShiftStatus, CashDrawerStatus>> {
        val shiftStatusSingle = fiscalPrinterManager.getShiftStatus().subscribeOn(Schedulers.io())
        val cashDrawerStatusSingle = fiscalPrinterManager.getCashDrawerStatus().subscribeOn(Schedulers.io())
        return Single.zip(shiftStatusSingle, cashDrawerStatusSingle,
                BiFunction<ShiftStatus, CashDrawerStatus, Pair<ShiftStatus, CashDrawerStatus>> { shiftStatus, cashDrawerStatus ->
                    Pair(shiftStatus, cashDrawerStatus)
                })
    }

    /**
     * The printer's state wins. If the printer's shift has expired, any local shift is closed. If
     * the printer is open and the local shift is missing or closed, a fiscal local shift is opened
     * with the drawer cash and the printer's number. If the printer is open and the local shift is
     * open but non-fiscal, that shift is closed and none is opened in this pass. If the printer is
     * closed, an open local shift is closed.
     */
    private fun syncShiftStateWhenLaunch(shiftStatus: ShiftStatus, cashDrawerStatus: CashDrawerStatus): Completable {
        return getOrSyncCurrentShift()
                .flatMapCompletable { currentShift ->
                    val shift = currentShift.item
                    when {
                        shiftStatus.isExpired() -> {
                            // Runs closeShift whenever a local record exists, even one that is
                            // already closed.
                            if (shift != null) closeShift(shift) else Completable.complete()
                        }
                        shiftStatus.isOpened -> {
                            when {
                                shift == null || !shift.isOpen() -> {
                                    openShift(cashDrawerStatus.cashSum, getShiftNumber(shiftStatus.number), printerPreferencesHelper.serialNumber, true, shiftStatus.openTime)
                                }
                                !shift.isFiscals -> closeShift(shift)
                                else -> {
                                    // Both sides agree on an open fiscal shift, so only the saved
                                    // pointer to it is refreshed.
                                    preferencesManager.saveLastShiftId(shift.id)
                                    Completable.complete()
                                }
                            }
                        }
                        else -> {
                            if (shift != null && shift.isOpen()) {
                                closeShift(shift)
                            } else {
                                Completable.complete()
                            }
                        }
                    }
                }
    }

    /**
     * Emits false when there is no current shift.
     */
    override fun isCurrentShiftFiscal(): Single<Boolean> {
        return getCurrentShift().map { it.item?.isFiscal ?: false }
    }

    /**
     * Besides answering, an open shift has its id saved and the over-24-hours alert re-armed, so a
     * call at startup restores the timer.
     */
    fun isShiftOpen(): Single<Boolean> {
        return getCurrentShift().map {
            val shift = it.item
            when {
                shift != null && shift.isOpen() -> {
                    preferencesManager.saveLastShiftId(shift.id)
                    scheduleShiftTimeIsUp(shift)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Same side effects as isShiftOpen() but for a shift already in hand; null counts as closed.
     */
    override fun isShiftOpen(currentShift: Shift?): Boolean {
        return if (currentShift?.isOpen() == true) {
            currentShift.id.let { uuid ->
                preferencesManager.saveLastShiftId(uuid)
                scheduleShiftTimeIsUp(currentShift)
            }
            true
        } else {
            false
        }
    }

    /**
     * Totals read directly from the printer; correctShiftTotals also uses this read to take its
     * drawer sum.
     */
    override fun getShiftTotals(): Single<ShiftTotals> {
        return fiscalPrinterManager.getShiftTotals()
    }

    /**
     * Builds totals from the local record. With no shift, the drawer holds the last closed
     * balance, both cash-operation entries are null, all four receipt groups are zero and the
     * number is the last closed number, with an empty stored value read as 0.
     */
    override fun getShiftTotalsNonFiscal(): Single<ShiftTotals> {
        return getCurrentShift().map { currentShift ->
            val shift = currentShift.item
            val lastClosedShiftBalance = printerPreferencesHelper.lastClosedShiftBalance
            val lastClosedShiftNumber = printerPreferencesHelper.lastClosedShiftNumber.let { number ->
                if (number.isEmpty()) "0" else number
            }
            if (shift == null) {
                ShiftTotals(
                        CashDrawer(lastClosedShiftBalance),
                        null,
                        null,
                        Receipts(
                                ReceiptTotals(0, ReceiptPayments(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), BigDecimal.ZERO),
                                ReceiptTotals(0, ReceiptPayments(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), BigDecimal.ZERO),
                                ReceiptTotals(0, ReceiptPayments(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), BigDecimal.ZERO),
                                ReceiptTotals(0, ReceiptPayments(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), BigDecimal.ZERO)
                        ),
                        lastClosedShiftNumber.toInt()
                )
            } else {
                // Each group's total is cash + credit + card + advance, plus an always-zero fourth
                // slot; for example 100 + 0 + 50 + 0 + 20 = 170. Income and refund counts add the
                // cash and card counts, the two outcome groups report a count of 0, and cash
                // operations a count of 1. A shift with a null number fails the Single here.
                ShiftTotals(
                        CashDrawer(shift.registerCash),
                        CashOperations(1, shift.cashInTotal),
                        CashOperations(1, shift.collectionsTotal),
                        Receipts(
                                ReceiptTotals(
                                        shift.cashReceiptsNum + shift.cardReceiptsNum,
                                        ReceiptPayments(
                                                shift.incomesCash,
                                                shift.incomesCredit,
                                                shift.incomesCard,
                                                BigDecimal.ZERO,
                                                shift.incomesAdvance
                                        ),
                                        shift.incomesCash.add(shift.incomesCredit).add(shift.incomesCard).add(BigDecimal.ZERO).add(shift.incomesAdvance)
                                ),
                                ReceiptTotals(
                                        shift.cashRefundsNum + shift.cardRefundsNum,
                                        ReceiptPayments(
                                                shift.incomesRefundCash,
                                                shift.incomesRefundCredit,
                                                shift.incomesRefundCard,
                                                BigDecimal.ZERO,
                                                shift.incomesRefundAdvance
                                        ),
                                        shift.incomesRefundCash.add(shift.incomesRefundCredit).add(shift.incomesRefundCard).add(BigDecimal.ZERO).add(shift.incomesRefundAdvance)
                                ),
                                ReceiptTotals(
                                        0,
                                        ReceiptPayments(
                                                shift.outcomesCash,
                                                shift.outcomesCredit,
                                                shift.outcomesCard,
                                                BigDecimal.ZERO,
                                                shift.outcomesAdvance
                                        ),
                                        shift.outcomesCash.add(shift.outcomesCredit).add(shift.outcomesCard).add(BigDecimal.ZERO).add(shift.outcomesAdvance)
                                ),
                                ReceiptTotals(
                                        0,
                                        ReceiptPayments(
                                                shift.outcomesRefundCash,
                                                shift.outcomesRefundCredit,
                                                shift.outcomesRefundCard,
                                                BigDecimal.ZERO,
                                                shift.outcomesRefundAdvance
                                        ),
                                        shift.outcomesRefundCash.add(shift.outcomesRefundCredit).add(shift.outcomesRefundCard).add(BigDecimal.ZERO).add(shift.outcomesRefundAdvance)
                                )
                        ),
                        shift.number!!.toInt()
                )
            }
        }
    }

    /**
     * Deferred, so the credentials lookup runs on subscription and a failure becomes an error of
     * the Single.
     */
    private fun getCurrentUser(): Single<User> = Single.fromCallable {
        credentialsManager.getCurrentUser()
    }

    /**
     * Forces a real-time sync before choosing a path; the fiscal path needs a configured printer
     * that is also fiscalized, and anything else opens a non-fiscal shift.
     */
    fun openNewShift(): Completable {
        syncRealTime()
        return if (printerPreferencesHelper.printer != null && fiscalPrinterManager.isActivePrinterFiscalized()) {
            openShiftFiscal()
        } else {
            openShiftNonFiscal()
        }
    }

    private fun syncRealTime() {
        timeSyncer.forceSyncRealTime()
    }

    /**
     * Opens the shift on the printer under the current user's name and inn (empty when null),
     * sends the taxation category in the isKirgizia build, then reads the printer state so the
     * local record matches it.
     */
    private fun openShiftFiscal(): Completable {
        val openShiftCompletable = getCurrentUser()
                .flatMapCompletable { fiscalPrinterManager.openShift(it.fullReadableName,
                        it.inn ?: "",
                        isElectronicallyReport())
                }
                .andThen(Completable.defer {
                    // Deferred, so the build check and the send happen only after the printer has
                    // opened its shift.
                    when {
                        buildInfoProvider.isKirgizia -> {
                            kirgiziaUseCase.sendTaxationCategoryToServer()
                        }
                        else -> {
                            Completable.complete()
                        }
                    }
                })
        val getFrState = getFrStatus()
        val shiftTotalsSingle = getFrState
                .flatMap { (shiftStatus, cashDrawerStatus) ->
                    getShiftTotals().map {
                        Triple(shiftStatus, cashDrawerStatus, it)
                    }
                }
                .onErrorReturn {
                    // Only the no-printer message is tolerated: default-constructed status, drawer
                    // and totals let the local shift still open. Any other error propagates.
                    if (it.message == "Принтер не подключен") {
                        timber().w("Will return empty triple")
                        Triple(ShiftStatus(), CashDrawerStatus(), ShiftTotals())
                    } else {
                        throw it
                    }

                }
        // Opening amount: with encashment on close, the drawer's cash sum; otherwise the printer's
        // drawer total, or the drawer cash sum when that total is null.
        return openShiftCompletable.andThen(shiftTotalsSingle.flatMapCompletable { (shiftStatus, cashDrawerStatus, shiftTotals) ->
            val amount = if (shiftPreferencesHelper.encashmentOnCloseShift) {
                cashDrawerStatus.cashSum
            } else {
                shiftTotals.cashDrawer?.sum ?: cashDrawerStatus.cashSum
            }
            timber().i("Open shift with: $amount")

            openShift(amount, getShiftNumber(shiftStatus.number), printerPreferencesHelper.serialNumber, true, shiftStatus.openTime)
        })
    }

    /**
     * Starts from the balance stored at the last close. The number is the last closed number plus
     * one, or else the current shift's number plus one, or else 0000.
     */
    private fun openShiftNonFiscal(): Completable {
        return getCurrentShift()
                .flatMapCompletable { currentShift: Optional<Shift> ->
                    openShift(printerPreferencesHelper.lastClosedShiftBalance, getShiftNumber(currentShift.item), "", false, timeSyncer.realTime)
                }
    }

    /**
     * Creates a zero-balance local shift stamped with device time, then opens the shift on the
     * printer with the transport text.
     */
    fun openShiftTransport(): Completable {
        return getCurrentShift()
                .flatMapCompletable {
                    openShift(BigDecimal.ZERO, getShiftNumber(it.item), "", false, System.currentTimeMillis())
                }
                .andThen(fiscalPrinterManager.openShiftTransport(receiptManager.getOpenShiftTransport()))
    }

    /**
     * Builds and persists a new local shift whose register cash starts equal to the opening
     * amount. The user lookup only gates the write and its value is unused, so a failed lookup
     * means no shift is stored.
     */
    internal fun openShift(openAmount: BigDecimal, number: String, printerId: String, isFiscal: Boolean, openTime: Long): Completable {
        val newShift = Shift()
        newShift.isFiscals = isFiscal
        newShift.openTime = openTime
        newShift.openAmount = openAmount
        newShift.registerCash = openAmount
        newShift.number = number
        newShift.fiscalDriveNumber = printerId
        newShift.registerName = printerPreferencesHelper.printer?.name
        return getCurrentUser()
                .flatMapCompletable { _ ->
                    Completable.fromAction {
                        // use closes the session even if createEntity throws.
                        sessionFactory.create().use { session: ITransactionSession -> session.createEntity(newShift) }
                    }
                }.doOnComplete {
                    // Runs only after the write succeeds. The deadline is written before
                    // scheduling, so scheduleShiftTimeIsUp uses it rather than deriving one
                    // through its zero check.
                    preferencesManager.saveLastShiftId(newShift.id)
                    preferencesManager.shiftTimeIsUp = newShift.openTime + oneDayInMillsWith10SecGap
                    scheduleShiftTimeIsUp(newShift)
                    openShiftDoneSubject.onNext(RxEmptyEvent.build())
                }
    }

    /**
     * Re-arms the single over-24-hours alert. The deadline lives in preferences so it survives
     * restarts; a stored 0 means unset, and the deadline is then derived from the open time.
     */
    internal fun scheduleShiftTimeIsUp(currentShift: Shift) {
        shiftScheduler?.let {
            shiftScheduler?.cancel(true)
            shiftScheduler = null
        }
        if (preferencesManager.shiftTimeIsUp == 0L) {
            preferencesManager.shiftTimeIsUp = currentShift.openTime + oneDayInMillsWith10SecGap
        }
        // Example: an open time of 1,000,000 gives a deadline of 87,390,000; at 50,000,000 the
        // delay is 37,390,000 ms.
        val shiftTimeIsUp = preferencesManager.shiftTimeIsUp - System.currentTimeMillis()
        val globalEvent = QaslGlobalEvent(
                SHIFT_DURATION_IS_MORE_THAN_24HOURS,
                SHIFT_DURATION_CANT_BE_MORE_THAN_24HOURS,
                false,
                false,
                null,
                false
        )
        // A deadline that has already passed alerts at once and schedules nothing.
        if (shiftTimeIsUp <= 0L) {
            globalAlertUseCase.fireShiftTimeIsUp(globalEvent)
            return
        }
        // The task runs on the use case's executor; cancel(true), here or in cleanResourcesShift,
        // removes it.
        shiftScheduler = shiftTimeIsUpExecutor.schedule({
            globalAlertUseCase.fireShiftTimeIsUp(globalEvent)
        }, shiftTimeIsUp, TimeUnit.MILLISECONDS)
    }

    /**
     * Closes the given shift; null fails with a PrintException. The steps run in order: settle
     * register cash, close through the terminal or directly, clear the order number, then clean
     * old marking data on IO.
     */
    fun closeCurrentShift(currentShift: Shift?): Completable {
        return if (currentShift != null) {
            Completable.fromAction {
                // With encashment on close the cash counts as taken out, so both fields become
                // zero; otherwise the current register cash is kept as the actual amount that
                // closeShiftRequest stores.
                val registeredCash = if (shiftPreferencesHelper.encashmentOnCloseShift) BigDecimal.ZERO else currentShift.registerCash
                currentShift.registerCashActual = registeredCash
                currentShift.registerCash = registeredCash
            }.andThen(
                            if (terminalManager.isCurrentTerminalConnected() && terminalManager.terminalState == TerminalState.READY) {
                                // The terminal branch is chosen when closeCurrentShift is called,
                                // not on subscription. It only starts the terminal transaction and
                                // returns, so the later steps do not wait for the close; the close
                                // continues in onPosTerminalClosingShiftFinished.
                                Completable.fromCallable {
                                    closeShiftOnPosTerminal(currentShift)
                                }
                            } else {
                                closeShift(currentShift)
                            })
                    .andThen(Completable.fromAction {
                        preferencesManager.clearOrderNumber()
                    })
                    .andThen(
                            cleanOldMarkingDataUseCase
                                    .clean()
                                    .subscribeIO()
                    )
        } else {
            Completable.error(PrintException("Произошла непредвиденная ошибка - отсутствует текущая смена"))
        }
    }

    /**
     * Races a one-shot timer against the terminal's first non-progress item. Whichever comes first
     * disposes the other and calls onPosTerminalClosingShiftFinished. Both listeners are attached
     * before the transaction is started.
     */
    private fun closeShiftOnPosTerminal(currentShift: Shift) {
        lateinit var transactionDisposable: Disposable
        // The interval's first tick arrives after TERMINAL_AWAIT_TIMEOUT seconds, and firstOrError
        // turns that tick into a single timeout event.
        val timeout = Observable.interval(TERMINAL_AWAIT_TIMEOUT, TimeUnit.SECONDS, Schedulers.io()).firstOrError()
        // On timeout it reports the error, interrupts the terminal and stops listening, then still
        // closes the shift with no terminal response.
        val intervalDisposable = timeout.subscribe({
            errorSubject.onNext(ShiftError.TerminalShiftError(NO_CONNECTION_WITH_POS_TERMINAL))
            terminalManager.interruptTransaction()
            // transactionDisposable is assigned before the transaction starts, long before this
            // 240-second timer can fire.
            transactionDisposable.dispose()
            onPosTerminalClosingShiftFinished(currentShift)
        }, {
            timber().e(it)
            SigmaMonitoring.logTerminalCloseShiftError(it)
        })
        // Progress items are skipped: the first success or failure item ends the wait.
        transactionDisposable = terminalManager.terminalTransactionSubject
                .filter { it.type != TerminalTransactionProgressType.PROGRESS }
                .subscribe({ item ->
            intervalDisposable.dispose()
            transactionDisposable.dispose()
            // Passes the terminal response so its report or text can go on the slip.
            onPosTerminalClosingShiftFinished(currentShift, item.response)
        }, {
            timber().e(it)
        })

        // The terminal is asked for the range from the shift's open time to now.
        terminalManager.startCloseShiftTransaction(currentShift.openTime, System.currentTimeMillis())
    }

    /**
     * Finishes a terminal close: prints the slip unless that is turned off, waits
     * DELAY_AFTER_SLIP, then runs closeShift. The pipeline is subscribed here on IO, so its
     * failures are only visible on errorSubject.
     */
    internal fun onPosTerminalClosingShiftFinished(currentShift: Shift, response: PosTerminalResponse? = null) {
        // Slip text is the response text, replaced by the reconciliation report when the response
        // carries one, and empty when there is no response, as on the timeout path.
        var credentials = response?.text ?: ""
        response?.report?.let { report ->
            credentials = createTerminalReport(currentShift, report)
        }

        // The slip is skipped only when terminal-report printing is off and the
        // OPEN_AND_CLOSE_SHIFT subscription is enabled; both conditions must hold.
        val printSlip = if (!printerPreferencesHelper.printTerminalReport &&
                subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)) {
            Completable.complete()
        } else {
            fiscalPrinterManager.printCloseShift(credentials)
                    .safeDelayIo(DELAY_AFTER_SLIP, TimeUnit.MILLISECONDS)
        }

        printSlip
                .andThen(closeShift(currentShift))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}) {
                    errorSubject.onNext(ShiftError.UnknownShiftError(it.message ?: ""))
                    timber().e(it)
                }.addTo(disposables)
    }

    /**
     * Checks the local card figures, less their account and QR-code parts, against the terminal
     * report, and tells the receipt builder whether all four checks match.
     */
    private fun createTerminalReport(currentShift: Shift, report: Report): String {
        val refundTotalEquals = currentShift.cardRefundsTotal.subtract(currentShift.accountRefundTotal)
                .subtract(currentShift.qrCodeRefundTotal)
                .equalsSenseScale(report.refundAmount.add(report.reversalAmount))
        // Example: 5 card refunds minus 1 account refund minus 1 QR refund gives 3, which matches
        // a report of 2 refunds plus 1 reversal.
        val refundNumEquals = (currentShift.cardRefundsNum - currentShift.accountRefundNum - currentShift.qrCodeRefundNum) == (report.refundCount + report.reversalCount)
        // The receipts check compares against pay plus refund plus reversal amounts, so the local
        // card receipt totals are expected to include refunds.
        val receiptsTotalEquals = currentShift.cardReceiptsTotal.subtract(currentShift.accountTotal)
                .subtract(currentShift.qrCodeTotal)
                .equalsSenseScale(report.payAmount.add(report.refundAmount)
                        .add(report.reversalAmount))
        val receiptsNumEquals = (currentShift.cardReceiptsNum - currentShift.accountNum - currentShift.qrCodeNum) == (report.payCount + report.refundCount + report.reversalCount)
        return receiptManager.createTerminalReport(refundTotalEquals && refundNumEquals && receiptsTotalEquals && receiptsNumEquals, report)
    }

    /**
     * Chooses the Z-report path by whether the active printer is fiscalized at call time.
     */
    private fun closeShift(currentShift: Shift): Completable {
        return if (fiscalPrinterManager.isActivePrinterFiscalized()) {
            closeFiscalShift(currentShift)
        } else {
            closeNonfiscalShift(currentShift)
        }
    }

    /**
     * Prints the Z report, then writes the close locally. An error from either step becomes an
     * errorSubject event and the Completable completes, so when printing fails no local close is
     * written.
     */
    private fun closeFiscalShift(currentShift: Shift): Completable {
        return printZReportInternal()
                .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
                .andThen(closeShiftRequest(currentShift))
                .onErrorResumeNext {
                    handleErrorCloseShift(it)
                }
    }

    /**
     * Transport builds print their own Z report first; other builds only write the local close.
     * Errors are handled as in closeFiscalShift.
     */
    private fun closeNonfiscalShift(currentShift: Shift): Completable {
        return when {
            buildInfoProvider.isTransport -> fiscalPrinterManager
                    .printZReportTransport(receiptManager.getCloseShiftTransport(currentShift))
                    .andThen(closeShiftRequest(currentShift))
                    .onErrorResumeNext {
                        handleErrorCloseShift(it)
                    }
            else -> closeShiftRequest(currentShift)
                    .onErrorResumeNext { handleErrorCloseShift(it) }
        }
    }

    /**
     * Falls back to COULD_NOT_PERFORM_OPERATION when the error has no message.
     */
    private fun handleErrorCloseShift(thr: Throwable): Completable {
        return Completable.fromAction {
            errorSubject.onNext(ShiftError.UnknownShiftError(thr.message ?: COULD_NOT_PERFORM_OPERATION))
        }
    }

    /**
     * Clears the pointer and timer state after a close. The deadline returns to 0, so the next
     * scheduling derives it from that shift's open time. The close-done event is emitted last.
     */
    fun cleanResourcesShift() {
        preferencesManager.shiftTimeIsUp = 0
        preferencesManager.shiftOverTime = false
        preferencesManager.saveLastShiftId(null)
        shiftScheduler?.let { shiftScheduler?.cancel(true); shiftScheduler = null }
        closeShiftDoneSubject.onNext(RxEmptyEvent.build())
    }

    /**
     * Sends two device parameters to the printer. Parameter 4 is always 0. Parameter 46 is 0 only
     * when zero sums are not printed and the ZERO_REPORTS subscription is enabled, and 1
     * otherwise.
     */
    fun setKKTParameters(): Completable {
        val printZeroRequisites = if (!printerPreferencesHelper.printZeroSumsInShiftsReport &&
                subscriptionHelper.isEnabled(Subscription.ZERO_REPORTS)) "0" else "1"
        return fiscalPrinterManager
                .setKKTParameters(arrayListOf(DeviceParameter(4, "0"), DeviceParameter(46, printZeroRequisites)))
    }

    /**
     * Writes the close locally. The stored last closed number and balance feed the next shift's
     * number and the non-fiscal opening balance; a null number is stored as empty, which
     * getShiftNumber then skips.
     */
    internal fun closeShiftRequest(currentShift: Shift): Completable {
        return Completable.fromAction {
            currentShift.closeTime = timeSyncer.realTime
            printerPreferencesHelper.lastClosedShiftNumber = currentShift.number.orEmpty()
            // Takes whatever registerCashActual holds at this point; closeCurrentShift sets it
            // before closing.
            printerPreferencesHelper.lastClosedShiftBalance = currentShift.registerCashActual
            sessionFactory.create().use { session: ITransactionSession ->
                timber().i("[SHIFT] modify $currentShift")
                session.modifyEntity(currentShift)
            }
            // Runs after the write, so a write that throws leaves the pointer and the timer in
            // place.
            cleanResourcesShift()
        }
    }

    /**
     * Pointer saved by openShift and by the isShiftOpen variants, and cleared on close.
     */
    fun getLastShiftId(): UUID? {
        return preferencesManager.lastShiftId
    }

    /**
     * Launch-time lookup. The saved id is tried locally first, and only when that yields nothing
     * is the last open shift fetched from the server. With no saved id it returns None without
     * asking either source.
     */
    private fun getOrSyncCurrentShift(): Single<Optional<Shift>> {
        return Single.fromCallable {
            var shift: Shift? = null
            val id = getLastShiftId()
            timber().i("[Shift] ID %s", id)
            if (id != null) {
                try {
                    shift = shiftRepository.getShift(id)
                    timber().i("[Shift] shift local: %s", shift)
                } catch (e: Exception) {
                    timber().e(e)
                }

            }
            if (id != null && shift == null) {
                shift = shiftRepository.getLastOpenShiftFromServer()
                timber().i("[Shift] shift back: %s", shift)
            }
            when {
                shift != null -> {
                    timber().i("[Shift] %s", shift)
                    Optional.Some(shift)
                }
                else -> {
                    timber().w("Error while getting shift")
                    Optional.None
                }
            }
        }


    }

    /**
     * Runtime lookup. With a saved id only the local record is tried, and a lookup error counts as
     * absent. With no id the repository's last open shift is used and its id is saved for later
     * calls.
     */
    override fun getCurrentShift(): Single<Optional<Shift>> {
        return Single.fromCallable {
            var shift: Shift?
            val id = getLastShiftId()
            timber().i("[Shift] ID %s", id)
            if (id != null) {
                try {
                    shift = shiftRepository.getShift(id)
                } catch (e: Exception) {
                    shift = null
                    timber().e(e)
                }

            } else {
                shift = shiftRepository.getLastOpenShift()
                if (shift != null) {
                    preferencesManager.saveLastShiftId(shift.id)
                }

            }

            when {
                shift != null -> {
                    timber().i("[Shift] %s", shift)
                    Optional.Some(shift)
                }
                else -> {
                    timber().w("Error while getting shift")
                    Optional.None
                }
            }
        }
    }

    /**
     * Events from openShift, delivered on the Android main thread.
     */
    fun getOpenShiftEventUpdates(): Observable<RxEmptyEvent> {
        return openShiftDoneSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getCloseShiftUpdates(): Observable<RxEmptyEvent> {
        return closeShiftDoneSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Delivered on the main thread; like the other PublishSubjects, events sent before a
     * subscription are not replayed to it.
     */
    fun gotUnexpectedErrorSubject(): Observable<ShiftError> {
        return errorSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other streams this one is returned without scheduler changes, so observers run on
     * the thread that persisted the shift.
     */
    override fun getUpdateShiftUpdates(): Observable<Shift> {
        return updateShiftSubject
    }

    /**
     * Records a cash withdrawal; with nonFiscalExtraEncashment the non-fiscal counters change
     * instead of the main ones. The returned value is computed when the chain is built, before the
     * action runs: register cash 500 and value 200 give 300 for the main counters, or the
     * unchanged 500 for the non-fiscal ones.
     */
    fun addCollectionsTotal(value: BigDecimal, nonFiscalExtraEncashment: Boolean): Single<BigDecimal> {
        return getCurrentShift()
                .flatMap { currentShift ->
                    val shift = currentShift.item!!
                    Completable
                            .fromAction {
                                if (nonFiscalExtraEncashment) {
                                    shift.nonFiscalCounters.collectionsTotal = shift.nonFiscalCounters.collectionsTotal.add(value)
                                    shift.nonFiscalCounters.registerCash = shift.nonFiscalCounters.registerCash.subtract(value)
                                } else {
                                    shift.collectionsTotal = shift.collectionsTotal.add(value)
                                    shift.registerCash = shift.registerCash.subtract(value)
                                }
                            }
                            .andThen(correctShiftTotals(shift))
                            .doOnComplete { updateShiftSubject.onNext(shift) }
                            .toSingleDefault(if (nonFiscalExtraEncashment) shift.registerCash else shift.registerCash.subtract(value))
                }
    }

    /**
     * Records a cash deposit. The returned value is also computed up front, so 500 plus 200 gives
     * 700, and it does not include any printer correction made by correctShiftTotals.
     */
    fun addCashInTotal(value: BigDecimal): Single<BigDecimal> {
        return getCurrentShift()
                .flatMap { currentShift ->
                    val shift = currentShift.item!!
                    Completable
                            .fromAction {
                                shift.cashInTotal = shift.cashInTotal.add(value)
                                shift.registerCash = shift.registerCash.add(value)
                            }
                            .andThen(correctShiftTotals(shift))
                            .doOnComplete { updateShiftSubject.onNext(shift) }
                            .toSingleDefault(shift.registerCash.add(value))
                }
    }

    /**
     * Adds a sale amount to register cash only; receipt counters are not changed here.
     */
    fun addReceiptsTotal(value: BigDecimal): Completable {
        return getCurrentShift()
                .flatMapCompletable { currentShift ->
                    val shift = currentShift.item!!
                    Completable
                            .fromAction {
                                shift.registerCash = shift.registerCash.add(value)
                            }
                            .andThen(correctShiftTotals(shift))
                            .doOnComplete { updateShiftSubject.onNext(shift) }
                }
    }

    /**
     * Subtracts an expense from register cash, then corrects and persists the shift.
     */
    fun addExpenditureTotal(value: BigDecimal): Completable {
        return getCurrentShift()
                .flatMapCompletable { currentShift ->
                    val shift = currentShift.item!!
                    Completable
                            .fromAction {
                                shift.registerCash = shift.registerCash.subtract(value)
                            }
                            .andThen(correctShiftTotals(shift))
                            .doOnComplete { updateShiftSubject.onNext(shift) }
                }
    }

    /**
     * With a fiscal printer, the printer's drawer sum, when present, overwrites the locally
     * computed register cash before saving, so the printer wins over local arithmetic. Otherwise
     * the shift is saved as it is.
     */
    fun correctShiftTotals(shift: Shift): Completable {
        return if (printerPreferencesHelper.printer != null && fiscalPrinterManager.isActivePrinterFiscalized()) {
            fiscalPrinterManager.getShiftTotals()
                    .map { fiscalShiftTotals ->
                        fiscalShiftTotals.cashDrawer?.sum?.let { shift.registerCash = it }
                        updateShift(shift)
                    }
                    .ignoreElement()
        } else {
            Completable.fromAction { updateShift(shift) }
        }
    }

    fun printZReport(): Completable {
        return printZReportInternal()
    }

    /**
     * Prints the Z report as the current user. A SHIFT_CLOSED or NO_PAPER error can follow a
     * report that was already made, so the printer's day info decides: if the shift is still open
     * the error is rethrown, and if it is closed the call counts as success.
     */
    private fun printZReportInternal(): Completable {
        return getCurrentUser()
                .flatMapCompletable { user ->
                    fiscalPrinterManager.printZReport(user.fullReadableName, user.inn ?: "", isElectronicallyReport())
                }
                .onErrorResumeNext { error ->
                    if (error is PrintException && (error.code == Dto10Error.SHIFT_CLOSED.code || error.code == Dto10Error.NO_PAPER.code)) {
                        // the report may already have been printed, so check whether the shift is still open
                        fiscalPrinterManager.getDayInfo().flatMapCompletable { dayInfo ->
                            if (dayInfo.shiftStatus.isOpened) {
                                Completable.error(error)
                            } else {
                                Completable.complete()
                            }
                        }
                    } else {
                        Completable.error(error)
                    }
                }
    }

    /**
     * True when shift reports are not to be printed and OPEN_AND_CLOSE_SHIFT is enabled; passed to
     * the open-shift and Z-report printer calls.
     */
    private fun isElectronicallyReport() = !printerPreferencesHelper.printShiftsReport &&
            subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)

    /**
     * Saves the shift and its non-fiscal counters in one session, creating the counters row when
     * it is not yet in the database.
     */
    internal fun updateShift(currentShift: Shift) {
        timber().i("%s updateShift", "BUG-24783::ShiftUseCase::")
        sessionFactory
                .create()
                .use { session ->
                    session.modifyEntity(currentShift)
                    when {
                        !currentShift.nonFiscalCounters.existsInDatabase -> session.createEntity(currentShift.nonFiscalCounters)
                        else -> session.modifyEntity(currentShift.nonFiscalCounters)
                    }
                }
    }

    /**
     * Next number: the last closed number takes priority over the given shift's number, and with
     * neither the result is 0000.
     */
    private fun getShiftNumber(lastShift: Shift?): String {
        return when {
            printerPreferencesHelper.lastClosedShiftNumber.isNotEmpty() -> incrementShiftNumber(printerPreferencesHelper.lastClosedShiftNumber)
            lastShift?.number != null -> incrementShiftNumber(lastShift.number!!)
            else -> "0000"
        }
    }

    /**
     * Four-digit wrap-around: 0042 becomes 0043 and 9999 becomes 0000. A non-numeric value throws
     * NumberFormatException.
     */
    private fun incrementShiftNumber(shiftNumber: String): String {
        val intId = shiftNumber.toInt()
        return if (intId == 9999) {
            "0000"
        } else {
            String.format("%04d", intId + 1)
        }
    }

    /**
     * Formats the printer's number as it is, without incrementing: 7 becomes 0007.
     */
    internal fun getShiftNumber(number: Int): String {
        return String.format("%04d", number)
    }
}
