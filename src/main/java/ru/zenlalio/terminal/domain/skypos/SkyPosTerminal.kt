/*
 * Drives a card payment terminal through a bound Android service and turns its calls and callbacks
 * into items on reactive subjects for the rest of the app. connect binds the service. Once bound,
 * the service interface is stored and a state callback is registered, and the first ready state
 * marks the terminal connected and emits a success on connectionSubject. Each payment, refund,
 * cancel, report, reconciliation or lookup runs its service call on an IO scheduler and streams
 * progress through a transaction callback. Its returned result is then mapped into one success or
 * error item on transactionSubject. disconnect and a lost connection both clear the interface and
 * reset the connection flag and state.
 */
package ru.zenlalio.terminal.domain.skypos

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException

import com.skytech.smartskyposlib.ISmartSkyPos
import com.skytech.smartskyposlib.ReconciliationResult
import com.skytech.smartskyposlib.ReportResult
import com.skytech.smartskyposlib.StateCallback
import com.skytech.smartskyposlib.TransactionCallback
import com.skytech.smartskyposlib.TransactionParams
import com.skytech.smartskyposlib.TransactionResult

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem.Companion.createErrorItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem.Companion.createProgressItem
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem.Companion.createSuccessItem
import ru.zenlalio.terminal.domain.exception.TerminalError
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber

/**
 * The class is its own ServiceConnection, so the instance passed to bindService is the one that
 * receives onServiceConnected and onServiceDisconnected, and it is also the one passed to
 * unbindService.
 */
