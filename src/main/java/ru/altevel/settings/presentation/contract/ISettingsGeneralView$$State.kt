/*
 * Sits between a presenter and the settings screens that implement ISettingsGeneralView. Each
 * interface method builds a command object, offers it to the queue held in viewCommands, forwards
 * the call straight to every attached view, and then hands the command back to the queue. Every
 * command here uses OneExecutionStateStrategy: Moxy appends the command in beforeApply and drops
 * it in afterApply, so a command survives only while no view is attached. When a view attaches
 * later, Moxy replays the surviving commands through their apply methods in the order they were
 * queued.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.base.domain.model.SubscriptionStateModel

// Moxy locates the view state of ISettingsGeneralView by this exact class name.
class `ISettingsGeneralView$$State` : MvpViewState<ISettingsGeneralView>(), ISettingsGeneralView {
    /**
     * Both flags go into one command. If no view is attached, they are replayed together in a
     * single setExpensesState call rather than as two separate updates.
     */
    override fun setExpensesState(useExpenses: Boolean, useExpensesByDefault: Boolean) {
        // The command is created even when views are attached, because the beforeApply/afterApply
        // pair needs an object to add and then remove.
        val command = SetExpensesStateCommand(useExpenses, useExpensesByDefault)
        // The command must be queued before the view check. If the queue only learned of it after
        // delivery, a call made while no view is attached would be lost instead of replayed on the
        // next attach.
        viewCommands.beforeApply(command)

        // hasNotView is true when the views collection is null or empty. Returning here skips
        // afterApply, which is what keeps the queued command waiting for a view.
        if (hasNotView()) {
            return
        }

        // views can hold more than one view. Each one is called directly here; the command's
        // apply is not used on this path.
        for (view in views) {
            // Views are called in the order the collection iterates, and each gets the same two
            // arguments.
            view.setExpensesState(useExpenses, useExpensesByDefault)
        }

        // With OneExecutionStateStrategy, afterApply removes the command just delivered, so a view
        // that detaches and reattaches does not get setExpensesState again. afterApply runs once
        // per call, however many views the loop covered.
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as setExpensesState: the two enabled flags travel in one command and reach the
     * view as one call, whether delivered now or on replay.
     */
    override fun setExpensesEnabled(useExpensesEnabled: Boolean, useExpensesByDefaultEnabled: Boolean) {
        val command = SetExpensesEnabledCommand(useExpensesEnabled, useExpensesByDefaultEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives both enabled flags, and none is skipped, even if it already
        // shows the same values.
        for (view in views) {
            view.setExpensesEnabled(useExpensesEnabled, useExpensesByDefaultEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call builds a fresh command, so two calls while detached leave two commands in the
     * queue, not one.
     */
    override fun setRemaindersSwitchToggle(toggled: Boolean) {
        val command = SetRemaindersSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRemaindersSwitchToggle(toggled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example while detached: setBelritraToggle(true) then setBelritraToggle(false) queue two
     * commands. On attach, Moxy applies true and then false, so the view ends on false, and both
     * commands are then removed. With a view attached, the same two calls go straight to it and
     * leave the queue empty.
     */
    override fun setBelritraToggle(toggled: Boolean) {
        val command = SetBelritraToggleCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBelritraToggle(toggled)
        }

        viewCommands.afterApply(command)
    }

    override fun setEncashmentOnCloseShiftToggle(toggled: Boolean) {
        val command = SetEncashmentOnCloseShiftToggleCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEncashmentOnCloseShiftToggle(toggled)
        }

        viewCommands.afterApply(command)
    }

    override fun setIsLinearMenu(toggled: Boolean) {
        val command = SetIsLinearMenuCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // If a view throws inside this loop, the exception leaves the method before afterApply.
        // The command then remains queued, and views later in the loop are not called.
        for (view in views) {
            view.setIsLinearMenu(toggled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * toggled goes unchanged to setUseWeightBarcodes. Its Disabled counterpart,
     * setUseWeightBarcodesDisabled, is queued and replayed independently.
     */
    override fun setUseWeightBarcodes(toggled: Boolean) {
        val command = SetUseWeightBarcodesCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUseWeightBarcodes(toggled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * result is kept by reference in the command, so a command waiting for a view hands that same
     * Disabled object to the view on replay.
     */
    override fun setRemaindersDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetRemaindersDisabledStateCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRemaindersDisabledState(result)
        }

        viewCommands.afterApply(command)
    }

    override fun setRoundPriceState(enabled: Boolean) {
        val command = SetRoundPriceStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRoundPriceState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the Disabled variant of SubscriptionStateModel is accepted here, so a caller holding
     * the wider model has to narrow it before calling.
     */
    override fun setCreateProductDisabled(result: SubscriptionStateModel.Disabled) {
        val command = SetCreateProductDisabledCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCreateProductDisabled(result)
        }

        viewCommands.afterApply(command)
    }

    override fun setCheckRoundingDisabled(result: SubscriptionStateModel.Disabled) {
        val command = SetCheckRoundingDisabledCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCheckRoundingDisabled(result)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares a theme with setIsLinearMenu but is a separate command, so the order of the two calls
     * decides the order in which a reattached view receives them.
     */
    override fun setLinearSwitchDisabled(result: SubscriptionStateModel.Disabled) {
        val command = SetLinearSwitchDisabledCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLinearSwitchDisabled(result)
        }

        viewCommands.afterApply(command)
    }

    override fun setUseWeightBarcodesDisabled(result: SubscriptionStateModel.Disabled) {
        val command = SetUseWeightBarcodesDisabledCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUseWeightBarcodesDisabled(result)
        }

        viewCommands.afterApply(command)
    }

    /**
     * enabled is not checked or combined with any other setting here; whatever Boolean arrives is
     * what the view receives.
     */
    override fun setCreateProductByBarcodeScanState(enabled: Boolean) {
        val command = SetCreateProductByBarcodeScanStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCreateProductByBarcodeScanState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * addOnTop is passed on unchanged. For example, false reaches every attached view as
     * setOrderAddDirection(false), or is replayed that way on the next attach.
     */
    override fun setOrderAddDirection(addOnTop: Boolean) {
        val command = SetOrderAddDirectionCommand(addOnTop)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOrderAddDirection(addOnTop)
        }

        viewCommands.afterApply(command)
    }

    override fun setPaymentObjectListState(enabled: Boolean) {
        val command = SetPaymentObjectListStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPaymentObjectListState(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setFreePriceSellingState(enabled: Boolean) {
        val command = SetFreePriceSellingStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFreePriceSellingState(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setCheckRemaindersSwitchToggle(toggled: Boolean) {
        val command = SetCheckRemaindersSwitchToggleCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCheckRemaindersSwitchToggle(toggled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands from setCheckRemaindersSwitchToggle, setCheckRemaindersDisabledState and
     * setCheckRemaindersSwitchVisibility keep their relative queue order. A reattached view
     * therefore sees toggle, disabled state and visibility in the order the presenter issued them.
     */
    override fun setCheckRemaindersDisabledState(result: SubscriptionStateModel.Disabled) {
        val command = SetCheckRemaindersDisabledStateCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCheckRemaindersDisabledState(result)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Visibility changes use the same one-shot strategy as the value setters. A visibility set
     * while detached is shown once on attach and is not restored on later reattaches.
     */
    override fun setCheckRemaindersSwitchVisibility(visible: Boolean) {
        val command = SetCheckRemaindersSwitchVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCheckRemaindersSwitchVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setProductGroupVisibility(visible: Boolean) {
        val command = SetProductGroupVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProductGroupVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setOrderPaymetnGroupVisibility(visible: Boolean) {
        val command = SetOrderPaymetnGroupVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOrderPaymetnGroupVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setExpensesGroupVisibility(visible: Boolean) {
        val command = SetExpensesGroupVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setExpensesGroupVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The value named visible is forwarded as-is to setFFd12State; nothing here interprets it.
     */
    override fun setFFd12State(visible: Boolean) {
        val command = SetFFd12StateCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFFd12State(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each of the DM switch setters that follow builds its own command, so queued ones replay in
     * call order and each touches only its own view method.
     */
    override fun setSendDMWithoutResponseSwitch(toggled: Boolean) {
        val command = SetSendDMWithoutResponseSwitchCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSendDMWithoutResponseSwitch(toggled)
        }

        viewCommands.afterApply(command)
    }

    override fun setSellDMWithoutRequestSwitch(toggled: Boolean) {
        val command = SetSellDMWithoutRequestSwitchCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSellDMWithoutRequestSwitch(toggled)
        }

        viewCommands.afterApply(command)
    }

    override fun setSellDMWithErrorSwitch(toggled: Boolean) {
        val command = SetSellDMWithErrorSwitchCommand(toggled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSellDMWithErrorSwitch(toggled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setWithoutStState and showWithoutStSwitch are separate commands. If both are called while
     * detached, replay follows call order, so the visibility change can land before or after the
     * value change.
     */
    override fun setWithoutStState(enabled: Boolean) {
        val command = SetWithoutStStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setWithoutStState(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Named show rather than set, but follows the same queue-then-deliver sequence as the setters
     * above.
     */
    override fun showWithoutStSwitch(show: Boolean) {
        val command = ShowWithoutStSwitchCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWithoutStSwitch(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one setExpensesState call so that Moxy can deliver them to a view
     * that attaches later. The tag string and strategy class passed to ViewCommand identify the
     * command to the queue, and the strategy matches the one declared for setExpensesState in
     * ISettingsGeneralView.
     */
    inner class SetExpensesStateCommand internal constructor(
        val useExpenses: Boolean,
        val useExpensesByDefault: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setExpensesState", OneExecutionStateStrategy::class.java) {
        /**
         * Called when Moxy replays a queued command; it repeats the exact arguments captured at
         * construction.
         */
        override fun apply(view: ISettingsGeneralView) {
            view.setExpensesState(useExpenses, useExpensesByDefault)
        }
    }

    /**
     * Declared inner, so each instance keeps a reference to the view state that built it; the
     * constructor is internal to the module.
     */
    inner class SetExpensesEnabledCommand internal constructor(
        val useExpensesEnabled: Boolean,
        val useExpensesByDefaultEnabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setExpensesEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setExpensesEnabled(useExpensesEnabled, useExpensesByDefaultEnabled)
        }
    }

    /**
     * Single-argument commands follow the same shape: one captured value, a tag equal to the view
     * method name, and an apply that forwards that value.
     */
    inner class SetRemaindersSwitchToggleCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setRemaindersSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setRemaindersSwitchToggle(toggled)
        }
    }

    inner class SetBelritraToggleCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setBelritraToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setBelritraToggle(toggled)
        }
    }

    inner class SetEncashmentOnCloseShiftToggleCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setEncashmentOnCloseShiftToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setEncashmentOnCloseShiftToggle(toggled)
        }
    }

    inner class SetIsLinearMenuCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setIsLinearMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setIsLinearMenu(toggled)
        }
    }

    inner class SetUseWeightBarcodesCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setUseWeightBarcodes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setUseWeightBarcodes(toggled)
        }
    }

    /**
     * Keeps the Disabled model until replay; a queued command holds it for as long as no view has
     * attached.
     */
    inner class SetRemaindersDisabledStateCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setRemaindersDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setRemaindersDisabledState(result)
        }
    }

    inner class SetRoundPriceStateCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setRoundPriceState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setRoundPriceState(enabled)
        }
    }

    /**
     * Holds the Disabled model for setCreateProductDisabled. Like the other Disabled commands, it
     * stores the object itself, not a snapshot of its fields.
     */
    inner class SetCreateProductDisabledCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setCreateProductDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCreateProductDisabled(result)
        }
    }

    inner class SetCheckRoundingDisabledCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setCheckRoundingDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCheckRoundingDisabled(result)
        }
    }

    inner class SetLinearSwitchDisabledCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setLinearSwitchDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setLinearSwitchDisabled(result)
        }
    }

    inner class SetUseWeightBarcodesDisabledCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setUseWeightBarcodesDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setUseWeightBarcodesDisabled(result)
        }
    }

    inner class SetCreateProductByBarcodeScanStateCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setCreateProductByBarcodeScanState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCreateProductByBarcodeScanState(enabled)
        }
    }

    inner class SetOrderAddDirectionCommand internal constructor(
        val addOnTop: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setOrderAddDirection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setOrderAddDirection(addOnTop)
        }
    }

    inner class SetPaymentObjectListStateCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setPaymentObjectListState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setPaymentObjectListState(enabled)
        }
    }

    /**
     * apply passes enabled on untouched, so to the view a replayed call looks the same as a direct
     * one.
     */
    inner class SetFreePriceSellingStateCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setFreePriceSellingState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setFreePriceSellingState(enabled)
        }
    }

    inner class SetCheckRemaindersSwitchToggleCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setCheckRemaindersSwitchToggle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCheckRemaindersSwitchToggle(toggled)
        }
    }

    inner class SetCheckRemaindersDisabledStateCommand internal constructor(
        val result: SubscriptionStateModel.Disabled
    ) : ViewCommand<ISettingsGeneralView>("setCheckRemaindersDisabledState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCheckRemaindersDisabledState(result)
        }
    }

    inner class SetCheckRemaindersSwitchVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setCheckRemaindersSwitchVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setCheckRemaindersSwitchVisibility(visible)
        }
    }

    /**
     * Visibility commands carry the flag under the name visible and hand it to the matching view
     * method on replay.
     */
    inner class SetProductGroupVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setProductGroupVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setProductGroupVisibility(visible)
        }
    }

    inner class SetOrderPaymetnGroupVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setOrderPaymetnGroupVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setOrderPaymetnGroupVisibility(visible)
        }
    }

    inner class SetExpensesGroupVisibilityCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setExpensesGroupVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setExpensesGroupVisibility(visible)
        }
    }

    inner class SetFFd12StateCommand internal constructor(
        val visible: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setFFd12State", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setFFd12State(visible)
        }
    }

    /**
     * Each DM switch command carries one toggled flag and shares nothing with the others, so
     * replaying one never affects another.
     */
    inner class SetSendDMWithoutResponseSwitchCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setSendDMWithoutResponseSwitch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setSendDMWithoutResponseSwitch(toggled)
        }
    }

    inner class SetSellDMWithoutRequestSwitchCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setSellDMWithoutRequestSwitch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setSellDMWithoutRequestSwitch(toggled)
        }
    }

    inner class SetSellDMWithErrorSwitchCommand internal constructor(
        val toggled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setSellDMWithErrorSwitch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setSellDMWithErrorSwitch(toggled)
        }
    }

    inner class SetWithoutStStateCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<ISettingsGeneralView>("setWithoutStState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.setWithoutStState(enabled)
        }
    }

    /**
     * Like every command here, applying it calls the one view method whose name is its tag.
     */
    inner class ShowWithoutStSwitchCommand internal constructor(
        val show: Boolean
    ) : ViewCommand<ISettingsGeneralView>("showWithoutStSwitch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsGeneralView) {
            view.showWithoutStSwitch(show)
        }
    }
}
