/*
 * Stands in for the service-creation screen so a presenter can send commands whether or not a view
 * is attached. Each method wraps its arguments in a ViewCommand and gives it to
 * viewCommands.beforeApply, where the command's strategy queues it. It then calls every attached
 * view directly and ends with afterApply, which lets the strategy trim the queue. Views that
 * attach later get the queued commands through each command's apply. Every command here uses
 * AddToEndSingleStrategy except the message command.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.domain.model.CreateProductError

/**
 * Implements the view interface itself, so presenters call it just as they would a view; views
 * holds the attached views and may be empty.
 */
class `ICreateServiceView$$State` : MvpViewState<ICreateServiceView>(), ICreateServiceView {
    inner class PrepareServiceUnitsCommand(val productUnits: Array<ProductUnit>) :
        ViewCommand<ICreateServiceView>("prepareServiceUnits", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.prepareServiceUnits(productUnits)
        }
    }

    override fun prepareServiceUnits(productUnits: Array<ProductUnit>) {
        val command = PrepareServiceUnitsCommand(productUnits)
        // The command is recorded before the attached-view check so it is kept for views that
        // attach later. Under AddToEndSingleStrategy an earlier PrepareServiceUnitsCommand is
        // dropped and this one is appended, so only the latest units list is kept.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply; the queued command
        // then reaches the first view to attach.
        if (hasNotView()) return

        for (view in views) {
            view.prepareServiceUnits(productUnits)
        }

        // For AddToEndSingleStrategy this leaves the command queued, so a view that attaches later
        // receives the same call again.
        viewCommands.afterApply(command)
    }

    inner class PrepareTaxesCommand(val taxes: Array<Tax>) :
        ViewCommand<ICreateServiceView>("prepareTaxes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.prepareTaxes(taxes)
        }
    }

    override fun prepareTaxes(taxes: Array<Tax>) {
        val command = PrepareTaxesCommand(taxes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.prepareTaxes(taxes)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateWithServiceCommand(val service: Service) :
        ViewCommand<ICreateServiceView>("updateWithService", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.updateWithService(service)
        }
    }

    override fun updateWithService(service: Service) {
        val command = UpdateWithServiceCommand(service)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWithService(service)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a later call replaces the earlier pair as a whole; for
     * example (false, true) followed by (true, false) replays only (true, false).
     */
    inner class ShowNoInternetConnectionStateCommand(val isOnline: Boolean, val taxesFail: Boolean) :
        ViewCommand<ICreateServiceView>(
            "showNoInternetConnectionState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateServiceView) {
            view.showNoInternetConnectionState(isOnline, taxesFail)
        }
    }

    override fun showNoInternetConnectionState(isOnline: Boolean, taxesFail: Boolean) {
        val command = ShowNoInternetConnectionStateCommand(isOnline, taxesFail)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionState(isOnline, taxesFail)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: CreateProductError) :
        ViewCommand<ICreateServiceView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.showError(error)
        }
    }

    override fun showError(error: CreateProductError) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The only command in this class with OneExecutionStateStrategy: it is queued in beforeApply
     * and removed in afterApply, so a message is shown once and not replayed on later attaches.
     */
    inner class ShowMessageCommand(val messageId: Int) :
        ViewCommand<ICreateServiceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.showMessage(messageId)
        }
    }

    override fun showMessage(messageId: Int) {
        val command = ShowMessageCommand(messageId)
        viewCommands.beforeApply(command)

        // If no view is attached the message stays queued until the next attach, where it is
        // applied once and then removed.
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so one of each is kept in call order.
     * showProgress then hideProgress replays as show, hide and ends hidden; a further showProgress
     * moves the show to the end, so the replay ends shown.
     */
    inner class ShowProgressCommand :
        ViewCommand<ICreateServiceView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<ICreateServiceView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy this command stays queued after delivery, so a view that
     * attaches afterwards also receives it.
     */
    inner class ShowSuccessfullyCreatedDialogCommand :
        ViewCommand<ICreateServiceView>(
            "showSuccessfullyCreatedDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ICreateServiceView) {
            view.showSuccessfullyCreatedDialog()
        }
    }

    override fun showSuccessfullyCreatedDialog() {
        val command = ShowSuccessfullyCreatedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccessfullyCreatedDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissCommand :
        ViewCommand<ICreateServiceView>("dismiss", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.dismiss()
        }
    }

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
     * Only the latest chosen tax is kept for replay, apart from the tax lists sent by prepareTaxes
     * and prepareSts.
     */
    inner class SetTaxCommand(val tax: Tax) :
        ViewCommand<ICreateServiceView>("setTax", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.setTax(tax)
        }
    }

    override fun setTax(tax: Tax) {
        val command = SetTaxCommand(tax)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTax(tax)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes the same argument type as PrepareTaxesCommand but is a distinct class, so both tax
     * lists stay queued and neither replaces the other.
     */
    inner class PrepareStsCommand(val taxes: Array<Tax>) :
        ViewCommand<ICreateServiceView>("prepareSts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICreateServiceView) {
            view.prepareSts(taxes)
        }
    }

    override fun prepareSts(taxes: Array<Tax>) {
        val command = PrepareStsCommand(taxes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.prepareSts(taxes)
        }

        viewCommands.afterApply(command)
    }
}
