/*
 * Drives a UCS card terminal over USB through the payment library's MMService and reports outcomes
 * on two RxJava subjects. connect checks USB permission, then binds the service and starts polling
 * the response queue; onServiceConnected builds the library objects and checkConnection opens the
 * terminal, which is when isConnected turns true and the state becomes READY. Each sale, refund,
 * reversal, report, settlement or info request runs on an IO thread, keeps its subscription in
 * operationDisposable, and ends in onResult or onError, which publish to transactionSubject and
 * set the state to READY. disconnect unbinds and resets the state.
 */
package ru.zenlalio.terminal.domain.ucs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.hardware.usb.UsbManager
import android.os.IBinder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.math.BigDecimal
import java.util.LinkedList
import java.util.Properties
import java.util.Queue
import java.util.concurrent.TimeUnit
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.seltano.mm.Util
import ru.seltano.mm.primitives.Amount
import ru.seltano.mm.primitives.RRN
import ru.seltano.mm.primitives.RType
import ru.seltano.mm.primitives.Tid
import ru.seltano.mm.service.Lazy
import ru.seltano.mm.service.MMBinder
import ru.seltano.mm.service.MMService
import ru.seltano.mm.service.Payment

/**
 * Milliseconds between reads of responseQueue; each tick removes at most one message, so at 500 no
 * more than two messages are drained per second.
 */
private const val POLL_INTERVAL: Long = 500

