/*
 * Queues every call made on IPaymentHistoryFinalView as a command object and delivers it to the
 * attached views, so the presenter can drive the refund screen whether or not a view is present.
 * Each override builds its command and passes it to viewCommands.beforeApply. It returns early
 * when no view is attached; otherwise it calls every view directly and then passes the command to
 * afterApply. All eight commands use OneExecutionStateStrategy, so each is kept only until it has
 * been delivered once.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each call as a command in viewCommands and forwards it to every attached view, so a
 * view attaching later still gets commands that were never delivered.
 */
class `IPaymentHistoryFinalView$$State` : MvpViewState<IPaymentHistoryFinalView>(), IPaymentHistoryFinalView {
    /**
     * The amount is recorded as a command before anything else, so with no view attached it is
     * still held for the next view. The early return below also skips afterApply, which leaves the
     * command queued.
     */
    override fun setRefundCashProgressState(sum: BigDecimal) {
        val command = SetRefundCashProgressStateCommand(sum)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCashProgressState(sum)
        }

        // Runs only after every attached view has been called. Under OneExecutionStateStrategy
        // this drops the command, so a view that attaches afterwards does not receive the same
        // state again.
        viewCommands.afterApply(command)
    }

    override fun setRefundCashSuccessState() {
        val command = SetRefundCashSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCashSuccessState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * message may be null; the null is stored in the command and passed unchanged to each view.
     */
    override fun setRefundCashErrorState(message: String?) {
        val command = SetRefundCashErrorStateCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCashErrorState(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both message and code are nullable, so a view can receive a progress call with either value,
     * or both, missing.
     */
    override fun showProgress(message: String?, code: Int?) {
        val command = ShowProgressCommand(message, code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(message, code)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The amount and the needToShowCardStartView flag are captured together, so a view attaching
     * later receives the same pair as the views attached now.
     */
    override fun setRefundCardProgressState(sum: BigDecimal, needToShowCardStartView: Boolean) {
        val command = SetRefundCardProgressStateCommand(sum, needToShowCardStartView)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCardProgressState(sum, needToShowCardStartView)
        }

        viewCommands.afterApply(command)
    }

    override fun setRefundCardSuccessState() {
        val command = SetRefundCardSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCardSuccessState()
        }

        viewCommands.afterApply(command)
    }

    override fun setRefundCardErrorState(error: String?) {
        val command = SetRefundCardErrorStateCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRefundCardErrorState(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the state setters. If the flow is closed while no view is attached, closeFlow
     * runs on the next view that attaches and is then dropped.
     */
    override fun closeFlow() {
        val command = CloseFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * An inner class, so each command holds a reference to this view state. The tag string matches
     * the method it replays, and apply makes the same view call as the override above.
     */
    inner class CloseFlowCommand : ViewCommand<IPaymentHistoryFinalView>("closeFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.closeFlow()
        }
    }

    inner class SetRefundCardErrorStateCommand(val error: String?) : ViewCommand<IPaymentHistoryFinalView>("setRefundCardErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCardErrorState(error)
        }
    }

    inner class SetRefundCardSuccessStateCommand : ViewCommand<IPaymentHistoryFinalView>("setRefundCardSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCardSuccessState()
        }
    }

    /**
     * The arguments are kept as read-only properties, so a delayed replay passes exactly the
     * values given at the original call.
     */
    inner class SetRefundCardProgressStateCommand(val sum: BigDecimal, val needToShowCardStartView: Boolean) : ViewCommand<IPaymentHistoryFinalView>("setRefundCardProgressState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCardProgressState(sum, needToShowCardStartView)
        }
    }

    inner class ShowProgressCommand(val message: String?, val code: Int?) : ViewCommand<IPaymentHistoryFinalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.showProgress(message, code)
        }
    }

    inner class SetRefundCashErrorStateCommand(val message: String?) : ViewCommand<IPaymentHistoryFinalView>("setRefundCashErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCashErrorState(message)
        }
    }

    inner class SetRefundCashSuccessStateCommand : ViewCommand<IPaymentHistoryFinalView>("setRefundCashSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCashSuccessState()
        }
    }

    inner class SetRefundCashProgressStateCommand(val sum: BigDecimal) : ViewCommand<IPaymentHistoryFinalView>("setRefundCashProgressState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryFinalView) {
            view.setRefundCashProgressState(sum)
        }
    }
}
