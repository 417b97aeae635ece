/*
 * Relays each DivideView call to all attached views through a Moxy view state, with one inner
 * command class per method that captures the call's arguments and can run the call again on a
 * given view. Every method follows the same order: build the command, hand it to the queue, stop
 * if no view is attached, call each view directly, then notify the queue. All commands use
 * SkipStrategy, so the queue keeps none of them. A call made while no view is attached is dropped
 * and not replayed when a view attaches.
 */
package ru.altevel.order.presentation.divide.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.RecalculateTotalSumEntity

class `DivideView$$State` : MvpViewState<DivideView>(), DivideView {

    /**
     * Carries no arguments; apply is the entry the queue uses to re-run the call on one view.
     */
    inner class ShowOrderDivideErrorCommand :
        ViewCommand<DivideView>("showOrderDivideError", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.showOrderDivideError()
        }
    }

    override fun showOrderDivideError() {
        val command = ShowOrderDivideErrorCommand()
        // beforeApply runs ahead of the view check so the strategy sees every call, even one that
        // finds no view; under SkipStrategy it leaves the queue unchanged.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, and because SkipStrategy
        // stored nothing, this call is lost for good.
        if (hasNotView()) {
            return
        }
        // Views are called directly here rather than through command.apply; apply serves only when
        // the queue restores commands onto a view.
        for (view in views) {
            view.showOrderDivideError()
        }
        // afterApply is reached only when at least one view existed and every one of them was
        // served.
        viewCommands.afterApply(command)
    }

    inner class ShowErrorAtLeastOnePositionCommand :
        ViewCommand<DivideView>("showErrorAtLeastOnePosition", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.showErrorAtLeastOnePosition()
        }
    }

    override fun showErrorAtLeastOnePosition() {
        val command = ShowErrorAtLeastOnePositionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorAtLeastOnePosition()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMarkedPositionCommand :
        ViewCommand<DivideView>("showErrorMarkedPosition", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.showErrorMarkedPosition()
        }
    }

    override fun showErrorMarkedPosition() {
        val command = ShowErrorMarkedPositionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMarkedPosition()
        }
        viewCommands.afterApply(command)
    }

    inner class RecalculateTotalSumCommand(val recalculateTotalSumEntity: RecalculateTotalSumEntity) :
        ViewCommand<DivideView>("recalculateTotalSum", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.recalculateTotalSum(recalculateTotalSumEntity)
        }
    }

    override fun recalculateTotalSum(recalculateTotalSumEntity: RecalculateTotalSumEntity) {
        val command = RecalculateTotalSumCommand(recalculateTotalSumEntity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.recalculateTotalSum(recalculateTotalSumEntity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * canBeDividedToZero arrives already resolved, because the interface default of true is filled
     * in at the call site before this override runs.
     */
    inner class ShowDivideFragmentDialogForWeightOrMetricVariationCommand(
        val orderItem: OrderItemVM,
        val divideOrderType: DivideOrderType,
        val canBeDividedToZero: Boolean

    ) :
        ViewCommand<DivideView>(
            "showDivideFragmentDialogForWeightOrMetricVariation",
            SkipStrategy::class.java
        ) {
        override fun apply(view: DivideView) {
            view.showDivideFragmentDialogForWeightOrMetricVariation(
                orderItem,
                divideOrderType,
                canBeDividedToZero
            )
        }
    }

    /**
     * An override cannot redeclare defaults, so a call like
     * showDivideFragmentDialogForWeightOrMetricVariation(item, type) made through DivideView
     * reaches here with canBeDividedToZero = true.
     */
    override fun showDivideFragmentDialogForWeightOrMetricVariation(
        orderItem: OrderItemVM,
        divideOrderType: DivideOrderType,
        canBeDividedToZero: Boolean
    ) {
        val command = ShowDivideFragmentDialogForWeightOrMetricVariationCommand(orderItem, divideOrderType, canBeDividedToZero)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDivideFragmentDialogForWeightOrMetricVariation(orderItem, divideOrderType, canBeDividedToZero)
        }
        viewCommands.afterApply(command)
    }

    /**
     * floatQuantity is nullable and forwarded unchanged; a caller that omits it through DivideView
     * delivers null here.
     */
    inner class IncrementOrderItemQuantityCommand(
        val orderItem: OrderItemVM,
        val divideOrderType: DivideOrderType,
        val floatQuantity: BigDecimal?
    ) : ViewCommand<DivideView>("incrementOrderItemQuantity", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.incrementOrderItemQuantity(orderItem, divideOrderType, floatQuantity)
        }
    }

    override fun incrementOrderItemQuantity(
        orderItem: OrderItemVM, divideOrderType: DivideOrderType, floatQuantity: BigDecimal?
    ) {
        val command = IncrementOrderItemQuantityCommand(orderItem, divideOrderType, floatQuantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.incrementOrderItemQuantity(orderItem, divideOrderType, floatQuantity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the increment command, this one identifies the item by its UUID rather than by the
     * whole OrderItemVM.
     */
    inner class DecrementOrderItemQuantityCommand(
        val itemId: UUID, val divideOrderType: DivideOrderType, val floatQuantity: BigDecimal?
    ) : ViewCommand<DivideView>("decrementOrderItemQuantity", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.decrementOrderItemQuantity(itemId, divideOrderType, floatQuantity)
        }
    }

    override fun decrementOrderItemQuantity(
        itemId: UUID, divideOrderType: DivideOrderType, floatQuantity: BigDecimal?
    ) {
        val command = DecrementOrderItemQuantityCommand(itemId, divideOrderType, floatQuantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.decrementOrderItemQuantity(itemId, divideOrderType, floatQuantity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list is passed on as received, so an empty list reaches the views without any check.
     */
    inner class InitArgsCommand(val orderId: UUID, val orderItemVMList: List<OrderItemVM>) :
        ViewCommand<DivideView>("initArgs", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.initArgs(orderId, orderItemVMList)
        }
    }

    override fun initArgs(orderId: UUID, orderItemVMList: List<OrderItemVM>) {
        val command = InitArgsCommand(orderId, orderItemVMList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initArgs(orderId, orderItemVMList)
        }
        viewCommands.afterApply(command)
    }

    inner class NewOrderCreationCommand :
        ViewCommand<DivideView>("newOrderCreation", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.newOrderCreation()
        }
    }

    override fun newOrderCreation() {
        val command = NewOrderCreationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.newOrderCreation()
        }
        viewCommands.afterApply(command)
    }

    inner class DividingSuccessCommand : ViewCommand<DivideView>(
        "dividingSuccess", SkipStrategy::class.java
    ) {
        override fun apply(view: DivideView) {
            view.dividingSuccess()
        }
    }

    override fun dividingSuccess() {
        val command = DividingSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dividingSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like newOrderCreation and dividingSuccess, this takes no arguments; being skipped, it
     * reaches only the views attached at the moment of the call.
     */
    inner class CloseCommand : ViewCommand<DivideView>("close", SkipStrategy::class.java) {
        override fun apply(view: DivideView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }
}
