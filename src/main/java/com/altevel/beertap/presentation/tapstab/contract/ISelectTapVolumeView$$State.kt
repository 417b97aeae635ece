/*
 * Records and forwards every ISelectTapVolumeView call for Moxy. Each override wraps its arguments
 * in a matching ViewCommand, hands it to viewCommands.beforeApply, calls the same method on each
 * attached view, then calls afterApply. All commands use OneExecutionStateStrategy, so a call made
 * while no view is attached stays queued. It is replayed once to the next view that attaches and
 * is then dropped. The inner command classes carry the arguments and re-issue the call in apply.
 */
package com.altevel.beertap.presentation.tapstab.contract

import com.altevel.beertap.domain.model.BeerTapItemVM

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.data.db.model.ProductVariation

// Moxy view state; the name follows Moxy's "$$State" convention.
class `ISelectTapVolumeView$$State` : MvpViewState<ISelectTapVolumeView>(), ISelectTapVolumeView {

    override fun updateWithTap(tap: BeerTapItemVM?, variation: ProductVariation?) {
        val command = UpdateWithTapCommand(tap, variation)
        // Under OneExecutionStateStrategy, beforeApply appends this command to the queue whether
        // or not a view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued; for example, an
        // updateWithTap sent before any view attaches is applied when one does, then removed.
        if (hasNotView()) return

        // Every attached view gets the same arguments; this live path calls the views directly and
        // does not use the command object.
        for (view in views) {
            view.updateWithTap(tap, variation)
        }

        // afterApply removes the command again, so a view that attaches later does not see this
        // call repeated.
        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-forward sequence as updateWithTap; the amount String is passed on as given,
     * with no formatting here.
     */
    override fun updateTotalAmount(amount: String) {
        val command = UpdateTotalAmountCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateTotalAmount(amount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nothing here rounds or scales the BigDecimal before it reaches the view.
     */
    override fun updatePriceForOneItem(price: BigDecimal) {
        val command = UpdatePriceForOneItemCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updatePriceForOneItem(price)
        }

        viewCommands.afterApply(command)
    }

    override fun updateWeightForOneItem(weight: BigDecimal) {
        val command = UpdateWeightForOneItemCommand(weight)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWeightForOneItem(weight)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this strategy drops each call after one delivery, a view that attaches later does
     * not get this enabled state back unless the call is repeated.
     */
    override fun setRightButtonEnabled(enabled: Boolean) {
        val command = SetRightButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRightButtonEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are separate commands, and nothing in this class undoes a start that has no
     * later stop.
     */
    override fun startRightButtonProgress() {
        val command = StartRightButtonProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startRightButtonProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun stopRightButtonProgress() {
        val command = StopRightButtonProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.stopRightButtonProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload uses ShowToastCommand and the String overload uses ShowToast1Command, so
     * the two stay distinct command types in the queue.
     */
    override fun showToast(messageRes: Int, type: ToastType) {
        val command = ShowToastCommand(messageRes, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes, type)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String, type: ToastType) {
        val command = ShowToast1Command(message, type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads map to ShowLoadingIndicatorCommand and
     * ShowLoadingIndicator1Command respectively.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val command = ShowLoadingIndicatorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingIndicator(titleRes: Int, messageRes: Int) {
        val command = ShowLoadingIndicator1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        val command = HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A dismiss sent with no view attached is kept and delivered to the next view that attaches.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismiss()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name as the tag and OneExecutionStateStrategy as the
     * strategy; apply calls that method on whichever view Moxy hands it.
     */
    inner class DismissCommand : ViewCommand<ISelectTapVolumeView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand : ViewCommand<ISelectTapVolumeView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Shares the showLoadingIndicator tag with ShowLoadingIndicatorCommand; this strategy adds and
     * removes command instances, so the shared tag does not merge the two.
     */
    inner class ShowLoadingIndicator1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<ISelectTapVolumeView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.showLoadingIndicator(titleRes, messageRes)
        }
    }

    inner class ShowLoadingIndicatorCommand(val title: String, val message: String) : ViewCommand<ISelectTapVolumeView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.showLoadingIndicator(title, message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand, with the same effect as the loading
     * indicator pair.
     */
    inner class ShowToast1Command(val message: String, val type: ToastType) : ViewCommand<ISelectTapVolumeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.showToast(message, type)
        }
    }

    inner class ShowToastCommand(val messageRes: Int, val type: ToastType) : ViewCommand<ISelectTapVolumeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.showToast(messageRes, type)
        }
    }

    inner class StopRightButtonProgressCommand : ViewCommand<ISelectTapVolumeView>("stopRightButtonProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.stopRightButtonProgress()
        }
    }

    inner class StartRightButtonProgressCommand : ViewCommand<ISelectTapVolumeView>("startRightButtonProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.startRightButtonProgress()
        }
    }

    /**
     * Holds the flag by value, so a queued command replays the enabled state from the moment of
     * the call.
     */
    inner class SetRightButtonEnabledCommand(val enabled: Boolean) : ViewCommand<ISelectTapVolumeView>("setRightButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.setRightButtonEnabled(enabled)
        }
    }

    inner class UpdateWeightForOneItemCommand(val weight: BigDecimal) : ViewCommand<ISelectTapVolumeView>("updateWeightForOneItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.updateWeightForOneItem(weight)
        }
    }

    inner class UpdatePriceForOneItemCommand(val price: BigDecimal) : ViewCommand<ISelectTapVolumeView>("updatePriceForOneItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.updatePriceForOneItem(price)
        }
    }

    inner class UpdateTotalAmountCommand(val amount: String) : ViewCommand<ISelectTapVolumeView>("updateTotalAmount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.updateTotalAmount(amount)
        }
    }

    /**
     * Tap and variation may each be null, and both are replayed exactly as they were passed.
     */
    inner class UpdateWithTapCommand(val tap: BeerTapItemVM?, val variation: ProductVariation?) : ViewCommand<ISelectTapVolumeView>("updateWithTap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISelectTapVolumeView) {
            view.updateWithTap(tap, variation)
        }
    }
}
