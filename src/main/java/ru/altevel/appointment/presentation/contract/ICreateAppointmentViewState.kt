/*
 * Records each call made on the appointment screen contract as a command and forwards it to every
 * attached view, so a view that attaches later, or again after being recreated, can be brought to
 * the same state. Each contract method builds a matching inner command and hands it to the shared
 * viewCommands queue before touching any view. It then calls the method on all views in views, and
 * finally lets the queue finish with afterApply. Every command uses AddToEndStrategy, so the queue
 * keeps all of them in call order and replays each through its apply.
 */
package ru.altevel.appointment.presentation.contract

import java.util.Date

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

import ru.altevel.appointment.presentation.model.ErrorViewTypes
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * Presenter code calls this object exactly as it would a view, whether zero, one or several views
 * are attached. Its only state is the views set and the viewCommands queue inherited from
 * MvpViewState.
 */
class `ICreateAppointmentView$$State` : MvpViewState<ICreateAppointmentView>(), ICreateAppointmentView {
    /**
     * All twenty methods below share one shape: create the command, beforeApply, return early with
     * no view, call each view, afterApply. A new contract method needs the same steps and its own
     * command class, or a reattached view will not receive it.
     */
    override fun showClientSearchDialog() {
        val command = ShowClientSearchDialogCommand()
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued; with AddToEndStrategy the command is appended to the end of the queue.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. The call then ends here and skips
        // afterApply, leaving the command in the queue for the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call, so with two views attached both open the client
        // search dialog.
        for (view in views) {
            view.showClientSearchDialog()
        }

        // afterApply lets the strategy adjust the queue once the views have been updated;
        // AddToEndStrategy leaves the command where beforeApply put it.
        viewCommands.afterApply(command)
    }

    override fun showServiceSelectDialog() {
        val command = ShowServiceSelectDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServiceSelectDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the service object, so a replay passes that same object,
     * with any changes made to it since.
     */
    override fun showMasterSelectDialog(service: Service) {
        val command = ShowMasterSelectDialogCommand(service)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMasterSelectDialog(service)
        }

        viewCommands.afterApply(command)
    }

    override fun showDateSelectorDialog(date: Date) {
        val command = ShowDateSelectorDialogCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDateSelectorDialog(date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list is stored as given. An empty list is recorded and forwarded like any other, and a
     * replay hands over whatever the list holds at that time.
     */
    override fun showTimeSelectorDialog(times: List<String>) {
        val command = ShowTimeSelectorDialogCommand(times)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimeSelectorDialog(times)
        }

        viewCommands.afterApply(command)
    }

    override fun setClientData(client: CashBoxClient) {
        val command = SetClientDataCommand(client)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setClientData(client)
        }

        viewCommands.afterApply(command)
    }

    override fun setServiceData(service: Service) {
        val command = SetServiceDataCommand(service)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setServiceData(service)
        }

