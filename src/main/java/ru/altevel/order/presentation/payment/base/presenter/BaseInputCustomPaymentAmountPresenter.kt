/*
 * Base presenter for entering a custom payment amount on a calculator keypad. On first view attach
 * it loads the total for orderItem from the subclass's interactor and shows it. Only then does it
 * start turning key events into a validated input string capped by that total. Key presses pass
 * through a subject one at a time into displayInput and go to the view along with the apply button
 * state, and onAccept sends the current input to the interactor and closes the screen on success.
 */
package ru.altevel.order.presentation.payment.base.presenter

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.utils.CalculatorEvent
import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.usecase.ICustomPaymentInteractor
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView

import timber.log.Timber

abstract class BaseInputCustomPaymentAmountPresenter<V : IInputCustomPaymentAmountView>
(
    private val validator: ICalculatorInputValidator
) :
    BasePresenter<V>() {

    /**
     * Must be assigned before the first view attaches, since initSubscribes reads it then.
     */
    lateinit var orderItem: IOrderItem
    /**
     * A hot subject: key events sent before the total has loaded have no subscriber and are
     * dropped. The Int is the digit, or -1 when unused.
     */
    private val inputSubject: PublishSubject<Pair<CalculatorEvent, Int>> = PublishSubject.create()
    /**
     * Current calculator text; each validator result replaces it, and the next key is validated
     * against it.
     */
    var displayInput: String = "0"

    fun onDigitInput(digit: Int) {
        inputSubject.onNext(CalculatorEvent.DIGIT to digit)
    }

    fun onCommaInput() {
        inputSubject.onNext(CalculatorEvent.COMMA to -1)
    }

    fun onDeleteInput() {
        inputSubject.onNext(CalculatorEvent.BACK to -1)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initSubscribes()

        viewState.setApplyEnable(getEnableCondition(displayInput))
    }

    /**
     * Uses the orderItem argument rather than the field; progress turns on at subscription and off
     * after success or failure alike.
     */
    fun onAccept(orderItem: IOrderItem, isPrepayment: Boolean = false) {
        getCurrentInteractor().accept(Money.create(displayInput), orderItem, isPrepayment)
            .compose(RxSchedulersTransformer.getIOToMainTransformerCompletable())
            .doOnSubscribe { setViewProgress(true) }
            .doAfterTerminate { setViewProgress(false) }
            .subscribe({
                Timber.tag(this::class.java.simpleName).d("close")
                viewState.close()
            }, { handleError(it) }).untilDestroy()
    }

    /** подписка на событие нажатия на калькуляторе */
    private fun subscribeToCalculatorEvents(limit: BigDecimal) {
        // concatMap handles keys strictly in order, so each validation sees the text left by the
        // previous one.
        inputSubject
            .concatMap {
                when (it.first) {
                    CalculatorEvent.DIGIT -> validator.onDigitClick(displayInput, it.second, limit, true)
                    CalculatorEvent.COMMA -> validator.onCommaClick(displayInput)
                    CalculatorEvent.BACK -> validator.onBackClick(displayInput)
                }
            }
            .doOnNext { displayInput = it }
            .compose(RxSchedulersTransformer.getIOToMainTransformer())
            .subscribe({
                viewState.setAmountToPaid(it)
                viewState.setApplyEnable(getEnableCondition(it))
            }, {
                handleError(it)

                // An error ends this chain, so the calculator is resubscribed with the same limit;
                // the failing key press is lost.
                subscribeToCalculatorEvents(limit)
            }).untilDestroy()
    }

    /** отображение прогресса */
    private fun setViewProgress(progress: Boolean) {
        Timber.tag(this::class.java.simpleName).d("set progress $progress")
        viewState.setProgress(progress)
    }

    /** обработка ошибок */
    private fun handleError(error: Throwable) {
        Timber.tag(this::class.java.simpleName).e(error)
        viewState.showError(error.message)
    }

    /** инициализация подписок */
    private fun initSubscribes() {
        val calculation = getCurrentInteractor().getTotalAmount(orderItem)
            .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())

        calculation
            .subscribe({
                Timber.tag(this::class.java.simpleName).d("payment price $it")

                // первый параметр форматирования остаётся по умолчанию
                viewState.setAmountPurchase(Money.create(it).format(showCents = true))

                subscribeToCalculatorEvents(it)
            }, { handleError(it)
                // Without a total there is no limit for the calculator, so the screen is closed
                // after the error.
                viewState.close()
            }).untilDestroy()
    }

    /** условие при котором кнопка получит активное состояние */
    protected open fun getEnableCondition(inputString: String): Boolean {
        // Strictly greater, so an amount equal to zero keeps the apply button disabled.
        return Money.create(inputString) > Money.zero()
    }

    protected abstract fun getCurrentInteractor(): ICustomPaymentInteractor
}
