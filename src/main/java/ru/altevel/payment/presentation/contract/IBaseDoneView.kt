/*
 * Contract shared by the payment screens, built on Moxy's MvpView. Methods default to
 * AddToEndSingleStrategy, while close and releaseComponent are marked one-shot. setInterruptState
 * and showProgress have empty bodies, so views may leave them out.
 */
package ru.altevel.payment.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation

/**
 * Базовый интерфейс с методами, общими для всех режимов оплаты
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IBaseDoneView : MvpView {

    /**
     * Marked one-shot so a view that attaches later does not close again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseComponent()

    /**
     * Установить режим прерывания
     */
    fun setInterruptState() { }

    /**
     * Установить режим прогресса
     */
    fun setProgressState(isRefund: Boolean = false)

    /**
     * Установить режим успеха
     */
    fun setSuccessState(operation: TerminalOperation = TerminalOperation.PAYMENT)

    /**
     * Установить режим ошибки
     */
    fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean)

    /**
     * The empty body lets views that show no progress skip it, yet IAtolPayView$$State still
     * forwards the call.
     */
    fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) { }
}
