package ru.altevel.payment.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Интерфейс отображения экрана оплаты через атол
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IAtolPayView : IBaseDoneView {

    /**
     * Установка суммы для оплаты
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSum(sum: String)

    /**
     * Добавить введённый символ
     */
    fun appendInputTextPinCode(text: String)

    /**
     * Сбросить данные
     */
    fun resetPinCode()

    /**
     * Удалить последний символ
     */
    fun removeInputText()

    /**
     * Показать состояние приложения с приложением карты
     */
    fun setAttachCardState(isRefund: Boolean)

    /**
     * Установка режима ввода пин кода
     */
    fun setEnterPinState(pin: String, isRefund: Boolean)

    /**
     * Показать экран терминала при наличии ошибки
     */
    fun setTerminalErrorState(error: Int, icon: Int)

    /**
     * Показать экран терминала при успешной операции
     */
    fun setTerminalSuccessState()

    /**
     * Показать экран кассы при успешной операции
     */
    fun setKassaSuccessState(isRefund: Boolean)

    /**
     * Показывает диалог ошибки печати фискального документа
     */
    fun showPrintError(retry: () -> Unit, cancel: () -> Unit)

    /**
     * With no annotation of their own, this and the next two methods use the interface's
     * one-execution strategy: each runs once and is not replayed to a recreated view. Only setSum
     * is kept and replayed.
     */
    fun disableContinueButton()

    fun showCardRefund()

    fun showSnackBar(resId: Int, isError: Boolean)
}
