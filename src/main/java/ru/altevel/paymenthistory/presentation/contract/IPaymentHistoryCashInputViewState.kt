/*
 * Queues each cash-input view call as a one-shot Moxy command and forwards it to every attached
 * view. Each method builds its command and hands it to beforeApply, then stops if no view is
 * attached. Otherwise it calls each view directly, and afterApply then lets the strategy drop the
 * command. Calls made while no view is attached are therefore delivered once, in call order, when
 * a view attaches.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

// Moxy looks up the view state by the "$$State" suffix
class `IPaymentHistoryCashInputView$$State` : MvpViewState<IPaymentHistoryCashInputView>(),
                                          IPaymentHistoryCashInputView {
    /**
     * The BigDecimal is passed on as the same object; this class neither rounds it nor checks its
     * scale.
     */
    override fun updatePaymentSum(sum: BigDecimal) {
        val command = UpdatePaymentSumCommand(sum)
        this.viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued, so the next view to attach still
        // receives it.
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.updatePaymentSum(sum)
        }

        // Removes the one-shot command now that the attached views have it, so reattaching does
        // not repeat it.
        this.viewCommands.afterApply(command)
    }

    override fun setBigText(text: String) {
        val command = SetBigTextCommand(text)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setBigText(text)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Two calls made while no view is attached, false then true, both stay queued and are applied
     * in that order, leaving the button enabled.
     */
    override fun setNextButtonEnabled(enabled: Boolean) {
        val command = SetNextButtonEnabledCommand(enabled)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.setNextButtonEnabled(enabled)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * All six arguments are captured in one command, including the nullable emailOrPhone, so a
     * view that attaches late gets them together in one call.
     */
    override fun showCashDoneView(itemVM: PaymentHistoryItemVM, cashSum: BigDecimal, cardSum: BigDecimal, comment: String, isCancellation: Boolean, emailOrPhone: String?) {
        val command = ShowCashDoneViewCommand(itemVM, cashSum, cardSum, comment, isCancellation, emailOrPhone)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showCashDoneView(itemVM, cashSum, cardSum, comment, isCancellation, emailOrPhone)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The textId is forwarded as given; this class does not resolve it.
     */
    override fun showError(textId: Int) {
        val command = ShowErrorCommand(textId)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showError(textId)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Holds the sum for replay; Moxy calls apply when it delivers a queued command to a view that
     * attaches later.
     */
    inner class UpdatePaymentSumCommand(val sum: BigDecimal) :
            ViewCommand<IPaymentHistoryCashInputView>(
                    "updatePaymentSum",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(view: IPaymentHistoryCashInputView) {
            view.updatePaymentSum(sum)
        }
    }

    inner class SetBigTextCommand(val text: String) :
            ViewCommand<IPaymentHistoryCashInputView>(
                    "setBigText",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(view: IPaymentHistoryCashInputView) {
            view.setBigText(text)
        }
    }

    inner class SetNextButtonEnabledCommand(val enabled: Boolean) :
            ViewCommand<IPaymentHistoryCashInputView>(
                    "setNextButtonEnabled",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(view: IPaymentHistoryCashInputView) {
            view.setNextButtonEnabled(enabled)
        }
    }

    /**
     * Each constructor parameter is a val, so the command keeps the arguments until apply runs.
     */
    inner class ShowCashDoneViewCommand(val itemVM: PaymentHistoryItemVM, val cashSum: BigDecimal, val cardSum: BigDecimal, val comment: String, val isCancellation: Boolean, val emailOrPhone: String?) :
            ViewCommand<IPaymentHistoryCashInputView>(
                    "showCashDoneView",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(view: IPaymentHistoryCashInputView) {
            view.showCashDoneView(itemVM, cashSum, cardSum, comment, isCancellation, emailOrPhone)
        }
    }

    inner class ShowErrorCommand(val textId: Int) :
            ViewCommand<IPaymentHistoryCashInputView>(
                    "showError",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(view: IPaymentHistoryCashInputView) {
            view.showError(textId)
        }
    }


}
