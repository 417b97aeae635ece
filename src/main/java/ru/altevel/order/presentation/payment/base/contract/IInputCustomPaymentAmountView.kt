package ru.altevel.order.presentation.payment.base.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command is stored once, with the latest call replacing the earlier one, and is replayed to
 * a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IInputCustomPaymentAmountView : MvpView {

    /** ввод введенной пользователем суммы */
    fun setAmountToPaid(amount: String)

    /** установка кнопки применить активной/неактивной */
    fun setApplyEnable(enable: Boolean)

    /** установка прогресса */
    fun setProgress(progress: Boolean)

    /** закрытие экрана */
    @StateStrategyType(SingleStateStrategy::class)
    fun close()

    /** установка заголовка */
    fun setTitleRes(titleRes: Int)

    /** установка подзаголовка */
    fun setAmountToPaidTitleRes(titleRes: Int)

    /** ввод суммы для оплаты */
    fun setAmountPurchase(amount: String)

    /** отображение ошибки */
    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String?)
}
