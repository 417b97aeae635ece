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
 * Passes every view call to all attached views and also records it as a command, so that a view
 * attached later receives the same calls in the same order.
 */
class `ICreateAppointmentView$$State` : MvpViewState<ICreateAppointmentView>(), ICreateAppointmentView {
    override fun showClientSearchDialog() {
        val command = ShowClientSearchDialogCommand()
        // Recording happens before the no-view check. A call made while no view is attached is
        // therefore still queued and reaches the next view that attaches.
        mViewCommands.beforeApply(command)

        // When no view is attached, afterApply is skipped, and the command stays in the queue as
        // beforeApply left it.
        if (hasNotView()) {
            return
        }

        // Several views may be attached at once, and each one gets the call before afterApply
        // runs.
        for (view in mViews) {
            view.showClientSearchDialog()
        }

        // afterApply runs only after every attached view has received the call, so the strategy
        // sees the command as delivered.
        mViewCommands.afterApply(command)
    }

    override fun showServiceSelectDialog() {
        val command = ShowServiceSelectDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showServiceSelectDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMasterSelectDialog(service: Service) {
        val command = ShowMasterSelectDialogCommand(service)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMasterSelectDialog(service)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps this same Date object. If the caller changes it afterwards, a replay shows
     * the changed value.
     */
    override fun showDateSelectorDialog(date: Date) {
        val command = ShowDateSelectorDialogCommand(date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDateSelectorDialog(date)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps this same list rather than a copy. Changes made to it later appear when
     * the command is replayed.
     */
    override fun showTimeSelectorDialog(times: List<String>) {
        val command = ShowTimeSelectorDialogCommand(times)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showTimeSelectorDialog(times)
        }

        mViewCommands.afterApply(command)
    }

    override fun setClientData(client: CashBoxClient) {
        val command = SetClientDataCommand(client)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setClientData(client)
        }

        mViewCommands.afterApply(command)
    }

    override fun setServiceData(service: Service) {
        val command = SetServiceDataCommand(service)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setServiceData(service)
        }

        mViewCommands.afterApply(command)
    }

    override fun setMasterData(specialist: Specialist) {
        val command = SetMasterDataCommand(specialist)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setMasterData(specialist)
        }

        mViewCommands.afterApply(command)
    }

    override fun setClientDataInactive() {
        val command = SetClientDataInactiveCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setClientDataInactive()
        }

        mViewCommands.afterApply(command)
    }

    override fun setServiceDataInactive() {
        val command = SetServiceDataInactiveCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setServiceDataInactive()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The interface defaults are resolved at the call site, so the command stores the text and
     * flag the caller actually ended up with.
     */
    override fun changeMasterFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeMasterFieldStateCommand(textToShow, enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeMasterFieldState(textToShow, enabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeDateFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeDateFieldStateCommand(textToShow, enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeDateFieldState(textToShow, enabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeTimeFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeTimeFieldStateCommand(textToShow, enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeTimeFieldState(textToShow, enabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeCommentFieldState(textToShow: String, enabled: Boolean) {
        val command = ChangeCommentFieldStateCommand(textToShow, enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeCommentFieldState(textToShow, enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress are separate commands and both are kept. On replay they run in
     * call order, so a showProgress with no hideProgress after it leaves progress shown.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message and error type are replayed unchanged. If showClientSuccess came later, it is
     * replayed after the error and is applied last.
     */
    override fun showClientError(message: Int, errorType: ErrorViewTypes) {
        val command = ShowClientErrorCommand(message, errorType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showClientError(message, errorType)
        }

        mViewCommands.afterApply(command)
    }

    override fun showClientSuccess() {
        val command = ShowClientSuccessCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showClientSuccess()
        }

        mViewCommands.afterApply(command)
    }

    override fun changeRightButtonState(isActive: Boolean) {
        val command = ChangeRightButtonStateCommand(isActive)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeRightButtonState(isActive)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * dismissView is queued like every other call, so a view attached after it ran receives
     * dismissView again on replay.
     */
    override fun dismissView() {
        val command = DismissViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.dismissView()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Every command here uses AddToEndStrategy. Each command is appended to the queue and never
     * removed, so the queue grows with each call, and a newly attached view replays the whole
     * history in call order. The first constructor argument is the command tag, which matches the
     * method name.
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
     * The stored flag is replayed as given. The last changeRightButtonState call in the queue
     * decides the button state after replay.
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

    /**
     * The Service is held by reference and replayed, so the master dialog opens for the service
     * chosen at call time, not the current one.
     */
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

    inner class ShowTimeSelectorDialogCommand(val times: List<String>) :
            ViewCommand<ICreateAppointmentView>("showTimeSelectorDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ICreateAppointmentView) {
            view.showTimeSelectorDialog(times)
        }
    }

    /**
     * Replaying setClientData together with setClientDataInactive applies both, in the order they
     * were called, and the later call wins.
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
        override fun apply(view: ICreateAppointmentView) {
            view.changeCommentFieldState(textToShow, enabled)
        }
    }
}
