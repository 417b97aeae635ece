/*
 * Drives a USB card terminal through the RxMultipos driver and turns its results into success or
 * error items on two caller-supplied subjects. connectionSubject carries connection, test, service
 * and activation outcomes, and transactionSubject carries payment, refund, reversal and day-close
 * outcomes. connect checks USB permission and then starts the driver. Each operation runs through
 * startTransactionInternal, and handleResult routes the finished Transaction by type.
 * currentTerminalState is shared between io threads and callbacks, and every subscription lives in
 * one CompositeDisposable that disconnect clears before stopping the driver.
 */
package ru.zenlalio.terminal.domain.multipos

import android.content.Context
import com.dorrania.multipos.MultiPosDriver
import com.dorrania.multipos.Mode
import com.dorrania.multipos.Result
import com.dorrania.multipos.RxMultipos
import com.dorrania.multipos.State
import com.dorrania.multipos.Transaction
import com.dorrania.multipos.Type
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType.CONNECTION
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType.TRANSACTION
import ru.zenlalio.terminal.domain.validators.MultiposLaneRRNFixer
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

private const val SUCCESSFUL_RESULT_CODE = "0"
private const val SUCCESSFUL_RESULT_CODE_2 = "00"

/**
 * Subclasses choose the driver mode, the reader type and the allowed menu commands; all driver
 * calls and state changes happen here.
 */
