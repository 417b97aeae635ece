/*
 * Drives a payment terminal through the PosExchange connector library over Bluetooth, Wi-Fi or
 * USB, allowing one asynchronous request at a time. Each transaction or menu command goes through
 * executeRequest, which builds an SAParam, creates a PosExchange with this object as its callback
 * handler and marks the terminal busy. The library reports back through OnProgress and OnDone.
 * OnDone clears the pending exchange and sends the outcome to connectionSubject for connection
 * checks or to transactionSubject for everything else. A terminal id read from a DONE response is
 * sent with later requests, and USB connections ask for device permission before the connection
 * check.
 */
package ru.zenlalio.terminal.domain.dual_connector

import android.content.Context
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import ru.inpas.connector.lib.PosExchange
import ru.inpas.connector.lib.PosExchange.IAsynHandler
import ru.inpas.connector.lib.SAParam
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorMessage
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.R
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber

/**
 * The constructor is private, so instances come only from getInstance. Implementing IAsynHandler
 * lets each PosExchange call OnProgress and OnDone on this object.
 */
class DualConnectorTerminal private constructor (
        private val context: Context,
        private val connectionType: IConnectionType,
        private val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        private val connectionSubject: PublishSubject<TerminalTransactionProgressItem>)
    : Terminal(), IAsynHandler {

    /**
     * Holds the pending USB permission check so that disconnect can dispose it.
     */
    private var checkUsbConnectionDisposable: Disposable? = null
    /**
     * Null until the first DONE result. Every DONE result then overwrites it with the terminal id
     * from the response, and executeRequest passes it to RequestBuilder.
     */
    private var terminalId: String? = null
    /**
     * Reset to false at the start of each connection check. Any DONE result sets it to true when
     * the response is non-null.
     */
    private var connected = false
    /**
     * Written by executeRequest before the PosExchange is created, because OnDone and
     * processOperationResult use it to pick the subject and the error path.
     */
    private var currentOperation = Operation.UNKNOWN
    /**
     * Non-null while a request is in flight. executeRequest refuses new requests until OnDone sets
     * it back to null.
     */
    private var posExchange: PosExchange? = null
    /**
     * Volatile so that a state written from a callback or an Rx thread is visible to
     * getTerminalState on any thread.
     */
    @Volatile private var currentTerminalState = TerminalState.NOT_READY

    private fun checkUsbPermission() {
        timber().i("checkUsbPermission")

        // connect calls this only when connectionType is a UsbConnectionType, so the cast holds on
        // that path.
        val usbConnectionType = (connectionType as UsbConnectionType)

        // The result is delivered on the main thread. A denial or an error in the check reports a
        // connection failure.
        checkUsbConnectionDisposable = usbConnectionType.usbHelper.checkUsbPermission(usbConnectionType.usbDeviceId)
                .compose(RxSchedulersTransformer.getIOToMainTransformerSingle<Boolean>())
                .subscribe({ granted ->
                    usbConnectionType.timber().i("checkUsbPermission, granted - $granted")
                    if (granted) {
                        startCheckConnection()
                    } else {
                        notifyListenerAboutConnectionFail(PosTerminalError(PosTerminalErrorType.CONNECTION, "USB permission denied by user"))
                    }
                }, { e ->
                    usbConnectionType.timber().e(e)
                    // A throwable without a message gives an empty error text.
                    notifyListenerAboutConnectionFail(PosTerminalError(PosTerminalErrorType.CONNECTION, e.message ?: ""))
                })
    }

    internal fun startCheckConnection() {
        timber().i("startCheckConnection")
        startCheckConnectionWithTerminal()
    }

    override fun connect(login: String, password: String) {
        timber().i("connect")

        // A USB device needs permission before the library can open it. The connection check then
        // starts from the permission callback.
        if (connectionType is UsbConnectionType) {
            checkUsbPermission()
        } else {
            startCheckConnection()
        }
    }

    override fun disconnect() {
        timber().i("disconnect")
        // Disposing stops a permission check that has not finished, so its result can no longer
        // start a connection check.
        checkUsbConnectionDisposable?.dispose()
        currentTerminalState = TerminalState.NOT_READY
    }

    override fun startPaymentTransaction(amount: BigDecimal) {
        executeRequest(Operation.PAYMENT, amount)
    }

    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        executeRequest(Operation.REFUND, amount)
    }

    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        executeRequest(Operation.CANCEL_TODAY_OPERATION, amount)
    }

    override fun executeMenuCommand(command: TerminalMenuCommand) {
        when (command) {
            // Runs the same check as connect, and its result goes to connectionSubject.
            TerminalMenuCommand.CHECK_CONNECTION -> startCheckConnectionWithTerminal()
            else -> timber().i("Unsupported command for DualConnectorTerminal")
        }
    }

    private fun startCheckConnectionWithTerminal() {
        timber().i("startCheckConnectionWithTerminal")
        // Cleared first so that isConnected reports false until OnDone sees a non-null DONE
        // response.
        connected = false
        executeRequest(Operation.CHECK_CONNECTION)
    }

    override fun interruptTransaction() {
        executeRequest(Operation.CANCEL_ON_ACCIDENT)
    }

    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        executeRequest(Operation.RECONCILIATION_OF_RESULTS)
    }

    override fun getType(): ReaderType {
        val type = ReaderType.DualConnector
        timber().i("readerType - $type")
        return type
    }

    override fun isConnected(): Boolean {
        timber().i("isConnected - $connected")
        return connected
    }

    override fun getTerminalState(): TerminalState {
        val state = currentTerminalState
        timber().i("getTerminalState - $state")
        return state
    }

    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> =
            listOf(TerminalMenuCommand.CHECK_CONNECTION)

    override fun needToProcessLibraryPermission(): Boolean {
        return false
    }

    /**
     * Operations without an amount use the zero default, so they send an amount of 0 pennies.
     */
    private fun executeRequest(operation: Operation, amountWholeRubles: BigDecimal = BigDecimal.ZERO) {
        timber().i("executeRequest, operation - $operation, amount - $amountWholeRubles")

        // Only one exchange may be in flight. A second call returns here without changing state
        // and emits nothing.
        if (posExchange != null) {
            timber().i("Can't execute request. Another request not finished yet!")
            return
        }
        posExchange = null

        // toLong drops any fraction left after scaling. For example, 12.345 becomes 1234.5 and
        // then 1234, and 10 becomes 1000.
        val amountInPennies = amountWholeRubles.multiply(BigDecimal.valueOf(100L)).toLong()

        val param = RequestBuilder
                .forOperation(operation)
                .setTerminalId(terminalId)
                .setAmount(amountInPennies)
                .build()

        timber().i("amount in pennies = $amountInPennies")

        // Sets the library's receive timeout through a static call before each request, using
        // TIMEOUT from the companion.
        PosExchange.SetParameter(PosExchange.ParameterId.RECEIVE_TIMEOUT, TIMEOUT)
        timber().i("timeout = $TIMEOUT")

        // Must be set before the exchange is created, because its callbacks read currentOperation.
        currentOperation = operation

        when (connectionType) {
            is BluetoothConnectionType -> {
                timber().i("execute request on ${connectionType.name}")
                // Creating the PosExchange with this object as handler is the only call that
                // passes the request to the library.
                posExchange = getPosExchangeInstanceForBluetooth(connectionType.name, param, this)
            }
            is WifiConnectionType -> {
                timber().i("execute request on ${connectionType.ipAddress}:${connectionType.port}")
                posExchange = getPosExchangeInstanceForWiFi(connectionType.ipAddress, connectionType.port, param, this)
            }
            is UsbConnectionType -> {
                timber().i("execute request with terminalId: $terminalId")
                posExchange = getPosExchangeInstanceForUsb(connectionType.context, param, this)
            }
            else -> {
                timber().i("unknown connection type")
                // No PosExchange is created here, so posExchange stays null.
                currentOperation = Operation.UNKNOWN
            }
        }
        // Reset to READY by OnDone for non-check operations, or by the connection notify methods
        // for checks.
        currentTerminalState = TerminalState.HAS_TRANSACTION
    }

    override fun OnProgress(progress: PosExchange.Progress?) {
        timber().i("OnProgress $progress")

        // Each known progress value becomes a localized message. Null or any other value returns
        // early, so nothing is emitted.
        val progressMessage = context.getString(when (progress) {
            PosExchange.Progress.CONNECTED -> R.string.terminal_progress_connected
            PosExchange.Progress.CONNECTING -> R.string.terminal_progress_connecting
            PosExchange.Progress.RECEIVING -> R.string.terminal_progress_receiving
            PosExchange.Progress.SENDING -> R.string.terminal_progress_receiving
            PosExchange.Progress.DISCONNECTED -> R.string.terminal_progress_disconnected
            PosExchange.Progress.DISCONNECTING -> R.string.terminal_progress_disconnecting
            else -> { return }
        })

        // Progress messages always go to transactionSubject, even during a connection check.
        transactionSubject.onNext(TerminalTransactionProgressItem.createProgressItem(progressMessage))
    }

    override fun OnDone(result: PosExchange.Result?) {
        timber().i("OnDone $result")

        // A callback that arrives with no request in flight only logs. The response is read before
        // the field is cleared, and clearing happens before any listener is notified, so a
        // listener can start the next request right away.
        posExchange?.let { posExchange ->
            val response = posExchange.GetResponse()
            this.posExchange = null

            timber().i("==>             Result : $result")
            timber().i("==> Executed operation : $currentOperation")
            timber().i("==>   Used terminal id : $terminalId")

            DualConnectorUtils.responseToLog(response, currentOperation)

            when (result) {
                PosExchange.Result.DONE -> {
                    // Only a DONE result reaches here, so connected depends only on whether a
                    // response object came back.
                    connected = response != null
                    terminalId = DualConnectorUtils.getNotNullStringFromResponse(response, SAParam.ID.SAF_TERMINAL_ID)
                    processDoneResponse(response)
                }

                // Transport and protocol failures are all reported as CONNECTION errors. The
                // destination subject depends on whether a connection check was running.
                PosExchange.Result.ERROR,
                PosExchange.Result.DEVICE_CONNECT_ERROR,
                PosExchange.Result.USB_DEVICE_NOT_FOUND,
                PosExchange.Result.BT_ADAPTER_NOT_FOUND,
                PosExchange.Result.BT_ADAPTER_DISABLED,
                PosExchange.Result.BT_NOT_PAIRED_DEVICES,
                PosExchange.Result.BT_DEVICE_NOT_FOUND,
                PosExchange.Result.SEND_ERROR,
                PosExchange.Result.READ_ERROR,
                PosExchange.Result.NAK_ERROR,
                PosExchange.Result.CRC_ERROR,
                PosExchange.Result.PACKET_ERROR -> {
                    if (currentOperation == Operation.CHECK_CONNECTION) {
                        notifyListenerAboutConnectionFail(PosTerminalError(PosTerminalErrorType.CONNECTION, "card_connection_lost"))
                    } else {
                        timber().i(result?.name)
                        notifyListenerAboutFail(PosTerminalError(PosTerminalErrorType.CONNECTION, "card_connection_lost"))
                    }
                }

                else -> {
                    // Result values not listed above, including null, are reported as UNKNOWN
                    // errors.
                    if (currentOperation == Operation.CHECK_CONNECTION) {
                        notifyListenerAboutConnectionFail(PosTerminalError(PosTerminalErrorType.UNKNOWN, PosTerminalErrorMessage.UNKNOWN.value))
                    } else {
                        timber().i(result?.name)
                        notifyListenerAboutFail(PosTerminalError(PosTerminalErrorType.UNKNOWN, PosTerminalErrorMessage.UNKNOWN.value))
                    }
                }
            }

        } ?: timber().i("==> PosExchange is null!")

        // Connection checks get their state from notifyListenerAboutConnectionSuccess or
        // notifyListenerAboutConnectionFail. Every other operation returns to READY here, whatever
        // the result.
        if (currentOperation != Operation.CHECK_CONNECTION) {
            currentTerminalState = TerminalState.READY
        }
    }

    /**
     * A DONE transport result only means that the exchange finished. The transaction status inside
     * the response decides success or failure.
     */
    private fun processDoneResponse(response: SAParam?) {
        timber().i("==> processDoneResponse $currentOperation")

        when (currentOperation) {
            Operation.PAYMENT,
            Operation.RECONCILIATION_OF_RESULTS,
            Operation.CANCEL_TODAY_OPERATION,
            Operation.REFUND,
            Operation.CANCEL_ON_ACCIDENT,
            Operation.CHECK_CONNECTION -> {
                // The status string from SAF_TRX_STATUS is mapped to an OperationResult by
                // OperationResult.get.
                val operationResultCode = DualConnectorUtils.getNotNullStringFromResponse(response, SAParam.ID.SAF_TRX_STATUS)
                processOperationResult(OperationResult.get(operationResultCode), response)
            }

            else -> timber().e("Unsupported operation type for DualConnectorTerminal")
        }
    }

    private fun processOperationResult(operationResult: OperationResult, response: SAParam?) {
        timber().i("==> processOperationResult ${operationResult.name}")

        // A connection check succeeds only when the status is APPROVED. Any other status counts as
        // a cancelled connection.
        if (currentOperation == Operation.CHECK_CONNECTION) {
            if (operationResult === OperationResult.APPROVED) {
                notifyListenerAboutConnectionSuccess()
            } else {
                notifyListenerAboutConnectionFail(PosTerminalError(PosTerminalErrorType.CANCELLED, "card_payment_canceled"))
            }
            return
        }

        when (operationResult) {
            OperationResult.APPROVED -> {
                // An APPROVED status with no response object emits nothing on transactionSubject.
                if (response != null) {
                    val posTerminalResponse = createPosTerminalResponse(response)
                    notifyListenerAboutSuccess(posTerminalResponse)
                }
            }

            OperationResult.DENIED,
            OperationResult.INTERRUPTED,
            OperationResult.NO_CONNECTION,
            OperationResult.UNDEFINED -> {
                // The additional response data from the terminal becomes the error message. When
                // that field is empty, the fixed text on the next line is used instead.
                val errorCode = DualConnectorUtils.getNotNullStringFromResponse(response, SAParam.ID.SAF_ADD_RESPONSE_DATA)
                val message = if (errorCode.isEmpty()) "card_payment_canceled" else errorCode
                notifyListenerAboutFail(PosTerminalError(PosTerminalErrorType.CANCELLED, message))
            }

            else -> timber().e("Unsupported operation result for DualConnectorTerminal")
        }
    }

    /**
     * Fills the pan and text fields of the response sent to listeners. The receipt text comes from
     * SAF_RECEIPT_DATA.
     */
    private fun createPosTerminalResponse(response: SAParam): PosTerminalResponse {
        val posTerminalResponse = PosTerminalResponse()
        val panCode = getPanCodeInReadableFormat(response)
        val text = DualConnectorUtils.getNotNullStringFromResponse(response, SAParam.ID.SAF_RECEIPT_DATA)
        posTerminalResponse.pan = panCode
        posTerminalResponse.text = text

        return posTerminalResponse
    }

    /**
     * Groups the first 16 characters in fours. For example, "1234567890123456" becomes "1234 5678
     * 9012 3456". Characters past the sixteenth are dropped, and a PAN shorter than 16 characters
     * is returned unchanged.
     */
    private fun getPanCodeInReadableFormat(response: SAParam?): String {
        var pan = DualConnectorUtils.getNotNullStringFromResponse(response, SAParam.ID.SAF_PAN)

        if (pan.length >= 16) {
            val range1 = pan.substring(0, 4)
            val range2 = pan.substring(4, 8)
            val range3 = pan.substring(8, 12)
            val range4 = pan.substring(12, 16)
            pan = "$range1 $range2 $range3 $range4"
        }

        return pan
    }

    private fun notifyListenerAboutSuccess(posTerminalResponse: PosTerminalResponse) {
        timber().i("notifyListenerAboutSuccess, text - ${posTerminalResponse.text}")
        transactionSubject.onNext(TerminalTransactionProgressItem.createSuccessItem(posTerminalResponse))
    }

    private fun notifyListenerAboutFail(posTerminalError: PosTerminalError) {
        timber().i("notifyListenerAboutFail, type - ${posTerminalError.type}, message - ${posTerminalError.message}")
        transactionSubject.onNext(TerminalTransactionProgressItem.createErrorItem(posTerminalError))
    }

    private fun notifyListenerAboutConnectionSuccess() {
        timber().i("notifyListenerAboutConnectionSuccess")
        // The success item carries an empty PosTerminalResponse, because a connection check has no
        // card data.
        connectionSubject.onNext(TerminalTransactionProgressItem.createSuccessItem(PosTerminalResponse()))
        currentTerminalState = TerminalState.READY
    }

    /**
     * Internal rather than private, so code in the same module can report a connection failure
     * too. It sets NOT_READY after emitting.
     */
    internal fun notifyListenerAboutConnectionFail(posTerminalError: PosTerminalError) {
        timber().i("notifyListenerAboutConnectionFail, type - ${posTerminalError.type}, message - ${posTerminalError.message}")
        connectionSubject.onNext(TerminalTransactionProgressItem.createErrorItem(posTerminalError))
        currentTerminalState = TerminalState.NOT_READY
    }

    companion object {

        /**
         * Passed as the RECEIVE_TIMEOUT parameter before every request.
         */
        private const val TIMEOUT = 60

        fun getInstance(
                context: Context,
                connectionType: IConnectionType,
                transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
                connectionSubject: PublishSubject<TerminalTransactionProgressItem>) : DualConnectorTerminal {
            return DualConnectorTerminal(context, connectionType, transactionSubject, connectionSubject)
        }

        /**
         * Bluetooth exchanges are addressed by device name.
         */
        private fun getPosExchangeInstanceForBluetooth(deviceName: String, param: SAParam, callBack: IAsynHandler): PosExchange {
            return PosExchange(deviceName, param, callBack)
        }

        /**
         * Wi-Fi exchanges are addressed by IP address and port.
         */
        private fun getPosExchangeInstanceForWiFi(ip: String, port: Int, param: SAParam, callBack: IAsynHandler): PosExchange {
            return PosExchange(ip, port, param, callBack)
        }

        /**
         * USB exchanges are built from the Context held by the UsbConnectionType, not from the
         * terminal's own context.
         */
        private fun getPosExchangeInstanceForUsb(context: Context, param: SAParam, callBack: IAsynHandler): PosExchange {
            return PosExchange(context, param, callBack)
        }
    }
}
