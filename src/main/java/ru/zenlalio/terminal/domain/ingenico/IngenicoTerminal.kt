/*
 * Drives a USB card terminal through the Arcus2 service and publishes outcomes on two Rx subjects.
 * connect checks USB permission, then starts and binds the service. Once bound, this object
 * registers as the service's transaction, printer, connection and USB listener, points the
 * configuration at the device with the given vendor and product ids, and schedules a connection
 * test. Payments, refunds, voids, close-day and menu commands all go through startTransaction,
 * which sets HAS_TRANSACTION. onTransactionFinished routes each result: successes and connection
 * failures of menu operations go to connectionSubject, and every other outcome goes to
 * transactionSubject.
 */
package ru.zenlalio.terminal.domain.ingenico

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import com.ingenico.pclservice.Fonts
import com.ru.ingenico.android.arcus2.Arcus2ServiceExtended
import com.ru.ingenico.android.arcus2.Configuration
import com.ru.ingenico.android.arcus2.OnConnectionStateListener
import com.ru.ingenico.android.arcus2.OnPrinterEventListener
import com.ru.ingenico.android.arcus2.OnTransactionStateListener
import com.ru.ingenico.android.arcus2.OnUsbTerminalEventListener
import com.ru.ingenico.android.arcus2.Operation
import com.ru.ingenico.android.arcus2.Protocol
import com.ru.ingenico.android.arcus2.ResponseCode
import com.ru.ingenico.android.arcus2.Transaction
import com.ru.ingenico.android.arcus2.UsbTerminal
import com.ru.ingenico.android.arcus2.log.Log
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.TimeUnit
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalState
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.zenlalio.terminal.domain.model.transaction.PosTransactionType
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalError
import ru.zenlalio.terminal.domain.model.transaction.error.PosTerminalErrorType
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber

private const val ARCUS_PORT = 9301

/**
 * Timeout handed to the Arcus2 configuration, in milliseconds, so 60 seconds.
 */
private const val TERMINAL_TIMEOUT = 60_000L

/**
 * Used by the connection test in onServiceConnected. retry(2) allows three runs, and each
 * resubscription restarts the 3-second timer, so the last check happens about 9 seconds after
 * binding.
 */
private const val CONNECTION_TEST_DELAY = 3L
private const val CONNECTION_TEST_ATTEMPTS = 2L

/**
 * vendorId and productId select which attached USB terminal the service configuration is pointed
 * at, and deviceId is passed to the USB permission check. transactionSubject receives transaction
 * progress, success and error items, while connectionSubject receives connection and menu-command
 * outcomes.
 */