abstract class MultiPosTerminal(
    appContext: Context,
    private val deviceId: String,
    private val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val usbHelper: UsbHelper
) : Terminal() {

    abstract val mode: Mode

    /**
     * Created on first use, so constructing a subclass does not touch the driver; every later call
     * shares this one instance.
     */
    private val rxMultiPos: RxMultipos by lazy {
        MultiPosDriver.getRxMultipos(appContext)
    }

    /**
     * Collects the subscriptions from connect, startInitTerminal, every operation,
     * interruptTransaction and disconnect, so a single clear() disposes them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val rrnFixer = MultiposLaneRRNFixer()
    /**
     * Starts NOT_READY. It becomes HAS_TRANSACTION when an operation starts and READY on
     * connection success, handled results or interrupt. It returns to NOT_READY on connection
     * failure, release or an unsupported type or result. It is atomic because io threads and
     * driver callbacks write it while callers read it through getTerminalState.
     */
    private val currentTerminalState = AtomicReference(TerminalState.NOT_READY)

    override fun connect(login: String, password: String) {
        super.connect(login, password)
        timber().i("connect")
        // The permission check comes before any driver call; only a granted result continues to
        // startInitTerminal, while a denial or an error in the check is reported on
        // connectionSubject and leaves the state NOT_READY.
        val disposable = usbHelper.checkUsbPermission(deviceId)
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe(
                { permissionGranted ->
                    timber().i("checkUsbPermission - $permissionGranted")
                    if (permissionGranted) {
                        startInitTerminal()
                    } else {
                        notifyOnConnectionFail(CONNECTION, "USB permission denied by user")
                    }
                },
                { throwable ->
                    timber().e(throwable)
                    notifyOnConnectionFail(CONNECTION, throwable.message)
                }
            )
        disposable.addTo(compositeDisposable)
    }

    override fun needToProcessLibraryPermission(): Boolean = false

    private fun startInitTerminal() {
        timber().i("startInitTerminal")
        // Device and mode are set and the state subscription is made before startMultiPos runs, so
        // the handler is already listening when the driver starts.
        rxMultiPos.setUsbDevice(usbHelper.getUsbDevice(deviceId))
        rxMultiPos.setMode(mode)
        val disposable = rxMultiPos.stateObservable
            .subscribe(
                { rMPosState ->
                    timber().i("readyObservable, isReady - $rMPosState")
                    // Only READY counts as a connection success, and every READY emission produces
                    // another success item. STOPPED fails with an empty message, PERMISSION_DENIED
                    // fails with a denial message, and any other state is ignored.
                    when (rMPosState) {
                        null -> notifyOnConnectionFail(CONNECTION, "null state from rxMultiPos")
                        State.STOPPED -> notifyOnConnectionFail(CONNECTION, "")
                        State.READY -> notifyOnConnectionSuccess()
                        State.PERMISSION_DENIED -> notifyOnConnectionFail(
                            CONNECTION,
                            "USB permission denied by user"
                        )
                        else -> {
                            // do nothing
                        }
                    }
                },
                timber()::e
            )
        disposable.addTo(compositeDisposable)

        startMultiPos()
    }

    private fun startMultiPos() {
        timber().i("startMultiPos")
        rxMultiPos.start()
    }

    /**
     * Sets HAS_TRANSACTION before the operation is built, so getTerminalState reports busy at
     * once. The lambda runs on the calling thread, and the returned Single is subscribed on an io
     * thread with its value going to handleResult. Errors are only logged here, and host
     * operations report them earlier through reportHostError.
     */
    private fun startTransactionInternal(operation: () -> Single<Transaction>) {
        timber().i("startTransactionInternal")
        currentTerminalState.set(TerminalState.HAS_TRANSACTION)
        val disposable = operation()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { transaction: Transaction ->
                    handleResult(transaction)
                },
                timber()::e
            )
        disposable.addTo(compositeDisposable)
    }

    /**
     * Used by the four host operations. On error it emits a TRANSACTION error item and resets the
     * state to READY, and the error then still reaches the logging handler in
     * startTransactionInternal.
     */
    private fun Single<Transaction>.reportHostError(): Single<Transaction> =
        doOnError { throwable ->
            notifyOnTransactionFail(TRANSACTION, throwable.message)
            currentTerminalState.set(TerminalState.READY)
        }

    private fun handleResult(transaction: Transaction) {
        timber().i("handleResult, transaction data - $transaction")
        // Payment, reversal, refund and day close report on transactionSubject. Service menu, test
        // connection and activation report on connectionSubject.
        when (transaction.type) {
            Type.PAYMENT, Type.REVERSAL_LAST, Type.REFUND, Type.CLOSE_DAY -> {
                handleResultWithHost(transaction)
            }
            Type.SERVICE_MENU, Type.TEST_CONNECTION, Type.ACTIVATION -> {
                handleResultWithoutHost(transaction)
            }
            else -> {
                // NOT_READY is set first because throwing skips the READY assignment at the end of
                // this method.
                currentTerminalState.set(TerminalState.NOT_READY)
                throw IllegalStateException("Unsupported command type: ${transaction.type}")
            }
        }
        // Runs after either handler returns, so the final state after a handled result is READY,
        // even when notifyOnConnectionFail had just set NOT_READY.
        currentTerminalState.set(TerminalState.READY)
    }

    private fun handleResultWithHost(transaction: Transaction) {
        when (transaction.result) {
            Result.SUCCESS -> {
                // A SUCCESS result still counts as failed unless responseCode is exactly "0" or
                // "00". For example, "01" goes to the else branch and the driver's message is
                // emitted as a TRANSACTION error.
                if (transaction.responseCode == "0" || transaction.responseCode == "00") {
                    notifyOnTransactionSuccess(transaction)
                } else {
                    timber().i("handleResultWithHost resultCode=${transaction.responseCode}, transaction=$transaction")
                    notifyOnTransactionFail(TRANSACTION, transaction.message)
                }
            }
            Result.FAILED, Result.UNSUPPORTED -> {
                notifyOnTransactionFail(TRANSACTION, transaction.message)
            }
            else -> {
                currentTerminalState.set(TerminalState.NOT_READY)
                throw IllegalStateException("Unsupported result: ${transaction.result}")
            }
        }
    }

    private fun handleResultWithoutHost(transaction: Transaction) {
        when (transaction.result) {
            Result.SUCCESS -> {
                // A successful test, service menu or activation is reported as a connection
                // success, so subscribers to connectionSubject cannot tell it apart from a fresh
                // connect.
                notifyOnConnectionSuccess()
            }
            Result.FAILED, Result.UNSUPPORTED -> {
                notifyOnConnectionFail(CONNECTION, transaction.message)
            }
            else -> {
                currentTerminalState.set(TerminalState.NOT_READY)
                throw IllegalStateException("Unsupported result: ${transaction.result}")
            }
        }
    }

    private fun notifyOnTransactionSuccess(transaction: Transaction) {
        timber().i("notifyOnTransactionSuccess")
        // The driver's RRN goes through rrnFixer before being sent as transactionReference, with
        // the slip as the response text.
        val processedRrnCode = rrnFixer.checkTransactionRRN(transaction.rrn)
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(
                PosTerminalResponse(
                    text = transaction.slip,
                    transactionReference = processedRrnCode
                )
            )
        )
    }

    /**
     * A null message becomes an empty string, so the error item always carries non-null text; the
     * state is left for the caller to set.
     */
    private fun notifyOnTransactionFail(errorType: PosTerminalErrorType, message: String?) {
        timber().i("notifyOnTransactionFail, errorType - $errorType, message - $message")
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(
                PosTerminalError(
                    errorType,
                    message ?: ""
                )
            )
        )
    }

    /**
     * Besides emitting, this sets READY, which is how a connect or a successful non-host command
     * marks the terminal usable.
     */
    private fun notifyOnConnectionSuccess() {
        timber().i("notifyOnConnectionSuccess")
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(PosTerminalResponse())
        )
        currentTerminalState.set(TerminalState.READY)
    }

    /**
     * Emits with an empty string for a null message and drops the state to NOT_READY.
     */
    private fun notifyOnConnectionFail(errorType: PosTerminalErrorType, message: String?) {
        timber().i("notifyOnConnectionFail, errorType - $errorType, message - $message")
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(
                PosTerminalError(
                    errorType,
                    message ?: ""
                )
            )
        )
        currentTerminalState.set(TerminalState.NOT_READY)
    }

    override fun disconnect() {
        timber().i("disconnect")
        // compositeDisposable is cleared first, which disposes the state subscription and any
        // pending transaction; releaseTerminal then runs on the io scheduler. clear(), unlike
        // dispose(), leaves the container usable for a later
        // connect.
        compositeDisposable.clear()
        // The release subscription goes into the container that was just cleared, so a later
        // disconnect clears it too. super.disconnect runs without waiting for the release to
        // finish.
        val disposable = Completable.fromAction(::releaseTerminal)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // do nothing
                },
                timber()::e
            )
        disposable.addTo(compositeDisposable)
        super.disconnect()
    }

    /**
     * Sets NOT_READY before stopping the driver, so isConnected and getTerminalState both stop
     * reporting ready during the stop.
     */
    private fun releaseTerminal() {
        timber().i("releaseTerminal")
        currentTerminalState.set(TerminalState.NOT_READY)
        rxMultiPos.stop()
    }

    /**
     * Cancellation runs on an io thread; the pending operation's subscription is left in place, so
     * any result or error it later produces still goes through handleResult or reportHostError.
     */
    override fun interruptTransaction() {
        timber().i("interruptTransaction")
        val disposable = Completable.fromAction(::interrupt)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // do nothing
                },
                timber()::e
            )
        disposable.addTo(compositeDisposable)
    }

    private fun interrupt() {
        timber().i("interrupt")
        rxMultiPos.cancelCardReading()
        // READY is set as soon as the cancel call returns, without waiting for the operation's own
        // result.
        currentTerminalState.set(TerminalState.READY)
    }

    /**
     * The payment amount is passed unchanged, while refund and cancel first pass the amount
     * through roundSum.
     */
    override fun startPaymentTransaction(amount: BigDecimal) {
        startTransactionInternal {
            timber().i("startPaymentTransaction, amount - $amount")
            rxMultiPos.pay(amount).reportHostError()
        }
    }

    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        startTransactionInternal {
            timber().i("startRefundTransaction, amount - $amount, rrnCode - $rrnCode")
            val roundedAmount = roundSum(amount)
            timber().i("startRefundTransaction, roundedAmount - $roundedAmount, rrnCode - $rrnCode")
            // rrnCode may be null and is passed on as given, with null for the driver's third
            // refund argument.
            rxMultiPos.refund(roundedAmount, rrnCode, null).reportHostError()
        }
    }

    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        startTransactionInternal {
            timber().i("startCancelTransaction, amount - $amount, rrnCode - $rrnCode")
            val roundedAmount = roundSum(amount)
            timber().i("startCancelTransaction, roundedAmount - $roundedAmount, rrnCode - $rrnCode")
            // Only the rounded amount is sent; rrnCode appears in the logs but is not passed to
            // reversalLast.
            rxMultiPos.reversalLast(roundedAmount).reportHostError()
        }
    }

    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        startTransactionInternal {
            timber().i("startCloseShiftTransaction")
            rxMultiPos.closeDay().reportHostError()
        }
    }

    /**
     * Reads the driver's own state instead of currentTerminalState, so this can be true while an
     * operation holds HAS_TRANSACTION.
     */
    override fun isConnected(): Boolean {
        val isConnected = rxMultiPos.state == State.READY
        timber().i("isConnected - $isConnected")
        return isConnected
    }

    override fun getTerminalState(): TerminalState {
        val state = currentTerminalState.get()
        timber().i("getTerminalState - $state")
        return state
    }

    override fun executeMenuCommand(command: TerminalMenuCommand) {
        // The subclass list is checked first. A command outside it is logged and dropped, and an
        // allowed command with no branch below falls into the empty else.
        if (getSupportedMenuCommands().contains(command)) {
            when (command) {
                TerminalMenuCommand.CHECK_CONNECTION -> executeCheckConnectionCommand()
                TerminalMenuCommand.SHOW_SERVICE_MENU -> executeShowServiceMenuCommand()
                TerminalMenuCommand.DEVICE_ACTIVATION -> executeDeviceActivationCommand()
                else -> {
                    // do nothing
                }
            }
        } else {
            timber().i("Command isn't supported")
        }
    }

    /**
     * Results of this and the two commands below go through handleResultWithoutHost and are
     * reported on connectionSubject.
     */
    private fun executeCheckConnectionCommand() {
        startTransactionInternal {
            timber().i("executeCheckConnectionCommand")
            rxMultiPos.testConnection()
        }
    }

    private fun executeShowServiceMenuCommand() {
        startTransactionInternal {
            timber().i("executeShowServiceMenuCommand")
            rxMultiPos.openServiceMenu()
        }
    }

    private fun executeDeviceActivationCommand() {
        startTransactionInternal {
            timber().i("executeDeviceActivationCommand")
            rxMultiPos.activation()
        }
    }
}
