/*
 * Drives a screen that records a cash pay-in or an encashment. On first attach it shows a zero
 * sum, connects a SumInputHelper whose listener feeds updateInputSum, and loads the default
 * payment script off the main thread, based on whether the active printer is fiscalized. The view
 * sets the mode and the register cash through setType and setCash, and forwards keypad presses.
 * proceedWithOperation then checks the shared sum, script and mode before calling the operations
 * manager.
 */
package ru.zenlalio.operations.presentation.presenters

import io.reactivex.Completable
import moxy.InjectViewState
import ru.zenlalio.operations.R
import ru.zenlalio.operations.domain.manager.IOperationsManager
import ru.zenlalio.operations.presentation.contracts.IOperationsIncomeOutcomeView
import ru.zenlalio.shift.domain.model.IPaymentScript
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.IFiscalManager
import java.math.BigDecimal
import javax.inject.Inject

@InjectViewState
class OperationsIncomeOutcomePresenter @Inject constructor(
    private val fiscalManager: IFiscalManager,
    private val operationsManager: IOperationsManager
) : BasePresenter<IOperationsIncomeOutcomeView>() {

    /**
     * Created in onFirstViewAttach, so a keypad call before the first attach would hit an
     * uninitialized property.
     */
    private lateinit var pinPadInputHelper: SumInputHelper

    /**
     * Stays null until the background load finishes, and proceedWithOperation reports failure
     * while it is null.
     */
    private var paymentScript: IPaymentScript? = null
    private var isIncome = true
    /**
     * Compared against the entered sum only for encashment; pay-ins are not limited by it.
     */
    private var currentCashregisterCash = BigDecimal.ZERO
    private var cashInputSum = BigDecimal.ZERO

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs before the helper exists, so the view shows the zero amount at once.
        updateInputSum(cashInputSum)

        pinPadInputHelper = SumInputHelper.createStandardInstance().apply {
            setInputListener { decimal, _ -> updateInputSum(decimal) }
        }

        // Errors while loading the payment script are ignored
        Completable
                .fromAction {
                    // Runs on the IO scheduler, so the fiscal and operations managers are queried
                    // off the main thread.
                    initPaymentScript()
                }
                .subscribeIOAndObserveMain()
                .subscribe({}, {})
                .untilDestroy()
    }

    fun setType(isIncome: Boolean) {
        this@OperationsIncomeOutcomePresenter.isIncome = isIncome

        if (isIncome) {
            viewState.setIncomeMode()
        } else {
            viewState.setOutcomeMode()
        }
    }

    fun setCash(cash: BigDecimal) {
        currentCashregisterCash = cash
        viewState.setCurrentCash(currentCashregisterCash)
    }

    // type: 0 - number, 1 - dot, 2 - erase
    fun performPinPadStateButtonClick(type: Int, value: Int) {
        // Unknown type codes do nothing, and value is used only for number presses.
        when (type) {
            0 -> pinPadInputHelper.numberPressed(value)
            1 -> pinPadInputHelper.dotPressed()
            2 -> pinPadInputHelper.erasePressed()
            else -> {
            }
        }
    }

    private fun initPaymentScript() {
        val isPrinterFiscalized = fiscalManager.isActivePrinterFiscalized()
        paymentScript = operationsManager.getDefaultScript(isPrinterFiscalized)
    }

    fun proceedWithOperation(comment: String) {
        // Branch order matters. A zero or negative sum is rejected first, and the income branch
        // comes before the balance check. With 100 in the register, an entry of 150 goes through
        // as a pay-in but is rejected as an encashment.
        when {
            cashInputSum <= BigDecimal.ZERO -> viewState.showToast(R.string.enter_income_sum, ToastType.ERROR)
            paymentScript == null -> viewState.showToast(R.string.operation_failed, ToastType.ERROR)
            isIncome -> operationsManager
                    .addPayingInOperation(cashInputSum, comment, paymentScript!!.id, paymentScript!!.fiscalRecords!!)
                    .subscribeIOAndObserveMain()
                    .doAfterTerminate { viewState.hideLoadingIndicator() }
                    .subscribe({ viewState.showToast(R.string.payment_success, ToastType.SUCCESS); viewState.dismiss() }, { viewState.showToast(R.string.operation_failed, ToastType.ERROR); timber().e(it) })
                    .untilDestroy()
            cashInputSum > currentCashregisterCash -> viewState.showToast(R.string.amount_exceeds_actual_balance, ToastType.ERROR)
            !isIncome -> operationsManager
                    .addEncashmentOperation(cashInputSum, comment, paymentScript!!.id, paymentScript!!.fiscalRecords!!, false)
                    .subscribeIOAndObserveMain()
                    .doAfterTerminate { viewState.hideLoadingIndicator() }
                    .subscribe({ viewState.showToast(R.string.encashment_success, ToastType.SUCCESS); viewState.dismiss() }, { viewState.showToast(R.string.operation_failed, ToastType.ERROR); timber().e(it) })
                    .untilDestroy()
        }
    }

    private fun updateInputSum(value: BigDecimal?) {
        // A null from the helper is stored as zero, so the zero-sum check in proceedWithOperation
        // still rejects it.
        cashInputSum = value ?: BigDecimal.ZERO
        viewState.setBigText(Money.createOrZero(value).format(true, true))
    }
}
