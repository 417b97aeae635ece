/*
 * Drives a QR-code refund screen. setData stores the refund details, shows the amount with a
 * progress state, then asks the QR payment use case to refund the card sum. When that succeeds,
 * the interactor records the refund operation and also decides whether a paper receipt is printed.
 * Print-out events that arrive while a view is attached either repeat that recording step or clear
 * the receipt queue. Failures from either step become an error state, and HTTP status codes map to
 * specific messages.
 */
package ru.altevel.paymenthistory.presentation.presenter

import androidx.annotation.StringRes
import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import retrofit2.HttpException
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider
import ru.altevel.base.domain.usecase.PrintOutEvent
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryQrCodeView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@PaymentHistoryScope
@InjectViewState
class PaymentHistoryQrCodePresenter @Inject constructor(
        var interactor: PaymentHistoryInteractor,
        val qrCodePaymentsUseCase: QrCodePaymentsUseCase,
        val printerPreferencesHelper: PrinterPreferencesHelper,
        val printOutSubjectProvider: IPrintOutSubjectProvider,
        val printReceiptDelegateClearQueue: IPrintReceiptDelegateClearQueue
) : BasePresenter<IPaymentHistoryQrCodeView>(){

    /**
     * These lateinit fields are assigned only in setData, so reading them earlier throws, for
     * example when a REPEAT print event arrives before any data is set.
     */
    private lateinit var selectedItems: ArrayList<OrderDetailItemVM>
    private lateinit var comment: String
    private lateinit var itemVM: PaymentHistoryItemVM
    private lateinit var cashSum: BigDecimal
    private lateinit var cardSum: BigDecimal
    private var isCancellation: Boolean = false
    private var emailOrPhone: String? = null

    override fun attachView(view: IPaymentHistoryQrCodeView?) {
        super.attachView(view)
        // The subscription is disposed on detach, so print-out clicks are handled only while a
        // view is attached.
        val disposable = printOutSubjectProvider.onPrintOutClickSubject().subscribe(this::printOut)
        untilDetach(disposable)
    }

    fun setData(vm: PaymentHistoryItemVM,
                cashSum: BigDecimal,
                cardSum: BigDecimal,
                comment: String,
                selectedItems: List<OrderDetailItemVM>,
                isCancellation: Boolean,
                emailOrPhone: String?) {
        itemVM = vm
        // Both sums are rescaled to money scale before they are sent. The setSum call below
        // formats the cardSum parameter, which shadows this field, rather than the rescaled value.
        this.cardSum = cardSum.setMoneyScale()
        this.cashSum = cashSum.setMoneyScale()
        this.comment = comment
        this.isCancellation = isCancellation
        // Copying the list keeps later changes to the caller's list out of the refund request.
        this.selectedItems = ArrayList(selectedItems)
        viewState.setSum(Money(cardSum).format())
        viewState.setProgressState()
        this.emailOrPhone = emailOrPhone
        // Starting the transaction last means every field read by the callbacks is already set.
        startTransaction()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    internal fun printOut(printOut: PrintOutEvent) {
        timber().i("QR_PAYMENT: printOut")
        when (printOut) {
            // REPEAT re-runs only the operation-recording step and does not request the QR refund
            // again. Any other event drops the pending receipts.
            PrintOutEvent.REPEAT -> createRefundOperation()
            else -> printReceiptDelegateClearQueue.clearReceiptQueue()
        }
    }

    private fun startTransaction() {
        // Only the card sum goes to the QR refund. The cash sum is passed only to the operation
        // record.
        val disposable = qrCodePaymentsUseCase.makeRefund(cardSum, itemVM.paymentTransactionId).subscribeIOAndObserveMain()
                .subscribe({
                    // The operation is recorded only after the QR refund completes successfully.
                    createRefundOperation()
                }, {
                    timber().e(it)
                    if (it is retrofit2.HttpException) {
                        // For example, a 404 response shows qr_pay_404_error with an empty title.
                        viewState.showErrorState("", getErrorDescription(it.code()))
                    } else {
                        viewState.showErrorState("", R.string.error)
                    }
                })
        // This request is tied to presenter destruction rather than view detach, so it continues
        // while the view is recreated.
        untilDestroy(disposable)
    }

    private fun createRefundOperation() {
        // Whether a paper receipt is needed is worked out when the request is built, from the
        // current setting and the contact given.
        val disposable = interactor
                .createRefundOperation(itemVM.id, selectedItems, cashSum, cardSum, comment, null, null, emailOrPhone, needToPrintPaperReceipt(emailOrPhone))
                .subscribeIOAndObserveMain()
                .subscribe({
                    viewState.setSuccessState()
                    SigmaAnalytics.historyMakeRefund()
                }, {
                    timber().e(it)
                    // A PrintException's message becomes the error title. HTTP failures are mapped
                    // by status code, and anything else shows the generic error.
                    when (it) {
                        is PrintException -> viewState.showErrorState(it.message!!, R.string.error)
                        is retrofit2.HttpException -> viewState.showErrorState("", getErrorDescription(it.code()))
                        else -> viewState.showErrorState("", R.string.error)
                    }
                })
        untilDestroy(disposable)
    }

    // A paper receipt is printed when the setting demands it or no e-mail/phone was given
    private fun needToPrintPaperReceipt(emailOrPhone: String?) = printerPreferencesHelper.printRefundCheck || emailOrPhone.isNullOrEmpty()

    @StringRes
    private fun getErrorDescription(code: Int) = when(code) {
        400 -> R.string.qr_pay_400_error
        // A 401 shares the 403 message. Codes not listed, such as 502, fall through to the
        // unknown-error text.
        401 -> R.string.qr_pay_403_error
        403 -> R.string.qr_pay_403_error
        404 -> R.string.qr_pay_404_error
        422 -> R.string.qr_pay_422_error
        429 -> R.string.qr_pay_429_error
        500 -> R.string.qr_pay_500_error
        else -> R.string.qr_pay_unknown_error
    }
}
