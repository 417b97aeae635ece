/*
 * Sits between the presenter and ISettingsSubscriptionView so that no call is lost while the
 * screen is detached. Each interface method wraps its arguments in a ViewCommand, hands it to
 * viewCommands, then calls every attached view directly and marks the command done. The nested
 * command classes keep those arguments and repeat the same call through apply when viewCommands
 * later replays to a newly attached view. Every command uses OneExecutionStateStrategy, so each
 * reaches a view once and is then removed rather than replayed on every reattach.
 */
package ru.altevel.settings.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.account.domain.model.SubscriptionPaymentEntity
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.settings.domain.model.QuasaViaModel
import ru.altevel.settings.domain.model.SubscriptionPaymentType
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel

/**
 * Holds no fields of its own; all state lives in the views set and the viewCommands queue
 * inherited from MvpViewState, which the presenter reaches by treating this object as its view.
 */
class `ISettingsSubscriptionView$$State` : MvpViewState<ISettingsSubscriptionView>(), ISettingsSubscriptionView {

    /**
     * The string passed to each command is its tag. The one-execution strategy adds and removes
     * entries by command instance, so here the tag does not make a newer command replace an older
     * one.
     */
    class FinishCommand : ViewCommand<ISettingsSubscriptionView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.finish()
        }
    }

    class ShowNoInnDialogCommand : ViewCommand<ISettingsSubscriptionView>("showNoInnDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showNoInnDialog()
        }
    }

    class ShowNoFiscalDialogCommand : ViewCommand<ISettingsSubscriptionView>("showNoFiscalDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showNoFiscalDialog()
        }
    }

    class ShowNoConnectionCommand : ViewCommand<ISettingsSubscriptionView>("showNoConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showNoConnection()
        }
    }

    /**
     * Keeps the widget arguments until apply runs, so a widget requested while detached opens with
     * the same id and model once a view attaches.
     */
    class ShowPaymentWidgetCommand(val quasaViaPublicId: Int, val model: QuasaViaModel)
        : ViewCommand<ISettingsSubscriptionView>("showPaymentWidget", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showPaymentWidget(quasaViaPublicId, model)
        }
    }

    class ShowRecurrentDialogCommand : ViewCommand<ISettingsSubscriptionView>("showRecurrentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showRecurrentDialog()
        }
    }

    /**
     * Stores the payment model, inn, type and button flag, and apply passes them back in the same
     * order, so a dialog replayed after attach gets exactly the arguments the presenter gave.
     */
    class ShowPaymentDialogCommand(val model: SubscriptionPaymentEntity, val inn: String, val type: SubscriptionPaymentType, val showPayButton: Boolean)
        : ViewCommand<ISettingsSubscriptionView>("showPaymentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showPaymentDialog(model, inn, type, showPayButton)
        }
    }

    class OnItemSelectionUpdatedCommand(val index: Int, val item: SettingsSubscriptionModel.PaymentItem)
        : ViewCommand<ISettingsSubscriptionView>("onItemSelectionUpdated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.onItemSelectionUpdated(index, item)
        }
    }

    /**
     * Two onListUpdated calls made while detached queue two separate commands, and on attach both
     * run in call order, so the view ends up showing the second list.
     */
    class OnListUpdatedCommand(val showErrorPlank: Boolean, val list: List<SettingsSubscriptionModel>, val showPayButton: Boolean)
        : ViewCommand<ISettingsSubscriptionView>("onListUpdated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.onListUpdated(showErrorPlank, list, showPayButton)
        }
    }

    /**
     * Every override below follows the same pattern. beforeApply queues the command, then the call
     * goes straight to each attached view rather than through apply, and afterApply drops the
     * command so that a view attached later does not see it again.
     */
    override fun onListUpdated(showErrorPlank: Boolean, list: List<SettingsSubscriptionModel>, showPayButton: Boolean) {
        `ISettingsSubscriptionView$$State`.OnListUpdatedCommand(showErrorPlank, list, showPayButton).also { command ->
            viewCommands.beforeApply(command)
            // With no view attached, delivery is deferred: the command stays in viewCommands and
            // runs once when a view attaches.
            if (hasNotView()) return@onListUpdated
            views.forEach {
                it.onListUpdated(showErrorPlank, list, showPayButton)
            }
            // Runs only after all views have received the call. Without it the command would stay
            // queued and the same list would be replayed once more on the next attach.
            viewCommands.afterApply(command)
        }
    }

    override fun onItemSelectionUpdated(index: Int, item: SettingsSubscriptionModel.PaymentItem) {
        `ISettingsSubscriptionView$$State`.OnItemSelectionUpdatedCommand(index, item).also { command ->
            viewCommands.beforeApply(command)
            // Selection changes follow the same rule: with no view attached, the index and item
            // wait in the queue and reach the view once it attaches.
            if (hasNotView()) return@onItemSelectionUpdated
            views.forEach {
                it.onItemSelectionUpdated(index, item)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Example: the call arrives while the screen is detached, so the dialog command waits. The
     * view attaches and shows the dialog once, and after a later detach and reattach it does not
     * appear again, because the first delivery removed it.
     */
    override fun showPaymentDialog(model: SubscriptionPaymentEntity, inn: String, type: SubscriptionPaymentType, showPayButton: Boolean) {
        `ISettingsSubscriptionView$$State`.ShowPaymentDialogCommand(model, inn, type, showPayButton).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showPaymentDialog
            views.forEach {
                it.showPaymentDialog(model, inn, type, showPayButton)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showRecurrentDialog() {
        `ISettingsSubscriptionView$$State`.ShowRecurrentDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showRecurrentDialog
            views.forEach {
                it.showRecurrentDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showPaymentWidget(quasaViaPublicId: Int, model: QuasaViaModel) {
        `ISettingsSubscriptionView$$State`.ShowPaymentWidgetCommand(quasaViaPublicId, model).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showPaymentWidget
            views.forEach {
                it.showPaymentWidget(quasaViaPublicId, model)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showNoConnection() {
        `ISettingsSubscriptionView$$State`.ShowNoConnectionCommand().also { command ->
            viewCommands.beforeApply(command)
            // A no-connection notice raised while detached is still shown when a view attaches; it
            // is not lost.
            if (hasNotView()) return@showNoConnection
            views.forEach {
                it.showNoConnection()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showNoFiscalDialog() {
        `ISettingsSubscriptionView$$State`.ShowNoFiscalDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showNoFiscalDialog
            views.forEach {
                it.showNoFiscalDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showNoInnDialog() {
        `ISettingsSubscriptionView$$State`.ShowNoInnDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showNoInnDialog
            views.forEach {
                it.showNoInnDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * finish is queued like the other calls, so a finish requested while detached is applied as
     * soon as a view attaches.
     */
    override fun finish() {
        `ISettingsSubscriptionView$$State`.FinishCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@finish
            views.forEach {
                it.finish()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The two showToast overloads map to ShowToastCommand and ShowToast1Command. Both carry the
     * tag showToast, and the suffix only keeps the class names apart; they differ by an Int
     * messageId versus a String message.
     */
    override fun showToast(messageId: Int, type: ToastType) {
        `ISettingsSubscriptionView$$State`.ShowToastCommand(messageId, type).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showToast
            views.forEach {
                it.showToast(messageId, type)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String, type: ToastType) {
        `ISettingsSubscriptionView$$State`.ShowToast1Command(message, type).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showToast
            views.forEach {
                it.showToast(message, type)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLoadingIndicator(title: String, message: String) {
        `ISettingsSubscriptionView$$State`.ShowLoadingIndicatorCommand(title, message).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showLoadingIndicator
            views.forEach {
                it.showLoadingIndicator(title, message)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This overload uses ShowLoadingIndicator1Command, with Int arguments; the String overload
     * above uses ShowLoadingIndicatorCommand. Both carry the same tag.
     */
    override fun showLoadingIndicator(titleId: Int, messageId: Int) {
        `ISettingsSubscriptionView$$State`.ShowLoadingIndicator1Command(titleId, messageId).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@showLoadingIndicator
            views.forEach {
                it.showLoadingIndicator(titleId, messageId)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * If a show and then a hide are called while detached, the hide is queued behind the show, so
     * on attach the indicator is shown and then hidden in that order.
     */
    override fun hideLoadingIndicator() {
        `ISettingsSubscriptionView$$State`.HideLoadingIndicatorCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@hideLoadingIndicator
            views.forEach {
                it.hideLoadingIndicator()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun dismiss() {
        `ISettingsSubscriptionView$$State`.DismissCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return@dismiss
            views.forEach {
                it.dismiss()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The commands for the IBaseView methods follow. Their apply runs when queued commands replay
     * to an attaching view, while live delivery above calls the views directly, so both paths must
     * change together.
     */
    class DismissCommand : ViewCommand<ISettingsSubscriptionView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.dismiss()
        }
    }

    class HideLoadingIndicatorCommand : ViewCommand<ISettingsSubscriptionView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Kept apart from ShowLoadingIndicatorCommand only by argument types, Int ids here and String
     * text there, since both use the tag showLoadingIndicator.
     */
    class ShowLoadingIndicator1Command(val titleId: Int, val messageId: Int)
        : ViewCommand<ISettingsSubscriptionView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showLoadingIndicator(titleId, messageId)
        }
    }

    class ShowLoadingIndicatorCommand(val title: String, val message: String)
        : ViewCommand<ISettingsSubscriptionView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showLoadingIndicator(title, message)
        }
    }

    class ShowToast1Command(val message: String, val type: ToastType)
        : ViewCommand<ISettingsSubscriptionView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showToast(message, type)
        }
    }

    class ShowToastCommand(val messageId: Int, val type: ToastType)
        : ViewCommand<ISettingsSubscriptionView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISettingsSubscriptionView) {
            view.showToast(messageId, type)
        }
    }

}