class SkyPosTerminal(
    val appContext: Context,
    val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    val actionSubject: PublishSubject<TerminalAction>
) : Terminal(), ServiceConnection {

    /**
     * Null until onServiceConnected and again after a disconnect. Every call goes through ?., so a
     * call made without a bound service yields null instead of throwing.
     */
    var smartSkyPos: ISmartSkyPos? = null

    /**
     * Set by the first ready state seen, from either onServiceConnected or statusCallback. Only
     * the disconnect paths clear it, so later non-zero states leave it true.
     */
    private var isConnected = false
    /**
     * The state starts as NOT_READY and becomes READY on the first ready notification.
     * notifyOnConnectionFail, a service disconnect and disconnect() set it back.
     */
    private var currentTerminalState: AtomicReference<TerminalState> =
        AtomicReference(TerminalState.NOT_READY)

    /**
     * Taken from the last approved transaction result that carried one, and sent with the RRN in
     * getTransactionInfo. It stays null until such a result arrives.
     */
    var terminalId: String? = null

    init {
        timber().d("SKY_POS init")
    }

    /**
     * State 0 is treated as ready. The isConnected guard keeps a repeated 0 from emitting another
     * connection success: the sequence 0, 5, 0 emits once.
     */
    private val statusCallback = object : StateCallback.Stub() {
        override fun onStateChanged(state: Int, message: String) {
            timber().i("SKY_POS statusCallback onStateChanged $state $message")
            if (!isConnected && state == 0) {
                isConnected = true
                notifyOnConnectionSuccess()
            }
        }
    }

    private val transactionCallback = object : TransactionCallback.Stub() {
        // Progress from a running operation is forwarded with the service's own state code, and
        // updates without a message are dropped.
        override fun onStateChanged(state: Int, message: String?) {
            timber().i("SKY_POS transactionCallback onStateChanged $state $message")
            message?.let {
                notifyOnTransactionProgress(it, state)
            }
        }

        // A scanned QR value is forwarded as progress tagged with code -1 rather than a service
        // state code. A null value emits nothing.
        override fun onQrReading(qr: String?) {
            timber().i("SKY_POS transactionCallback onQrReading $qr")
            if (qr != null) {
                notifyOnTransactionProgress(qr, -1)
            }
        }
    }


    private fun startService() {
        timber().i("SKY_POS startService")
        val i = Intent("com.skytech.smartskypos.ISmartSkyPos")
        // Setting the package makes the intent explicit, which bindService requires for service
        // intents since Android 5.
        i.setPackage("com.skytech.smartskypos")
        // BIND_AUTO_CREATE starts the service if needed. The interface arrives later in
        // onServiceConnected, not from this call.
        appContext.bindService(i, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        timber().i("SKY_POS serviceConnected")
        smartSkyPos = ISmartSkyPos.Stub.asInterface(service)
        // The callback is registered before the state is read, so a service that is not ready yet
        // can still report readiness later through statusCallback.
        smartSkyPos?.registerStateCallback(statusCallback)
        if (smartSkyPos?.state == 0) {
            isConnected = true
            notifyOnConnectionSuccess()
        }
    }

    /**
     * Called when the binding is lost, for example when the service process dies, but not after
     * this client calls unbindService. The unregister call can then fail remotely, so its
     * RemoteException is only logged and the reset below still runs.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        try {
            smartSkyPos?.unregisterStateCallback(statusCallback)
        } catch (ex: RemoteException) {
            timber().e(ex)
        }
        smartSkyPos = null
        isConnected = false
        currentTerminalState.set(TerminalState.NOT_READY)
    }

    /**
     * Binding is the whole connect step: login and password are not sent, and readiness is
     * reported later on connectionSubject.
     */
    override fun connect(login: String, password: String) {
        timber().i("SKY_POS connect")
        startService()
    }

    override fun disconnect() {
        timber().d("SKY_POS disconnect")
        super.disconnect()
        try {
            // unbindService throws IllegalArgumentException when this connection is not bound, for
            // example a disconnect before connect or a second disconnect. It is logged so that the
            // reset below still runs.
            appContext.unbindService(this)
        } catch (ex: IllegalArgumentException) {
            timber().e(ex)
        }
        try {
            smartSkyPos?.unregisterStateCallback(statusCallback)
        } catch (ex: RemoteException) {
            timber().e(ex)
        }
        // The reset is done here because onServiceDisconnected is not invoked for an unbind
        // started by this client.
        smartSkyPos = null
        isConnected = false
        currentTerminalState.set(TerminalState.NOT_READY)
    }


    override fun interruptTransaction() {
        // Only a false answer emits a transaction failure. A null answer, which happens with no
        // bound service, becomes an RxJava error that is only logged.
        Single.fromCallable {
            timber().i("SKY_POS interruptTransaction")
            val result = smartSkyPos?.cancelCardReading()
            timber().i("SKY_POS result = $result")
            return@fromCallable result
        }.subscribeIO().subscribe({
            if (it != true) {
                notifyOnTransactionFail()
            }
        }, {
            timber().e(it)
        })
    }

    override fun getType(): ReaderType {
        timber().d("SKY_POS getType")
        return ReaderType.SkyPos
    }

    override fun isConnected(): Boolean {
        timber().d("SKY_POS isConnected $isConnected")
        return isConnected
    }

    override fun getTerminalState(): TerminalState {
        timber().d("SKY_POS getTerminalState")
        return currentTerminalState.get()
    }

    /**
     * CHECK_CONNECTION is handled in executeMenuCommand but is not offered in this list.
     */
    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> {
        timber().d("SKY_POS getSupportedMenuCommands")
        return listOf(
            TerminalMenuCommand.SHORT_REPORT,
            TerminalMenuCommand.FULL_REPORT,
            TerminalMenuCommand.LAST_TRANSACTION,
            TerminalMenuCommand.END_OF_DAY
        )
    }

    override fun executeMenuCommand(command: TerminalMenuCommand) {
        timber().d("SKY_POS executeMenuCommand $command")
        // Commands not matched fall to the empty branch and do nothing. END_OF_DAY is routed to
        // startCloseShiftTransaction.
        when (command) {
            TerminalMenuCommand.CHECK_CONNECTION -> checkConnection()
            TerminalMenuCommand.FULL_REPORT -> fullReport()
            TerminalMenuCommand.SHORT_REPORT -> report()
            TerminalMenuCommand.LAST_TRANSACTION -> getLast()
            TerminalMenuCommand.END_OF_DAY -> startCloseShiftTransaction()
            else -> {}
        }
    }

    override fun needToProcessLibraryPermission(): Boolean {
        timber().d("SKY_POS needToProcessLibraryPermission")
        return false
    }

    private fun notifyOnTransactionProgress(message: String, code: Int) {
        transactionSubject.onNext(
            createProgressItem(message, code)
        )
    }

    override fun startPaymentTransaction(amount: BigDecimal) {
        // With no bound service the callable returns null. RxJava 2 turns that into an error,
        // which is logged and reported as a failed transaction.
        Single.fromCallable {
            timber().i("SKY_POS startPaymentTransaction")
            // The empty second argument fills the slot that refund and cancel use for the RRN.
            val params = TransactionParams(amount, "")
            val transaction = smartSkyPos?.payment(params, transactionCallback)
            timber().i("SKY_POS startPaymentTransaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            // The service call returns the final result, so this runs once after progress has
            // already gone out through transactionCallback.
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun startQrPaymentTransaction(amount: BigDecimal) {
        // Follows the same flow as startPaymentTransaction but calls the QR method. The same
        // transactionCallback also receives onQrReading.
        Single.fromCallable {
            timber().i("SKY_POS startQrPaymentTransaction")
            val params = TransactionParams(amount, "")
            val transaction = smartSkyPos?.qrPayment(params, transactionCallback)
            timber().i("SKY_POS startQrPaymentTransaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        Single.fromCallable {
            timber().i("SKY_POS startRefundTransaction")
            // rrnCode goes into TransactionParams next to the amount as given, null included.
            val params = TransactionParams(amount, rrnCode)
            val transaction = smartSkyPos?.refund(params, transactionCallback)
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        Single.fromCallable {
            timber().i("SKY_POS startCancelTransaction")
            val params = TransactionParams(amount, rrnCode)
            // Shares the result handling of payments, so the host rc decides between success and
            // failure.
            val transaction = smartSkyPos?.cancel(params, transactionCallback)
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun startCancelLastTransaction(amount: BigDecimal, rrnCode: String?) {
        Single.fromCallable {
            timber().i("SKY_POS startCancelLastTransaction")
            val params = TransactionParams(amount, rrnCode)
            // Differs from startCancelTransaction only in the service method called.
            val transaction = smartSkyPos?.cancelLast(params, transactionCallback)
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    // Maps the host response code to a result code (0 = approved) and a user message
    private fun processRc(rc: String?): Pair<Int, String> {
        // Several approval codes collapse to 0, so callers only test first == 0. For example,
        // "007" gives 0 with the approval text, while "51" or null give -1 with the unknown-code
        // text. The other listed codes keep their numeric value as the result code.
        return when (rc) {
            "00", "000", "001", "007" -> {
                Pair(0, "Одобрено")
            }
            "50" -> {
                Pair(50, "Требуется сверка итогов")
            }
            "63" -> {
                Pair(
                    63,
                    "Отказано, ошибка шифрования"
                )
            }
            "90" -> {
                Pair(
                    90,
                    "Расхождение во времени, требуется синхронизация времени"
                )
            }
            "99" -> {
                Pair(99, "Отказано")
            }
            "800" -> {
                Pair(
                    800,
                    "Отказано, Неверный формат сообщения"
                )
            }
            else -> {
                Pair(-1, "Неизвестный код ошибки")
            }
        }
    }

    /**
     * Two levels decide the outcome: the service code must be 0, and then the host rc must map to
     * 0. With code 0 and rc "00", a success with slip and RRN is emitted. With code 0 and rc "50",
     * the failure is coded 50 and still carries the slip. With code 2, the failure gets code 2 and
     * the service message but no slip.
     */
    private fun handleTransactionResult(transaction: TransactionResult?) {
        val code = transaction?.code
        val rc = transaction?.rc
        timber().i("SKY_POS handleTransactionResult code=$code rc=$rc")
        if (transaction?.code == 0) {
            val processed = processRc(transaction.rc)
            if (processed.first == 0) {
                // The stored id is only overwritten when one is present, so a result without a
                // terminal id keeps the previous value for getTransactionInfo.
                transaction.terminalId?.let {
                    terminalId = transaction.terminalId
                }
                timber().i(
                    "SKY_POS notifyOnTransactionSuccess rnn=${transaction.rrn} slip=${transaction.slip}"
                )
                notifyOnTransactionSuccess(transaction.slip, transaction.rrn)
            } else {
                notifyOnTransactionFail(processed.first, processed.second, transaction.slip)
            }
        } else {
            notifyOnTransactionFail(transaction?.code, transaction?.message)
        }
    }

    private fun getLast() {
        // Fetches the last transaction with a null argument and reports it through
        // handleTransactionResult, so an approved last transaction appears as a success item like
        // a new one.
        Single.fromCallable {
            timber().i("SKY_POS getLastTransaction")
            val transaction = smartSkyPos?.getLastTransaction(null)
            timber().i("SKY_POS transaction = ${transaction?.slip}")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun getTransactionInfo(rrn: String?) {
        Single.fromCallable {
            timber().i("SKY_POS getTransaction=$rrn  terminalId=$terminalId")
            // Uses the terminalId stored by an earlier approved transaction, which is null before
            // any such result.
            val params = TransactionParams(rrn, terminalId)
            val transaction = smartSkyPos?.getTransaction(params)
            timber().i("SKY_POS transaction = ${transaction?.slip}")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleTransactionResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        // openTime and closeTime are not passed on, because the reconciliation call takes no
        // arguments.
        Single.fromCallable {
            timber().i("SKY_POS startCloseShiftTransaction")
            val transaction = smartSkyPos?.reconciliation()
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleReconciliationResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    /**
     * Always emits a success with whatever slip is present and checks no result code. Only an
     * RxJava error upstream produces a failure for reconciliation.
     */
    private fun handleReconciliationResult(transaction: ReconciliationResult?) {
        timber().i("SKY_POS handleReconciliationResult slip=${transaction?.slip}")
        notifyOnTransactionSuccess(transaction?.slip)
    }

    private fun report() {
        // Short and full reports differ only in the service method. Both go through
        // handleReportResult.
        Single.fromCallable {
            timber().i("SKY_POS report")
            val transaction = smartSkyPos?.report()
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleReportResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    private fun fullReport() {
        Single.fromCallable {
            timber().i("SKY_POS fullReport")
            val transaction = smartSkyPos?.fullReport()
            timber().i("SKY_POS transaction done")
            return@fromCallable transaction
        }.subscribeIO().subscribe({
            handleReportResult(it)
        }, {
            timber().e(it)
            notifyOnTransactionFail(message = it.message)
        })
    }

    private fun handleReportResult(transaction: ReportResult?) {
        // A report emits its slip on code 0. Otherwise it emits the service code and message, and
        // a null result gives null for both.
        if (transaction?.code == 0) {
            timber().i("SKY_POS handleReportResult slip=${transaction.slip}")
            notifyOnTransactionSuccess(transaction.slip)
        } else {
            notifyOnTransactionFail(transaction?.code, transaction?.message)
        }
    }

    private fun checkConnection() {

    }

    /**
     * Used for transactions, reports and reconciliation alike. rrn becomes transactionReference
     * and stays null for non-payment results.
     */
    private fun notifyOnTransactionSuccess(slip: String? = null, rrn: String? = null) {
        transactionSubject.onNext(
            createSuccessItem(
                PosTerminalResponse(text = slip, transactionReference = rrn)
            )
        )
    }

    /**
     * Every parameter is optional. A null message becomes an empty string, while code and slip
     * pass through as null when absent.
     */
    private fun notifyOnTransactionFail(code: Int? = null, message: String? = null, slip: String? = null) {
        timber().i("SKY_POS notifyOnTransactionFail $message $code")
        transactionSubject.onNext(
            createErrorItem(
                PosTerminalError(
                    type = PosTerminalErrorType.TRANSACTION,
                    message = message.orEmpty(),
                    code = code,
                    slip = slip
                )
            )
        )
    }

    private fun notifyOnConnectionSuccess() {
        timber().i("SKY_POS notifyOnConnectionSuccess")
        // The item is emitted before READY is set, so a subscriber that reacts synchronously still
        // reads the previous state from getTerminalState.
        connectionSubject.onNext(createSuccessItem(PosTerminalResponse()))
        currentTerminalState.set(TerminalState.READY)
    }

    private fun notifyOnConnectionFail(throwable: Throwable) {
        val message = throwable.message
        // A code is read only when the throwable is a TerminalError. Any other throwable gives a
        // null code.
        val code = (throwable as? TerminalError)?.code
        timber().i("SKY_POS notifyOnConnectionFail, message - $message, code - $code")
        val error = PosTerminalError(
            type = PosTerminalErrorType.CONNECTION,
            message = message.orEmpty(),
            code = code
        )
        connectionSubject.onNext(createErrorItem(error))
        currentTerminalState.set(TerminalState.NOT_READY)
    }
}
