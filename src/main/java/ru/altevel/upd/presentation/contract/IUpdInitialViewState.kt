/*
 * Stands between the initial-screen presenter and its views. Each IUpdInitialView call becomes a
 * command object, is registered with viewCommands, is sent to every attached view and is then
 * marked done. Because beforeApply runs before the hasNotView check and afterApply only after
 * delivery, a call made while no view is attached stays queued and is replayed through the
 * command's apply when a view attaches. Under OneExecutionStateStrategy a command is dropped once
 * it has run, so nothing repeats on a later re-attachment.
 */
package ru.altevel.upd.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.altevel.upd.presentation.model.UpdCertificate
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter

class `IUpdInitialView$$State` : MvpViewState<IUpdInitialView>(), IUpdInitialView {

    /**
     * USB notices are queued like any other command, so a connect and a disconnect that both
     * happen while detached are both delivered, in order, to the next view.
     */
    override fun onUsbConnected() {
        val command = OnUsbConnectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUsbConnected()
        }

        viewCommands.afterApply(command)
    }

    override fun onUsbDisconnected() {
        val command = OnUsbDisconnectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUsbDisconnected()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands are kept only until they run, so a navigation issued while detached
     * fires once on re-attachment and not again after that.
     */
    override fun navigateToDocuments() {
        val command = NavigateToDocumentsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateToDocuments()
        }

        viewCommands.afterApply(command)
    }

    override fun navigateToLanding() {
        val command = NavigateToLandingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.navigateToLanding()
        }

        viewCommands.afterApply(command)
    }

    override fun showCertificates() {
        val command = ShowCertificatesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCertificates()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the certificate list as given. showCertificates and setCertificatesList are separate
     * commands, so a replay runs them in the order the presenter called them.
     */
    override fun setCertificatesList(certificates: List<UpdCertificate>) {
        val command = SetCertificatesListCommand(
            certificates)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCertificatesList(certificates)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(message: Int) {
        val command = ShowErrorMessageCommand(
            message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * type selects which field's indicator to show; hideLoadingIndicator takes the same type, so
     * show and hide for different fields are independent commands.
     */
    override fun showLoadingIndicator(type: UpdInitialPresenter.FieldType) {
        val command = ShowLoadingIndicatorCommand(
            type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingIndicator(type)
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator(type: UpdInitialPresenter.FieldType) {
        val command = HideLoadingIndicatorCommand(
            type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingIndicator(type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries both the field and the flag, so each replayed command targets the field it was
     * issued for.
     */
    override fun setNextButtonEnabled(type: UpdInitialPresenter.FieldType, enabled: Boolean) {
        val command = SetNextButtonEnabledCommand(
            type, enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setNextButtonEnabled(type, enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments and, in apply, repeats that call on one view;
     * the tag string names the interface method.
     */
    inner class SetNextButtonEnabledCommand(val type: UpdInitialPresenter.FieldType, val enabled: Boolean) : ViewCommand<IUpdInitialView>("setNextButtonEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.setNextButtonEnabled(type, enabled)
        }
    }

    inner class HideLoadingIndicatorCommand(val type: UpdInitialPresenter.FieldType) : ViewCommand<IUpdInitialView>("hideLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.hideLoadingIndicator(type)
        }
    }

    inner class ShowLoadingIndicatorCommand(val type: UpdInitialPresenter.FieldType) : ViewCommand<IUpdInitialView>("showLoadingIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.showLoadingIndicator(type)
        }
    }

    inner class ShowErrorMessageCommand(val message: Int) : ViewCommand<IUpdInitialView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.showErrorMessage(message)
        }
    }

    inner class SetCertificatesListCommand(val certificates: List<UpdCertificate>) : ViewCommand<IUpdInitialView>("setCertificatesList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.setCertificatesList(certificates)
        }
    }

    inner class ShowCertificatesCommand : ViewCommand<IUpdInitialView>("showCertificates", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.showCertificates()
        }
    }

    inner class NavigateToLandingCommand : ViewCommand<IUpdInitialView>("navigateToLanding", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.navigateToLanding()
        }
    }

    inner class NavigateToDocumentsCommand : ViewCommand<IUpdInitialView>("navigateToDocuments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.navigateToDocuments()
        }
    }

    inner class OnUsbDisconnectedCommand : ViewCommand<IUpdInitialView>("onUsbDisconnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.onUsbDisconnected()
        }
    }

    /**
     * Has no fields because onUsbConnected takes no arguments, so a replay just repeats the
     * notice.
     */
    inner class OnUsbConnectedCommand : ViewCommand<IUpdInitialView>("onUsbConnected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IUpdInitialView) {
            view.onUsbConnected()
        }
    }
}