class UcsTerminal(
    private val appContext: Context,
    private val terminalBean: TerminalBean,
    private val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val usbHelper: UsbHelper
) : Terminal(), ServiceConnection {

    /**
     * Starts NOT_READY; becomes READY after a successful checkConnection or after any operation
     * result, failed ones included, and returns to NOT_READY on disconnect.
     */
    private var currentTerminalState = TerminalState.NOT_READY

    private var checkUsbConnectionDisposable: Disposable? = null
    private var pollQueueDisposable: Disposable? = null
    /**
     * Holds the subscription of the most recently started operation or connection check;
     * onTransactionSuccess and onTransactionFailed dispose it once a result is published.
     */
    private var operationDisposable: Disposable? = null

    /**
     * Handed to the library in onServiceConnected and drained one entry per POLL_INTERVAL tick by
     * poll, which only logs what it takes.
     */
    var responseQueue: Queue<String> = LinkedList()

    /**
     * The library's Util receives the application context at construction, before connect can
     * create any other library object.
     */
    init {
        Util.setContext(appContext)
    }

    /**
     * Terminal id passed to every library call made by this class.
     */
    val tid: Tid = Tid(0)

    /**
     * Created in onServiceConnected together with the Monitor and responseQueue; the operation
     * calls in this class all go through EMM.
     */
    var MM: Payment? = null
    /**
     * Every operation is called as EMM?.X, so while EMM is null (before binding or after
     * disconnect) ok ends up null and onResult reports a failure.
     */
    var EMM: Lazy? = null

    /**
     * Set true only after checkConnection opens the terminal, not when the service binds; this is
     * the value isConnected returns.
     */
    private var isBound = false

    override fun getType(): ReaderType = ReaderType.UcsTerminal

    /**
     * The permission check runs on IO and its answer is handled on the main thread; only a grant
     * leads to binding and polling.
     */
    override fun connect(login: String, password: String) {
        timber().i("connect")
        super.connect(login, password)

        checkUsbConnectionDisposable = usbHelper
            .checkUsbPermission(terminalBean.deviceId)
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe({ granted ->
                timber().i("checkUsbPermission - $granted")

                if (granted) {
                    startService()
                    startQueuePolling()
                } else {
                    notifyOnConnectionFail(
                        errorType = PosTerminalErrorType.CONNECTION,
                        message = "USB permission denied by user"
                    )
                }
            }, {
                // Errors from the permission check itself become connection failures carrying the
                // exception message.
                timber().e(it)
                notifyOnConnectionFail(PosTerminalErrorType.CONNECTION, it.message)
            })
    }

    /**
     * The super call runs first, then the binding and local state are torn down.
     */
    override fun disconnect() {
        timber().i("disconnect")
        super.disconnect()
        // Android's unbindService throws IllegalArgumentException when this connection was never
        // bound, for example after USB permission was denied; it is logged and the rest of the
        // teardown still runs.
        try {
            appContext.unbindService(this)
        } catch (e: IllegalArgumentException) {
            timber().e(e)
        }
        // Clearing EMM makes later operations fail through onResult instead of reaching the
        // library.
        EMM = null
        currentTerminalState = TerminalState.NOT_READY
        checkUsbConnectionDisposable?.dispose()
        pollQueueDisposable?.dispose()
        isBound = false
    }

    private fun startService() {
        timber().i("startService")
        // BIND_AUTO_CREATE starts MMService if needed; the result arrives later through
        // onServiceConnected, not from this call.
        appContext.bindService(Intent(appContext, MMService::class.java), this, Context.BIND_AUTO_CREATE);
    }

    private fun startQueuePolling() {
        // Polling runs on the IO scheduler independently of the binding and continues until
        // disconnect disposes it.
        pollQueueDisposable = Observable
            .interval(POLL_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe({ poll() }, { timber().e(it) })
    }

    private fun poll() {
        val msg = responseQueue.poll()
        if (msg != null) {
            timber().i("UCS MSG $msg")
        }
    }

    override fun isConnected(): Boolean = isBound

    /**
     * Only isBound is cleared here, so isConnected turns false.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        isBound = false
        timber().i("onServiceDisconnected $isBound")
    }

    /**
     * The link type is PPP only when terminalBean.protocol equals "PPP"; any other value selects
     * RS.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {

        val config = Properties()
        config["UsbManager"] = appContext.getSystemService(Context.USB_SERVICE) as UsbManager
        config["UsbContext"] = appContext
        config["type"] =
            if (terminalBean.protocol == "PPP") {
                "PPP"
            } else {
                "RS"
            }
        timber().i("onServiceConnected terminalBean=$terminalBean")
        (service as MMBinder).factory.also {
            try {
                MM = it.getInstance(Monitor(), responseQueue, 777, config)
                EMM = it.getInstance(config)
                checkConnection()
            } catch (e: IOException) {
                timber().e(e, "MM not created")
                isBound = false
                notifyOnConnectionFail(PosTerminalErrorType.CONNECTION, e.message)
            }
        }
    }

    /**
     * Connection success carries an empty PosTerminalResponse, so subscribers learn only that the
     * terminal is ready.
     */
    private fun notifyOnConnectionSuccess() {
        timber().i("notifyOnConnectionSuccess")
        val response = PosTerminalResponse()

        connectionSubject.onNext(TerminalTransactionProgressItem.createSuccessItem(response))
    }

    /**
     * A null message is published as an empty string.
     */
    private fun notifyOnConnectionFail(errorType: PosTerminalErrorType, message: String?) {
        timber().i("notifyOnConnectionFail, errorType - $errorType, message - $message")

        val error = PosTerminalError(
            type = errorType,
            message = message ?: ""
        )

        connectionSubject.onNext(TerminalTransactionProgressItem.createErrorItem(error))
    }

    /**
     * Publishes the error, marks the terminal READY for the next request, then disposes the
     * finished operation's subscription; onTransactionSuccess follows the same order.
     */
    private fun onTransactionFailed(error: PosTerminalError) {
        timber().e(error.toString())
        timber().i("onTransactionFailed, type - ${error.type}, message - ${error.message}")

        transactionSubject.onNext(TerminalTransactionProgressItem.createErrorItem(error))
        currentTerminalState = TerminalState.READY

        operationDisposable?.dispose()
    }

    private fun onTransactionSuccess(posTerminalResponse: PosTerminalResponse) {
        timber().i("onTransactionSuccess, text - ${posTerminalResponse.text} ref - ${posTerminalResponse.transactionReference}")

        transactionSubject.onNext(TerminalTransactionProgressItem.createSuccessItem(posTerminalResponse))
        currentTerminalState = TerminalState.READY

        operationDisposable?.dispose()
    }

    /**
     * An ok of false or null counts as failure, using the library message or "Terminal error" when
     * it is null. On success the slip lines are joined with newlines, so lines "A" and "B" give
     * "A\nB", and the RRN the library returned becomes the transaction reference.
     */
    private fun onResult(result: Result) {
        timber().i("UCS $result")
        if (result.ok != true) {
            onTransactionFailed(PosTerminalError(PosTerminalErrorType.TRANSACTION, result.message.msg ?: "Terminal error"))
        } else {
            onTransactionSuccess(
                PosTerminalResponse(
                    text = result.slip.joinToString("\n"),
                    transactionReference = result.rrn.rrn
                )
            )
        }
    }

    /**
     * Exceptions thrown inside an operation's callable, including from the library, end here as
     * TRANSACTION errors.
     */
    private fun onError(error: Throwable) {
        timber().e(error)
        onTransactionFailed(PosTerminalError(PosTerminalErrorType.TRANSACTION, error.message ?: "Terminal error"))
    }

    override fun needToProcessLibraryPermission(): Boolean = false

    /**
     * The amount goes to the library in minor units: 12.34 times 100 gives 1234, and toLong drops
     * any further fraction, so 12.345 also becomes 1234.
     */
    override fun startPaymentTransaction(amount: BigDecimal) {
        operationDisposable = Single.fromCallable {
            val pay = Amount(amount.multiply(BigDecimal(100)).toLong())
            val result = Result()
            result.ok = EMM?.Sale(tid, pay, result.message, result.slip, result.rrn, result.aCode)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    /**
     * Refunds use the library's Credit call with the same minor-unit conversion and holders as a
     * sale.
     */
    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        operationDisposable = Single.fromCallable {
            val pay = Amount(amount.multiply(BigDecimal(100)).toLong())
            val result = Result()
            result.ok = EMM?.Credit(tid, pay, result.message, result.slip, result.rrn, result.aCode)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    /**
     * The original transaction's rrnCode travels in its own RRN object, while result.rrn receives
     * the RRN the library returns for the reversal.
     */
    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        operationDisposable = Single.fromCallable {
            val pay = Amount(amount.multiply(BigDecimal(100)).toLong())
            val result = Result()
            val rrn = RRN()
            rrn.rrn = rrnCode
            result.ok = EMM?.Reversal(tid, pay, rrn, result.message, result.slip, result.rrn, result.aCode)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    /**
     * Closing a shift runs the same settlement as the END_OF_DAY menu command; the open and close
     * times are not passed on.
     */
    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        settlement()
    }

    /**
     * Reports fill only message and slip, so result.rrn keeps its default and that default is what
     * onResult passes as the reference.
     */
    private fun report(reportType: RType) {
        operationDisposable = Single.fromCallable {
            val result = Result()
            result.ok = EMM?.Report(tid, reportType, result.message, result.slip)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    private fun settlement() {
        operationDisposable = Single.fromCallable {
            val result = Result()
            result.ok = EMM?.Settlement(tid, result.message, result.slip)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    override fun getTerminalState(): TerminalState = currentTerminalState

    /**
     * Each command listed here has a matching branch in executeMenuCommand.
     */
    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> =
        listOf(
            TerminalMenuCommand.CHECK_CONNECTION,
            TerminalMenuCommand.END_OF_DAY,
            TerminalMenuCommand.SHORT_REPORT,
            TerminalMenuCommand.FULL_REPORT
        )

    /**
     * Looks up a past transaction by RRN through Info; the outcome is published on
     * transactionSubject like any other operation.
     */
    override fun getTransactionInfo(rrn: String?) {
        operationDisposable = Single.fromCallable {
            val result = Result()
            val r = RRN()
            r.rrn = rrn
            result.ok = EMM?.Info(tid, r, result.message, result.slip)
            result
        }.subscribeIO()
            .subscribe({ this.onResult(it) }, { this.onError(it) })
    }

    /**
     * Commands missing from the supported list, such as SHOW_SERVICE_MENU, are ignored and nothing
     * is published.
     */
    override fun executeMenuCommand(command: TerminalMenuCommand) {
        when (command) {
            TerminalMenuCommand.CHECK_CONNECTION -> checkConnection()
            TerminalMenuCommand.END_OF_DAY -> settlement()
            TerminalMenuCommand.SHORT_REPORT -> report(RType.RepLite)
            TerminalMenuCommand.FULL_REPORT -> report(RType.RepFull)
            else -> {}
        }
    }

    /**
     * A false from OpenAuto, or a null EMM, throws so that retry(3) re-runs the open up to three
     * more times, four attempts in all; a connection error is reported only when every attempt
     * fails.
     */
    private fun checkConnection() {
        operationDisposable = Completable.fromCallable {
            val isOpened = EMM?.OpenAuto(tid) ?: false
            timber().i("checkConnection UCS Tid = $tid isOpened=$isOpened")
            if (!isOpened) {
                throw Exception("checkConnection fail")
            }
        }.subscribeIO()
            .retry(3)
            .subscribe({
                // This is the only place isBound becomes true.
                isBound = true
                currentTerminalState = TerminalState.READY
                notifyOnConnectionSuccess()
            }, {
                timber().e(it)
                notifyOnConnectionFail(
                    PosTerminalErrorType.CONNECTION,
                    "tid == 0"
                )
            })
    }
}