        viewCommands.afterApply(command)
    }

    override fun setMasterData(specialist: Specialist) {
        val command = SetMasterDataCommand(specialist)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMasterData(specialist)
        }

        viewCommands.afterApply(command)
    }

    override fun setClientDataInactive() {
        val command = SetClientDataInactiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setClientDataInactive()
        }

        viewCommands.afterApply(command)
    }

    override fun setServiceDataInactive() {
        val command = SetServiceDataInactiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setServiceDataInactive()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Parameters arrive already resolved. A caller writing changeMasterFieldState() through the
     * interface sends empty text and true, and that pair is what the command stores.
     */
    override fun changeMasterFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeMasterFieldStateCommand(textToShow, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeMasterFieldState(textToShow, enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun changeDateFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeDateFieldStateCommand(textToShow, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeDateFieldState(textToShow, enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun changeTimeFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeTimeFieldStateCommand(textToShow, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeTimeFieldState(textToShow, enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun changeCommentFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeCommentFieldStateCommand(textToShow, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeCommentFieldState(textToShow, enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress call adds one more command, so three calls mean three entries replayed to
     * a later view.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nothing is removed from the queue. A view attaching after a showProgress and hideProgress
     * pair receives both, in that order, and ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both values go into the command, so a replay reports the same message value and error type.
     */
    override fun showClientError(message: Int, errorType: ErrorViewTypes) {
        val command = ShowClientErrorCommand(message, errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showClientError(message, errorType)
        }

        viewCommands.afterApply(command)
    }

    override fun showClientSuccess() {
        val command = ShowClientSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showClientSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun changeRightButtonState(isActive: Boolean) {
        val command = ChangeRightButtonStateCommand(isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeRightButtonState(isActive)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like every other call, this one is appended and kept, so it is replayed along with the rest
     * to any view that attaches afterwards.
     */
    override fun dismissView() {
        val command = DismissViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissView()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Each inner command pairs a tag string with a strategy class and repeats its call in apply.
     * The tag names the method, and the strategy class decides where beforeApply places the
     * command in the queue.
     */
    inner class ShowProgressCommand :
            ViewCommand<ICreateAppointmentView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showProgress()
        }
    }

    inner class ShowClientErrorCommand(val message: Int, val errorType: ErrorViewTypes) :
            ViewCommand<ICreateAppointmentView>("showClientError", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showClientError(message, errorType)
        }
    }

    inner class ShowClientSuccessCommand :
            ViewCommand<ICreateAppointmentView>("showClientSuccess", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showClientSuccess()
        }
    }

    inner class DismissViewCommand :
        ViewCommand<ICreateAppointmentView>("dismissView", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.dismissView()
        }
    }

    /**
     * isActive is stored as passed. A bare call through the interface records false.
     */
    inner class ChangeRightButtonStateCommand(val isActive: Boolean) :
        ViewCommand<ICreateAppointmentView>("changeRightButtonState", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.changeRightButtonState(isActive)
        }
    }

    inner class HideProgressCommand :
            ViewCommand<ICreateAppointmentView>("hideProgress", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.hideProgress()
        }
    }

    inner class ShowClientSearchDialogCommand :
            ViewCommand<ICreateAppointmentView>("showClientSearchDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showClientSearchDialog()
        }
    }

    inner class ShowServiceSelectDialogCommand :
            ViewCommand<ICreateAppointmentView>("showServiceSelectDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showServiceSelectDialog()
        }
    }

    inner class ShowMasterSelectDialogCommand(val service: Service) :
            ViewCommand<ICreateAppointmentView>("showMasterSelectDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showMasterSelectDialog(service)
        }
    }

    inner class ShowDateSelectorDialogCommand(val date: Date) :
            ViewCommand<ICreateAppointmentView>("showDateSelectorDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showDateSelectorDialog(date)
        }
    }

    /**
     * Holds the list reference from the call until the command is applied.
     */
    inner class ShowTimeSelectorDialogCommand(val times: List<String>) :
            ViewCommand<ICreateAppointmentView>("showTimeSelectorDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showTimeSelectorDialog(times)
        }
    }

    /**
     * Stores the chosen client so a recreated view shows it again.
     */
    inner class SetClientDataCommand(val client: CashBoxClient) :
            ViewCommand<ICreateAppointmentView>("setClientData", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.setClientData(client)
        }
    }

    inner class SetServiceDataCommand(val service: Service) :
            ViewCommand<ICreateAppointmentView>("setServiceData", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.setServiceData(service)
        }
    }

    inner class SetMasterDataCommand(val specialist: Specialist) :
            ViewCommand<ICreateAppointmentView>("setMasterData", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.setMasterData(specialist)
        }
    }

    /**
     * Has no arguments, so a replay just repeats the inactive state.
     */
    inner class SetClientDataInactiveCommand :
            ViewCommand<ICreateAppointmentView>("setClientDataInactive", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.setClientDataInactive()
        }
    }

    inner class SetServiceDataInactiveCommand :
            ViewCommand<ICreateAppointmentView>("setServiceDataInactive", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.setServiceDataInactive()
        }
    }

    /**
     * The four field-state commands store text and flag together, so a replay restores both in a
     * single call.
     */
    inner class ChangeMasterFieldStateCommand(val textToShow: String, val enabled: Boolean) :
            ViewCommand<ICreateAppointmentView>("changeMasterFieldState", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.changeMasterFieldState(textToShow, enabled)
        }
    }

    inner class ChangeDateFieldStateCommand(val textToShow: String, val enabled: Boolean) :
            ViewCommand<ICreateAppointmentView>("changeDateFieldState", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.changeDateFieldState(textToShow, enabled)
        }
    }

    inner class ChangeTimeFieldStateCommand(val textToShow: String, val enabled: Boolean) :
            ViewCommand<ICreateAppointmentView>("changeTimeFieldState", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.changeTimeFieldState(textToShow, enabled)
        }
    }

    inner class ChangeCommentFieldStateCommand(val textToShow: String, val enabled: Boolean) :
            ViewCommand<ICreateAppointmentView>("changeCommentFieldState", AddToEndStrategy::class.java) {
        /**
         * The queue calls apply when restoring a view. It must call the same method with the
         * stored values, or a reattached view would differ from one that received the live call.
         */
        override fun apply(view: ICreateAppointmentView) {
            view.changeCommentFieldState(textToShow, enabled)
        }
    }
}
