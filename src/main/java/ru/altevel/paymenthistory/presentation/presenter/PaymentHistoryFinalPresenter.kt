/*
 * Runs the last step of a refund or cancellation from payment history. `setData` stores the refund
 * inputs, then picks a path from the cancellation flag and the payment method. The card path
 * starts a terminal transaction whose events arrive through `terminalTransactionSubject`. A
 * terminal success then records the refund with the terminal's slip text. The cash-like paths
 * record the refund at once through the interactor, which runs on IO and reports on the main
 * thread. After a successful card refund, the flow closes five seconds later.
 */
package ru.altevel.paymenthistory.presentation.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.TerminalTransactionProgressType
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.model.transaction.PosTerminalResponse
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.mapper.FauErrorMapper
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryFinalView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

/**
 * Delay between a successful card refund and `closeFlow`, used only by `autoCloseFragment`.
 */
private const val AUTO_EXIT_FRAGMENT_TIME_MS = 5000L

@InjectViewState
@PaymentHistoryScope
class PaymentHistoryFinalPresenter @Inject constructor(
    private var interactor: PaymentHistoryInteractor,
    private var terminalManager: TerminalManager,
    private val resourceProvider: ResourceProvider,
    private val printerPreferencesHelper: PrinterPreferencesHelper
) : BasePresenter<IPaymentHistoryFinalView>() {

    /**
     * These `lateinit` fields are assigned only in `setData`, so any path that reads them before
     * that call throws `UninitializedPropertyAccessException`.
     */
    private lateinit var itemVM: PaymentHistoryItemVM
    private lateinit var cardSum: BigDecimal
    private lateinit var cashSum: BigDecimal
    private lateinit var selectedItems: ArrayList<OrderDetailItemVM>
    private lateinit var comment: String
    /**
     * Null when `setData` gets an empty string, so the receipt decision and the refund call treat
     * it as no contact.
     */
    private var emailOrPhone: String? = null
    private var isCancellation: Boolean = false

    /**
     * Must be called before any refund work, because every other method reads the fields set here.
     */
    fun setData(
        vm: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        selectedItems: List<OrderDetailItemVM>,
        isCancellation: Boolean,
        emailOrPhone: String
    ) {
        this.itemVM = vm
        this.cardSum = cardSum.setMoneyScale()
        this.cashSum = cashSum.setMoneyScale()
        this.comment = comment
        this.isCancellation = isCancellation
        // Copies into a new `ArrayList`, so later changes to the caller's list do not alter the
        // items sent with the refund.
        this.selectedItems = selectedItems.toCollection(arrayListOf())
        this.emailOrPhone = emailOrPhone.takeIf { it.isNotEmpty() }

        // A cancellation always goes through the terminal with `cardSum`, whatever the payment
        // method was.
        if (isCancellation) {
            viewState.setRefundCardProgressState(cardSum, false)
            startCancelTransaction()
        } else {
            when (itemVM.paymentMethod) {
                TransactionMethod.Cash -> {
                    viewState.setRefundCashProgressState(cashSum)
                    createRefundOperation(null, null)
                }
                TransactionMethod.Card -> {
                    viewState.setRefundCardProgressState(cardSum, true)
                    startRefundTransaction(cardSum)
                }
                TransactionMethod.Combo -> {
                    // Example: with `cardSum` 300.00 and `cashSum` 200.00, the terminal refunds
                    // 300.00, and the recorded operation carries both sums. With `cardSum` 0, only
                    // the cash path runs.
                    if (cardSum > BigDecimal.ZERO) {
                        viewState.setRefundCardProgressState(cardSum, true)
                        startRefundTransaction(cardSum)
                    } else {
                        viewState.setRefundCashProgressState(cashSum)
                        createRefundOperation(null, null)
                    }
                }
                // Operating-account and QR payments skip the terminal but show `cardSum` in the
                // cash progress state. Their success therefore shows the cash success state.
                TransactionMethod.OperatingAccount -> {
                    viewState.setRefundCashProgressState(cardSum)
                    createRefundOperation(null, null)
                }
                TransactionMethod.QrCode -> {
                    viewState.setRefundCashProgressState(cardSum)
                    createRefundOperation(null, null)
                }
                else -> {}
            }
        }
    }

    private fun startCancelTransaction() {
        subscribeToTerminalTransaction()
        terminalManager.startCancelTransaction(cardSum, itemVM.paymentTransactionId)
    }

    // A paper receipt is printed when configured, or when there is no e-mail/phone to send it to
    private fun needToPrintPaperReceipt(emailOrPhone: String?): Boolean {
        return printerPreferencesHelper.printRefundCheck || emailOrPhone.isNullOrEmpty()
    }

    /**
     * A null `readerType` marks a refund recorded without a terminal. It chooses between the cash
     * and card success and error states below, and `slip` is the terminal's receipt text.
     */
    private fun createRefundOperation(readerType: ReaderType?, slip: String?) {
        interactor.createRefundOperation(
            itemVM.id,
            selectedItems,
            cashSum,
            cardSum,
            comment,
            readerType,
            slip,
            emailOrPhone,
            needToPrintPaperReceipt(emailOrPhone)
        )
            .subscribeIOAndObserveMain()
            .subscribe({
                if (readerType == null) {
                    viewState.setRefundCashSuccessState()
                } else {
                    viewState.setRefundCardSuccessState()
                    autoCloseFragment()
                }
                SigmaAnalytics.historyMakeRefund()
            }, {
                timber().e(it)
                // `AlcoError` is mapped to a message pair. Only the first part is shown, and it
                // always goes to the cash error state, even for a card refund.
                if (it is AlcoError) {
                    val errorMsg = FauErrorMapper(resourceProvider).map(it)
                    viewState.setRefundCashErrorState(errorMsg?.first)
                } else {
                    if (readerType == null) {
                        viewState.setRefundCashErrorState()
                    } else {
                        onTransactionFailed()
                    }
                }
            })
            .untilDetach()
    }

    private fun autoCloseFragment() {
        // The timer counts on an IO thread and delivers on the main thread. Like the refund call,
        // it is registered with `untilDetach`.
        Observable.timer(AUTO_EXIT_FRAGMENT_TIME_MS, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                viewState.closeFlow()
            }
            .untilDetach()
    }

    private fun startRefundTransaction(amount: BigDecimal) {
        // `PayMe` is reported as a failure without contacting a terminal. `StandalonePos` goes
        // straight to success with no slip, and unlisted or absent types also fail.
        when (terminalManager.getPosTerminalType()) {
            ReaderType.PayMe -> {
                timber().i("==> startRefundTransaction %s", itemVM.paymentTransactionId)
                onTransactionFailed()
            }
            ReaderType.DualConnector,
            ReaderType.InjenicoTermial,
            ReaderType.InjenicoTermialMulipos,
            ReaderType.SberbankTerminal,
            ReaderType.SigmaPay,
            ReaderType.Castles,
            ReaderType.UcsTerminal,
            ReaderType.SkyPos -> {
                // Subscribing before the start call means no progress, success or fail event can
                // be emitted unobserved.
                subscribeToTerminalTransaction()
                terminalManager.startRefundTransaction(amount, itemVM.paymentTransactionId)
            }
            ReaderType.StandalonePos -> onTransactionSuccess(null)
            else -> {
                timber().i("==> Terminal not connected!")
                onTransactionFailed()
            }
        }
    }

    /**
     * Each call adds a new subscription, and it is registered with `untilDestroy` rather than
     * `untilDetach`.
     */
    private fun subscribeToTerminalTransaction() {
        // subscribed here (not later on an IO thread), before the transaction starts
        terminalManager.terminalTransactionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ transaction ->
                when (transaction.type) {
                    TerminalTransactionProgressType.PROGRESS -> {
                        viewState.showProgress(transaction.progressMessage, transaction.code)
                        timber().i("==> onTransactionProgress")
                    }
                    TerminalTransactionProgressType.SUCCESS -> onTransactionSuccess(transaction.response)
                    // The error message may be null, which reaches the view as no specific text.
                    TerminalTransactionProgressType.FAIL -> onTransactionFailed(transaction.error?.message)
                    else -> {}
                }
            }, {
                timber().e(it)
            })
            .untilDestroy()
    }

    private fun onTransactionSuccess(response: PosTerminalResponse?) {
        timber().i("==> onTransactionSuccess")
        // Records with the item's stored `readerType`, not the connected terminal type. A null
        // response, as from `StandalonePos`, gives a null slip.
        viewState.setRefundCardProgressState(cardSum, false)
        createRefundOperation(itemVM.readerType, response?.text)
    }

    /**
     * The default null lets callers that have no terminal error report a failure without a
     * message.
     */
    private fun onTransactionFailed(error: String? = null) {
        timber().i("==> onTransactionFailed")
        viewState.setRefundCardErrorState(error)
    }
}
