/*
 * Buffers and forwards the cash-input screen's view calls through Moxy's MvpViewState, so a
 * presenter can call the screen whether or not a view is attached. Each override wraps its
 * arguments in the matching inner command, lets the command's strategy record it, forwards the
 * call to every attached view, then lets the strategy finish with it. All seven commands here use
 * OneExecutionStateStrategy. Under that strategy, a call made while no view is attached is held
 * and delivered once to the next view that attaches.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

class `IPayFlowCashInputView$$State` : MvpViewState<IPayFlowCashInputView>(), IPayFlowCashInputView {

    /**
     * The steps run in a fixed order. beforeApply queues the command first, hasNotView then
     * decides whether to deliver now, and afterApply removes it once delivered. Moving beforeApply
     * below the early return would lose sums sent while the screen is detached.
     */
    override fun updatePaymentSum(sum: BigDecimal) {
        UpdatePaymentSumCommand(sum).also {
            viewCommands.beforeApply(it)
            // Returning here skips afterApply, so the command stays queued and is replayed on
            // attach.
            if (hasNotView()) return
            // Inside forEach, it is each attached view and shadows the outer it, which is the
            // command.
            views.forEach { it.updatePaymentSum(sum) }
            viewCommands.afterApply(it)
        }
    }

    override fun setBigText(value: String) {
        SetBigTextCommand(value).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.setBigText(value) }
            viewCommands.afterApply(it)
        }
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        SetNextButtonEnabledCommand(enabled).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.setNextButtonEnabled(enabled) }
            viewCommands.afterApply(it)
        }
    }

    /**
     * Both amounts are passed through unchanged; no change arithmetic happens at this layer.
     */
    override fun showCashDoneView(script: PaymentScriptPresentationModel, originalSum: BigDecimal, changeSum: BigDecimal) {
        ShowCashDoneViewCommand(script, originalSum, changeSum).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showCashDoneView(script, originalSum, changeSum) }
            viewCommands.afterApply(it)
        }
    }

    /**
     * isSigma5Pay is only carried to the view; this state does not branch on it.
     */
    override fun showComboCardView(script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean) {
        ShowComboCardViewCommand(script, sum, isSigma5Pay).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showComboCardView(script, sum, isSigma5Pay) }
            viewCommands.afterApply(it)
        }
    }

    override fun showComboPaymentDialog() {
        ShowComboPaymentDialogCommand().also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showComboPaymentDialog() }
            viewCommands.afterApply(it)
        }
    }

    /**
     * If no view is attached, the release command is kept and reaches the next attached view
     * exactly once.
     */
    override fun releaseComponent() {
        ReleaseComponentCommand().also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.releaseComponent() }
            viewCommands.afterApply(it)
        }
    }

    /**
     * The tag string and strategy class are handed to ViewCommand. apply lets the view state
     * replay the stored sum onto a view that attaches after the original call.
     */
    inner class UpdatePaymentSumCommand(val sum: BigDecimal)
        : ViewCommand<IPayFlowCashInputView>(
            "updatePaymentSum",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.updatePaymentSum(sum)
        }
    }

    inner class SetBigTextCommand(val value: String)
        : ViewCommand<IPayFlowCashInputView>(
            "setBigText",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.setBigText(value)
        }
    }

    inner class SetNextButtonEnabledCommand(val enabled: Boolean)
        : ViewCommand<IPayFlowCashInputView>(
            "setNextButtonEnabled",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.setNextButtonEnabled(enabled)
        }
    }

    inner class ShowCashDoneViewCommand(
            val script: PaymentScriptPresentationModel, val originalSum: BigDecimal, val changeSum: BigDecimal
    )
        : ViewCommand<IPayFlowCashInputView>(
            "showCashDoneView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.showCashDoneView(script, originalSum, changeSum)
        }
    }

    inner class ShowComboCardViewCommand(
            val script: PaymentScriptPresentationModel, val sum: BigDecimal, val isSigma5Pay: Boolean
    )
        : ViewCommand<IPayFlowCashInputView>(
            "showComboCardView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.showComboCardView(script, sum, isSigma5Pay)
        }
    }

    /**
     * Commands with no arguments still need their own instance so the strategy can queue and later
     * remove that particular call.
     */
    inner class ShowComboPaymentDialogCommand
        : ViewCommand<IPayFlowCashInputView>(
            "showComboPaymentDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.showComboPaymentDialog()
        }
    }

    inner class ReleaseComponentCommand
        : ViewCommand<IPayFlowCashInputView>(
            "releaseComponent",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowCashInputView) {
            view.releaseComponent()
        }
    }
}
