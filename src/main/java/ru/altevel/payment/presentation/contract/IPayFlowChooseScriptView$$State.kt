/*
 * Holds and forwards calls for the payment-script choice screen, so the presenter can call it
 * while no view is attached. Each override follows the same order: record the command by its
 * strategy, stop if no view is attached, call every attached view, then let the strategy finish.
 * Unlike the cash-input screen, strategies differ here. The script list is kept and replayed to
 * each newly attached view. Snackbar and receipt-button calls are only delivered to views attached
 * at call time. Screen switches, dialogs, progress and release are delivered once, to a present
 * view or the next one to attach.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

class `IPayFlowChooseScriptView$$State`
    : MvpViewState<IPayFlowChooseScriptView>(), IPayFlowChooseScriptView {

    // With AddToEndSingleStrategy, afterApply leaves the command in the queue, and the next
    // setPaymentScripts call replaces it. For example, after two calls, a rotated view receives
    // only the second list.
    override fun setPaymentScripts(data: List<PaymentScriptPresentationModel>, isFiscalDevice: Boolean) {
        SetPaymentScriptsCommand(data, isFiscalDevice).also {
            viewCommands.beforeApply(it)
            // For the one-execution commands this early return keeps them queued. A skipped
            // command was never stored, so it is simply dropped.
            if (hasNotView()) return
            views.forEach { it.setPaymentScripts(data, isFiscalDevice) }
            viewCommands.afterApply(it)
        }
    }

    // SkipStrategy stores nothing in beforeApply. If no view is attached, this configuration is
    // lost and is not replayed later.
    override fun configureElectronicReceiptButton(details: ElectronicReceiptVM) {
        ConfigureElectronicReceiptButtonCommand(details).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.configureElectronicReceiptButton(details) }
            viewCommands.afterApply(it)
        }
    }

    // A snackbar requested while detached is discarded, not shown on reattach.
    override fun showSnackBar(messageId: Int, isError: Boolean) {
        ShowSnackBarCommand(messageId, isError).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showSnackBar(messageId, isError) }
            viewCommands.afterApply(it)
        }
    }

    // This is delivered once. A view attaching after delivery does not navigate again, which keeps
    // a recreated screen from reopening card payment.
    override fun showCardPaymentScreen(
            script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean
    ) {
        ShowCardPaymentScreenCommand(script, sum, isSigma5Pay).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showCardPaymentScreen(script, sum, isSigma5Pay) }
            viewCommands.afterApply(it)
        }
    }

    // Unlike the card, operating and QR screens, no sum is passed here.
    override fun showCashPaymentScreen(script: PaymentScriptPresentationModel) {
        ShowCashPaymentScreenCommand(script).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showCashPaymentScreen(script) }
            viewCommands.afterApply(it)
        }
    }

    override fun showOperatingPaymentScreen(
            script: PaymentScriptPresentationModel, sum: BigDecimal
    ) {
        ShowOperatingPaymentScreenCommand(script, sum).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showOperatingPaymentScreen(script, sum) }
            viewCommands.afterApply(it)
        }
    }

    override fun showQrCodePaymentScreen(
            script: PaymentScriptPresentationModel, sum: BigDecimal
    ) {
        ShowQrCodePaymentScreenCommand(script, sum).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showQrCodePaymentScreen(script, sum) }
            viewCommands.afterApply(it)
        }
    }

    override fun showElectronicReceipt(receipt: ElectronicReceiptVM) {
        ShowElectronicReceiptCommand(receipt).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showElectronicReceipt(receipt) }
            viewCommands.afterApply(it)
        }
    }

    // Only the Disabled variant of SubscriptionStateModel is accepted, so callers must narrow the
    // state first.
    override fun showPaymentLock(model: SubscriptionStateModel.Disabled) {
        ShowPaymentLockCommand(model).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showPaymentLock(model) }
            viewCommands.afterApply(it)
        }
    }

    // title and text are plain Int values forwarded as given; this layer does not resolve them.
    override fun showSubscriptionExpiredMessage(title: Int, text: Int, showPayButton: Boolean) {
        ShowSubscriptionExpiredMessageCommand(title, text, showPayButton).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showSubscriptionExpiredMessage(title, text, showPayButton) }
            viewCommands.afterApply(it)
        }
    }

    // Progress visibility uses the one-shot strategy. A view attached after delivery starts
    // without this call, so its own default applies until the presenter calls again.
    override fun setProgressViewShown(shown: Boolean) {
        SetProgressViewShownCommand(shown).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.setProgressViewShown(shown) }
            viewCommands.afterApply(it)
        }
    }

    override fun releaseComponent() {
        ReleaseComponentCommand().also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.releaseComponent() }
            viewCommands.afterApply(it)
        }
    }

    // Held until a view attaches if none is present, then delivered once.
    override fun navigateToSubscriptions() {
        NavigateToSubscriptionsCommand().also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.navigateToSubscriptions() }
            viewCommands.afterApply(it)
        }
    }

    // The setPaymentScripts tag is what AddToEndSingleStrategy matches to find and remove the
    // earlier list. Another command with the same tag would displace it.
    inner class SetPaymentScriptsCommand(
            val data: List<PaymentScriptPresentationModel>, val isFiscalDevice: Boolean
    )
        : ViewCommand<IPayFlowChooseScriptView>(
            "setPaymentScripts",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * The stored list and flag are what a later-attached view receives. If the caller mutates
         * the list, the replay reflects that.
         */
        override fun apply(view: IPayFlowChooseScriptView) {
            view.setPaymentScripts(data, isFiscalDevice)
        }
    }

    // Because the strategy is SkipStrategy, this command exists only for the single pass through
    // beforeApply and afterApply and is never replayed.
    inner class ConfigureElectronicReceiptButtonCommand(
            val details: ElectronicReceiptVM
    ) : ViewCommand<IPayFlowChooseScriptView>(
            "configureElectronicReceiptButton",
            SkipStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.configureElectronicReceiptButton(details)
        }
    }

    inner class ShowSnackBarCommand(val messageId: Int, val isError: Boolean)
        : ViewCommand<IPayFlowChooseScriptView>(
            "showSnackBar",
            SkipStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showSnackBar(messageId, isError)
        }
    }

    // All three values are captured at call time, so a queued replay uses the sum as it was when
    // requested.
    inner class ShowCardPaymentScreenCommand(
            val script: PaymentScriptPresentationModel, val sum: BigDecimal, val isSigma5Pay: Boolean
    )
        : ViewCommand<IPayFlowChooseScriptView>(
            "showCardPaymentScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showCardPaymentScreen(script, sum, isSigma5Pay)
        }
    }

    inner class ShowCashPaymentScreenCommand(val script: PaymentScriptPresentationModel)
        : ViewCommand<IPayFlowChooseScriptView>(
            "showCashPaymentScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showCashPaymentScreen(script)
        }
    }

    inner class ShowOperatingPaymentScreenCommand(
            val script: PaymentScriptPresentationModel, val sum: BigDecimal
    )
        : ViewCommand<IPayFlowChooseScriptView>(
            "showOperatingPaymentScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showOperatingPaymentScreen(script, sum)
        }
    }

    inner class ShowQrCodePaymentScreenCommand(
            val script: PaymentScriptPresentationModel, val sum: BigDecimal
    )
        : ViewCommand<IPayFlowChooseScriptView>(
            "showQrCodePaymentScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showQrCodePaymentScreen(script, sum)
        }
    }

    inner class ShowElectronicReceiptCommand(val receipt: ElectronicReceiptVM)
        : ViewCommand<IPayFlowChooseScriptView>(
            "showElectronicReceipt",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showElectronicReceipt(receipt)
        }
    }

    // apply replays the same Disabled model instance captured when the lock was requested.
    inner class ShowPaymentLockCommand(val model: SubscriptionStateModel.Disabled)
        : ViewCommand<IPayFlowChooseScriptView>(
            "showPaymentLock",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showPaymentLock(model)
        }
    }

    inner class ShowSubscriptionExpiredMessageCommand(
            val title: Int, val text: Int, val showPayButton: Boolean
    )
        : ViewCommand<IPayFlowChooseScriptView>(
            "showSubscriptionExpiredMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.showSubscriptionExpiredMessage(title, text, showPayButton)
        }
    }

    // Carries only the visibility flag; showing and hiding are separate one-shot commands in the
    // queue until delivered.
    inner class SetProgressViewShownCommand(val shown: Boolean)
        : ViewCommand<IPayFlowChooseScriptView>(
            "setProgressViewShown",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.setProgressViewShown(shown)
        }
    }

    inner class ReleaseComponentCommand
        : ViewCommand<IPayFlowChooseScriptView>(
            "releaseComponent",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.releaseComponent()
        }
    }

    // No arguments are carried; the target is decided entirely by the view's implementation.
    inner class NavigateToSubscriptionsCommand
        : ViewCommand<IPayFlowChooseScriptView>(
            "navigateToSubscriptions",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IPayFlowChooseScriptView) {
            view.navigateToSubscriptions()
        }
    }
}