class IngenicoTerminal(
    private val appContext: Context,
    private val vendorId: Int,
    private val productId: Int,
    private val transactionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val connectionSubject: PublishSubject<TerminalTransactionProgressItem>,
    private val usbHelper: UsbHelper,
    private val deviceId: String
) : Terminal(),
    ServiceConnection,
    OnTransactionStateListener,
    OnPrinterEventListener,
    OnConnectionStateListener,
    OnUsbTerminalEventListener {

    init {
        timber().i("init")
        // Each construction installs a new IngenicoTimberLogger on the library's Log class,
        // routing the library's own log output into Timber.
        Log.setLogger(IngenicoTimberLogger())
    }

    /**
     * All amounts are sent in roubles, and the Currency instance is created on first use.
     */
    private val currency by lazy {
        Currency.getInstance("RUB")
    }

    /**
     * Set when the service binder arrives and cleared in onServiceDisconnected.
     */
    private var isConnected = false
    /**
     * NOT_READY until a connection or transaction outcome sets READY, and HAS_TRANSACTION from the
     * moment a request is sent. A failed connection and disconnect both return it to NOT_READY.
     */
    private var currentTerminalState = TerminalState.NOT_READY
    /**
     * Last success that was emitted; onTransactionSuccess compares each new success with it to
     * drop repeated reports.
     */
    private var previousPosTerminalResponse: PosTerminalResponse? = null
    /**
     * Receipt lines from the printer callbacks, cleared at each receipt start. Only the first line
     * becomes the response text.
     */
    private val slip = mutableListOf<String>()
    /**
     * Non-null only between a successful bind and onServiceDisconnected or disconnect. Every call
     * through it is null-safe, so a request made while unbound is reported as a failure instead of
     * throwing.
     */
    private var arcusService: Arcus2ServiceExtended? = null
    /**
     * Kept as a builder so the device address can be added in onServiceConnected once the matching
     * USB terminal is known.
     */
    private val arcusConfig = Configuration.Builder()
        .arcus2SoftwareFamily(0)
        .arcus2SoftwareEdition("NewWay")
        .arcus2Port(ARCUS_PORT)
        .arcus2Timeout(TERMINAL_TIMEOUT, TimeUnit.MILLISECONDS)
        .requestUsbPermissionOnAttach(true)

    /**
     * Held so disconnect can cancel a permission check still in flight.
     */
    private var checkUsbConnectionDisposable: Disposable? = null
    /**
     * Maps UI commands to Arcus operations. Its keys form the supported command list, and its
     * values mark the operations whose success or connection failure is reported on
     * connectionSubject.
     */
    private val menuCommands = hashMapOf(
        TerminalMenuCommand.CHECK_CONNECTION to Operation.HOST_CONNECTION_TEST,
        TerminalMenuCommand.SHOW_SERVICE_MENU to Operation.ADMINISTRATIVE_MENU,
        TerminalMenuCommand.DEVICE_ACTIVATION to Operation.DEVICE_ACTIVATION
    )

    /**
     * Starts the connection sequence: permission check, then service start and bind. The outcome
     * arrives later on connectionSubject, as a success from onConnected or as a failure.
     */
    override fun connect(login: String, password: String) {
        timber().i("connect")
        super.connect(login, password)
        // The permission check runs on IO and its result is handled on the main thread. An error
        // here is logged and emitted as a connection failure.
        checkUsbConnectionDisposable = usbHelper.checkUsbPermission(deviceId)
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
            .subscribe({
                timber().i("checkUsbPermission - $it")
                // Only a granted permission starts the service; a refusal is reported as a
                // connection failure.
                if (it) {
                    startService()
                } else {
                    onConnectionFailed(PosTerminalError(PosTerminalErrorType.CONNECTION, "USB permission denied by user"))
                }
            }, {
                timber().e(it)
                // A throwable without a message yields an error with an empty message.
                onConnectionFailed(PosTerminalError(PosTerminalErrorType.CONNECTION, it.message ?: ""))
            })
    }

    private fun startService() {
        timber().i("startService")
        // Starting the service as well as binding keeps it running after unbind until stopSelf is
        // called in disconnect.
        val intent = Intent(appContext, Arcus2ServiceExtended::class.java)
        intent.putExtra("configuration", arcusConfig.build() as Parcelable)
        appContext.startService(intent)
        appContext.bindService(
            intent,
            this,
            Context.BIND_ABOVE_CLIENT
        )
    }

    /**
     * Unbinds, stops the service and resets the state to NOT_READY.
     */
    override fun disconnect() {
        timber().i("disconnect")
        super.disconnect()
        // unbindService throws IllegalArgumentException when this connection is not bound, for
        // example when disconnect runs before connect or runs twice, so it is caught and logged.
        try {
            appContext.unbindService(this)
        } catch (e: IllegalArgumentException) {
            timber().e(e)
        }

        // onServiceDisconnected is not called for an unbind made by the client, so the reference
        // is cleared here directly.
        arcusService?.stopSelf()
        arcusService = null

        currentTerminalState = TerminalState.NOT_READY
        checkUsbConnectionDisposable?.dispose()
    }

    // region ArcusSerivce
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Runs once the bind succeeds; the object must be registered as a listener here for any
        // transaction, printer or connection callbacks to arrive.
        timber().i("serviceConnected")
        isConnected = true
        (service as? Arcus2ServiceExtended.Arcus2ExtendedBinder)?.let {
            // Only the extended Arcus2 binder is used; any other binder leaves arcusService null
            // and no connection test is scheduled.
            arcusService = it.service
            arcusService?.addOnTransactionStateListener(this)
            arcusService?.addOnPrinterEventListener(this)
            arcusService?.addOnConnectionStateListener(this)
            arcusService?.addOnUsbTerminalEventListener(this)
            // Picks the first attached USB terminal whose vendor and product ids match the
            // constructor values. When none matches, the configuration the service was started
            // with is kept.
            val address = arcusService?.usbTerminals?.firstOrNull { terminal ->
                terminal.usbDevice.vendorId == vendorId && terminal.usbDevice.productId == productId
            }?.address
            timber().i("IngenicoTerminal: connectTerminal with address ${address ?: ""}")
            if (address != null) {
                arcusService?.configuration = arcusConfig.deviceAddress(address).build()
            }
            // Checks the terminal connection after 3 seconds, up to 3 attempts in total
            Completable.timer(CONNECTION_TEST_DELAY, TimeUnit.SECONDS, Schedulers.io())
                .doOnComplete {
                    // Throwing turns a failed check into an error, so retry resubscribes. A
                    // passing check emits nothing here, because a connection success comes from
                    // onConnected.
                    if (!isConnected()) {
                        throw Exception()
                    }
                }
                .retry(CONNECTION_TEST_ATTEMPTS)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                    // Reached only after every attempt has failed. This runs on an IO thread, so
                    // connectionSubject emits the failure from that thread.
                    timber().i("connection test failed")
                    onConnectionFailed()
                })
        }
    }

    /**
     * Called when the bound service goes away. It unregisters every listener and clears the
     * reference, so later requests fail through the null checks.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        timber().i("serviceDisconnected")
        arcusService?.removeOnTransactionStateListener(this)
        arcusService?.removeOnPrinterEventListener(this)
        arcusService?.removeOnConnectionStateListener(this)
        arcusService?.removeOnUsbTerminalEventListener(this)
        isConnected = false
        arcusService = null
    }

    override fun onTransactionStarted() {
        timber().i("onTransactionStarted")
        // Progress items go to transactionSubject even when the running operation is a menu
        // command.
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createProgressItem("Started")
        )
    }

    override fun onTransactionStatusChanged(status: String) {
        timber().i("onTransactionStatusChanged")
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createProgressItem(status)
        )
    }

    /**
     * Message keys emitted here match those TerminalErrorMapper recognizes. Every branch except
     * PIN_ENTRY_REQUIRED ends in an emit that moves the state out of HAS_TRANSACTION.
     */
    override fun onTransactionFinished(transaction: Transaction) {
        timber().i("onTransactionFinished, operation = ${transaction.operation} status ${transaction.responseCode}")
        // Checked before the response code, so a purchase reported as SUCCESS without an
        // authorization code or reference becomes a payment error.
        if (isTransactionIncorrect(transaction)) {
            onTransactionFailed(PosTerminalError(PosTerminalErrorType.TRANSACTION, "card_payment_error"))
            return
        }
        when (transaction.responseCode) {
            ResponseCode.SUCCESS -> {
                // Menu operations produce no receipt response; their success is reported as a
                // connection success with a default response.
                if (menuCommands.containsValue(transaction.operation)) {
                    onConnectionSuccess()
                } else {
                    // slip holds whatever receipt lines the printer callbacks have collected since
                    // the last receipt start.
                    onTransactionSuccess(transactionToResponse(transaction, slip))
                }
            }

            ResponseCode.ERROR -> {
                onTransactionFailed(
                    PosTerminalError(PosTerminalErrorType.TRANSACTION, "card_payment_error")
                )
            }

            // A decline uses the same key and CANCELLED type as a cancelled data input.
            ResponseCode.DECLINE -> {
                onTransactionFailed(
                    PosTerminalError(PosTerminalErrorType.CANCELLED, "card_payment_canceled")
                )
            }

            ResponseCode.CARD_NOT_SUPPORTED -> {
                onTransactionFailed(
                    PosTerminalError(PosTerminalErrorType.TRANSACTION, "card_not_supported")
                )
            }

            ResponseCode.CONNECTION_ERROR,
            ResponseCode.CONNECTION_INTERRUPTED,
            ResponseCode.CONNECTION_TIMEOUT -> {
                // For a menu operation a lost connection sets NOT_READY. For any other operation
                // it is a transaction error, and the state returns to READY.
                if (menuCommands.containsValue(transaction.operation)) {
                    onConnectionFailed()
                } else {
                    onTransactionFailed(
                        PosTerminalError(PosTerminalErrorType.CONNECTION, "card_connection_lost")
                    )
                }
            }

            ResponseCode.DATA_INPUT_CANCELLED -> {
                onTransactionFailed(
                    PosTerminalError(PosTerminalErrorType.CANCELLED, "card_payment_canceled")
                )
            }

            // Nothing is emitted for this code, and the state stays HAS_TRANSACTION.
            ResponseCode.PIN_ENTRY_REQUIRED -> {
            }

            else -> {
                // Any response code not listed above is reported as an unknown error.
                onTransactionFailed(
                    PosTerminalError(PosTerminalErrorType.UNKNOWN, "card_payment_error")
                )
            }
        }
    }

    /**
     * True only for a successful PURCHASE whose authorization code and transaction reference are
     * both null or empty. Example: SUCCESS with both null gives true, while a non-empty
     * authorization code alone gives false. Refunds and voids are never caught by this check.
     */
    private fun isTransactionIncorrect(transaction: Transaction): Boolean {
        return transaction.operation == Operation.PURCHASE &&
            transaction.responseCode == ResponseCode.SUCCESS &&
            transaction.authorizationCode.isNullOrEmpty() &&
            transaction.transactionReference.isNullOrEmpty()
    }

    override fun onTransactionInterrupted() {
        // Only logged; no item is emitted and the state does not change.
        timber().i("onTransactionInterrupted")
    }

    override fun onPrintRawText(
        data: ByteArray,
        nt: Byte,
        font: Fonts?,
        alignment: OnPrinterEventListener.Alignment?,
        hsf: OnPrinterEventListener.ScaleFactor?,
        vsf: OnPrinterEventListener.ScaleFactor?,
        emphasized: Boolean,
        underline: Boolean
    ) {
        // Raw byte output is only logged and never reaches slip.
        timber().d("onPrintRawText")
    }

    override fun onFeedPaper(lines: Int) {
        timber().d("onFeedPaper")
    }

    override fun onStartReceipt(receiptType: Int): Int {
        timber().d("onStartReceipt")
        // Clearing here keeps lines from an earlier receipt out of the next response. The method
        // returns 0 to the library.
        slip.clear()
        return 0
    }

    override fun onPrintImage(image: Bitmap?, alignment: OnPrinterEventListener.Alignment?) {
        timber().d("onPrintImage")
    }

    override fun onPrintText(text: String) {
        timber().d("onPrintText $text")
        // Plain text lines are appended in print order.
        slip.add(text)
    }

    override fun onPrintText(
        data: String,
        font: Fonts?,
        alignment: OnPrinterEventListener.Alignment?,
        hsf: OnPrinterEventListener.ScaleFactor?,
        vsf: OnPrinterEventListener.ScaleFactor?,
        underline: Boolean,
        inverse: Boolean
    ) {
        timber().d("onPrintTextComplex $data")
        // Only the string is kept; font, alignment, scaling and style flags are dropped.
        slip.add(data)
    }

    override fun onSignatureTimeoutExpired() {
        timber().d("onSignatureTimeoutExpired")
    }

    override fun onCutPaper() {
        timber().d("onCutPaper")
    }

    override fun onAddSignature() {
        timber().d("onAddSignature")
    }

    override fun onEndReceipt() {
        timber().d("onEndReceipt")
    }

    override fun onSignatureCapture(width: Int, height: Int, font: Fonts?, x: Int, y: Int) {
        timber().d("onSignatureCapture")
    }

    // endregion

    // region Terminal

    override fun startPaymentTransaction(amount: BigDecimal) {
        timber().i("IngenicoTerminal: startPaymentTransaction")
        // amount.toString() keeps BigDecimal's scale, so 150.5 is sent as "150.5" and 150.50 as
        // "150.50".
        val transaction = Transaction().apply {
            operation = Operation.PURCHASE
            setAmount(amount.toString())
            setCurrency(this@IngenicoTerminal.currency)
        }
        startTransaction(transaction)
    }

    override fun startRefundTransaction(amount: BigDecimal, rrnCode: String?) {
        timber().i("IngenicoTerminal: startRefundTransaction")
        // rrnCode identifies the earlier transaction and is passed to the library even when null.
        val transaction = Transaction().apply {
            operation = Operation.REFUND
            setAmount(amount.toString())
            setCurrency(this@IngenicoTerminal.currency)
            setTransactionReference(rrnCode)
        }
        startTransaction(transaction)
    }

    override fun startCancelTransaction(amount: BigDecimal, rrnCode: String?) {
        timber().i("IngenicoTerminal: startCancelTransaction")
        // Same fields as a refund, but with the VOID operation.
        val transaction = Transaction().apply {
            operation = Operation.VOID
            setAmount(amount.toString())
            setCurrency(this@IngenicoTerminal.currency)
            setTransactionReference(rrnCode)
        }
        startTransaction(transaction)
    }

    override fun startCloseShiftTransaction(openTime: Long, closeTime: Long) {
        timber().i("IngenicoTerminal: startCloseShiftTransaction")
        // Close-day carries no amount, currency or reference; only the operation is set, and the
        // time arguments do not reach the transaction.
        val transaction = Transaction().apply {
            operation = Operation.CLOSE_DAY
        }
        startTransaction(transaction)
    }

    override fun getType(): ReaderType {
        val type = ReaderType.InjenicoTermial
        timber().i("readerType - $type")
        return type
    }

    override fun isConnected(): Boolean {
        // Reads the service's terminal flag, so it is false while no service is bound.
        val connected = arcusService?.isTerminalConnected == true
        timber().i("isConnected - $connected")
        return connected
    }

    override fun getTerminalState(): TerminalState {
        val terminalState = currentTerminalState
        timber().i("getTerminalState - $terminalState")
        return terminalState
    }

    override fun getSupportedMenuCommands(): List<TerminalMenuCommand> {
        // The order follows HashMap iteration, not the order in which the entries were declared.
        return menuCommands.keys.toList()
    }

    override fun executeMenuCommand(command: TerminalMenuCommand) {
        // Commands without a case here are ignored.
        when (command) {
            TerminalMenuCommand.CHECK_CONNECTION -> checkConnection()
            TerminalMenuCommand.SHOW_SERVICE_MENU -> showServiceMenu()
            TerminalMenuCommand.DEVICE_ACTIVATION -> startDeviceActivation()
            else -> {
                // Do nothing.
            }
        }
    }

    override fun needToProcessLibraryPermission() = true

    private fun startTransaction(transaction: Transaction): Boolean {
        timber().i("startTransaction")
        // The state is switched before the request is sent. When no service is bound or the
        // service refuses the request, an error is emitted and the call returns false.
        currentTerminalState = TerminalState.HAS_TRANSACTION
        if (arcusService?.doTransaction(transaction) == true) {
            return true
        }
        // A refused menu operation sets NOT_READY through onConnectionFailed. A refused
        // payment-type operation is a transaction error and leaves the state READY.
        if (menuCommands.containsValue(transaction.operation)) {
            onConnectionFailed()
        } else {
            onTransactionFailed(
                PosTerminalError(PosTerminalErrorType.CONNECTION, "card_connection_lost")
            )
        }
        return false
    }

    /**
     * When the library gives no reference, the RRN is taken from the first receipt line as the
     * digits directly after "RRN:". Example: "RRN:123456789012 X" yields "123456789012", while
     * "RRN: 123" yields null because of the space. With no receipt lines, both text and reference
     * can be null.
     */
    private fun transactionToResponse(transaction: Transaction, receipt: List<String>): PosTerminalResponse {
        var rrnCode = transaction.transactionReference
        val document = receipt.firstOrNull()
        if (rrnCode.isNullOrEmpty()) {
            timber().i("transactionReference.isNullOrEmpty() : ")
            timber().i(transaction.toString())
            rrnCode = "(?<=RRN:)\\d+".toRegex().find(document.orEmpty())?.value
            timber().i("find rrn = $rrnCode")
        }

        return PosTerminalResponse(
            type = when (transaction.operation) {
                Operation.REFUND -> PosTransactionType.REFUND
                Operation.VOID -> PosTransactionType.VOID
                Operation.CLOSE_DAY -> PosTransactionType.CLOSE_DAY
                else -> PosTransactionType.PAYMENT
            },
            transactionReference = rrnCode,
            text = document
        ).also { timber().i("transactionToResponse : $it") }
    }

    private fun onTransactionSuccess(posTerminalResponse: PosTerminalResponse) {
        timber().i("onTransactionSuccess, pid=${Process.myPid()}")
        timber().i("onTransactionSuccess, text=${posTerminalResponse.text} receiptTextIsNotSame=${receiptTextIsNotSame(posTerminalResponse)}")
        timber().i("onTransactionSuccess, ref=${posTerminalResponse.transactionReference} prev=${previousPosTerminalResponse?.transactionReference}")
        // A success is dropped when it repeats the previous one by the same non-null reference and
        // the same type. Example: two SUCCESS callbacks for a purchase with reference "42" emit
        // once, while a refund with reference "42" after a payment with "42" is still emitted. A
        // dropped duplicate leaves the state unchanged.
        if (posTerminalResponse.transactionReference != null &&
            posTerminalResponse.transactionReference == previousPosTerminalResponse?.transactionReference &&
            posTerminalResponse.type == previousPosTerminalResponse?.type
        ) {
            timber().i("type & rrn same - skip: $posTerminalResponse")
            return
        }

        // Null text never matches, so responses without a receipt are compared only by reference.
        if (posTerminalResponse.text != null && posTerminalResponse.text == previousPosTerminalResponse?.text) {
            timber().i("slip text same, skip")
            return
        }
        // Stored only for emitted successes, so a skipped duplicate never replaces the comparison
        // base.
        previousPosTerminalResponse = posTerminalResponse
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(posTerminalResponse)
        )
        currentTerminalState = TerminalState.READY
    }

    private fun receiptTextIsNotSame(posTerminalResponse: PosTerminalResponse): Boolean {
        // Used only in the log line of onTransactionSuccess; it does not affect the skip decision.
        return previousPosTerminalResponse?.text != posTerminalResponse.text
    }

    private fun onTransactionFailed(error: PosTerminalError) {
        timber().i("onTransactionFailed, type - ${error.type}, message - ${error.message}")
        transactionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(error)
        )
        // A failed transaction leaves the terminal READY, unlike a failed connection.
        currentTerminalState = TerminalState.READY
    }

    private fun onConnectionSuccess(posTerminalResponse: PosTerminalResponse = PosTerminalResponse()) {
        timber().i("onConnectionSuccess, text - ${posTerminalResponse.text}")
        // Called without an argument from onConnected and from menu-command success, so both emit
        // a default response.
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createSuccessItem(posTerminalResponse)
        )
        currentTerminalState = TerminalState.READY
    }

    /**
     * The default error is a CONNECTION error with an empty message.
     */
    private fun onConnectionFailed(error: PosTerminalError = PosTerminalError(PosTerminalErrorType.CONNECTION, "")) {
        timber().i("onConnectionFailed, type - ${error.type}, message - ${error.message}")
        connectionSubject.onNext(
            TerminalTransactionProgressItem.createErrorItem(error)
        )
        // NOT_READY persists until a later connection or transaction outcome sets READY.
        currentTerminalState = TerminalState.NOT_READY
    }
    // endregion

    private fun checkConnection() {
        timber().i("IngenicoTerminal: checkConnection")
        val operation = Transaction().apply {
            // HOST_CONNECTION_TEST is a menuCommands value, so its success goes to
            // connectionSubject.
            this.operation = Operation.HOST_CONNECTION_TEST
        }
        startTransaction(operation)
    }

    private fun showServiceMenu() {
        timber().i("IngenicoTerminal: showServiceMenu")
        val transaction = Transaction().apply {
            // ADMINISTRATIVE_MENU is a menuCommands value, so its success goes to
            // connectionSubject.
            this.operation = Operation.ADMINISTRATIVE_MENU
        }
        startTransaction(transaction)
    }

    private fun startDeviceActivation() {
        timber().i("IngenicoTerminal: startDeviceActivation")
        val transaction = Transaction().apply {
            // DEVICE_ACTIVATION is a menuCommands value, so its success goes to connectionSubject.
            this.operation = Operation.DEVICE_ACTIVATION
        }
        startTransaction(transaction)
    }

    // region UserEventListeners

    override fun onConnected(protocol: Protocol) {
        timber().i("IngenicoTerminal: onConnected")
        // This is where connect completes successfully; the timed test in onServiceConnected
        // reports only failure.
        onConnectionSuccess()
    }

    override fun onDisconnected(protocol: Protocol) {
        // Only logged; the state is not changed here.
        timber().i("IngenicoTerminal: onDisconnected")
    }

    override fun onUsbTerminalPermissionNotGranted(terminal: UsbTerminal) {
        timber().i("IngenicoTerminal: onUsbTerminalPermissionNotGranted, %s", terminal.usbDevice.deviceName)
        // Reported with the same message as a permission refused in connect.
        onConnectionFailed(PosTerminalError(PosTerminalErrorType.CONNECTION, "USB permission denied by user"))
    }

    override fun onUsbTerminalDetached(terminal: UsbTerminal) {
        // Only logged; the state and the service binding are not changed.
        timber().i("IngenicoTerminal: onUsbTerminalDetached")
    }

    override fun onUsbTerminalAttached(terminal: UsbTerminal) {
        // Only logged; reattaching does not by itself reconfigure the device address.
        timber().i("IngenicoTerminal: onUsbTerminalAttached")
    }
    // endregion
}
