/*
 * Moxy view state for ISupportView that sits between a presenter and its attached views. Every
 * method runs in one order: build a command holding the arguments, pass it to
 * viewCommands.beforeApply, and return early if no view is attached. Otherwise it calls the same
 * method on each attached view and then viewCommands.afterApply. Every command uses
 * OneExecutionStateStrategy, so a command is kept while no view can receive it and is dropped once
 * delivered, which stops it from replaying on later reattachments.
 */
package ru.altevel.support.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object rather than to a view, which is why it implements every
 * ISupportView method.
 */
open class `ISupportView$$State` : MvpViewState<ISupportView>(), ISupportView {

    override fun setupPartnerContactView(phone: String) {
        val cmd = SetupPartnerContactViewCommand(phone)
        // This must come before the view check, because it is what keeps the command queued when
        // no view is attached yet.
        viewCommands.beforeApply(cmd)
        // With no view attached, stop here with the command still queued, so it runs when a view
        // attaches.
        if (hasNotView()) return
        // Every attached view receives the call, not only the latest one.
        for (view in views) {
            view.setupPartnerContactView(phone)
        }
        // This is reached only when views were present; the one-execution strategy then removes
        // the command, so reattaching views do not get it twice.
        viewCommands.afterApply(cmd)
    }

    /**
     * Stores phone, so a later replay passes the value the presenter sent.
     */
    inner class SetupPartnerContactViewCommand(val phone: String) :
        ViewCommand<ISupportView>("setupPartnerContactView", OneExecutionStateStrategy::class.java) {
        /**
         * Used on replay: it calls the view directly without going through the queue again.
         */
        override fun apply(view: ISupportView) {
            view.setupPartnerContactView(phone)
        }
    }

    /**
     * Same flow as above; the Int is passed through as given, with no lookup or check here.
     */
    override fun showRemoteAccessDisabled(text: Int) {
        val cmd = ShowRemoteAccessDisabledCommand(text)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showRemoteAccessDisabled(text)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Keeps text for replay, like the phone command.
     */
    inner class ShowRemoteAccessDisabledCommand(val text: Int) :
        ViewCommand<ISupportView>("showRemoteAccessDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISupportView) {
            view.showRemoteAccessDisabled(text)
        }
    }

    override fun showBaseSupportView() {
        val cmd = ShowBaseSupportViewCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showBaseSupportView()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Commands without arguments hold no state, so every replay is identical.
     */
    inner class ShowBaseSupportViewCommand :
        ViewCommand<ISupportView>("showBaseSupportView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISupportView) {
            view.showBaseSupportView()
        }
    }

    override fun showRemoteAccess() {
        val cmd = ShowRemoteAccessCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showRemoteAccess()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRemoteAccessCommand :
        ViewCommand<ISupportView>("showRemoteAccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISupportView) {
            view.showRemoteAccess()
        }
    }

    /**
     * Dialog requests are queued too, so a granted or denied result that arrives while no view is
     * attached is shown on attach.
     */
    override fun showRemoteAccessGrantedDialog() {
        val cmd = ShowRemoteAccessGrantedDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showRemoteAccessGrantedDialog()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRemoteAccessGrantedDialogCommand : ViewCommand<ISupportView>(
        "showRemoteAccessGrantedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISupportView) {
            view.showRemoteAccessGrantedDialog()
        }
    }

    override fun showRemoteAccessDeniedDialog() {
        val cmd = ShowRemoteAccessDeniedDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showRemoteAccessDeniedDialog()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRemoteAccessDeniedDialogCommand : ViewCommand<ISupportView>(
        "showRemoteAccessDeniedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISupportView) {
            view.showRemoteAccessDeniedDialog()
        }
    }

    /**
     * Navigation uses the same queue, so a request made while detached is carried out once a view
     * attaches instead of being lost.
     */
    override fun navigateToSubscriptions() {
        val cmd = NavigateToSubscriptionsCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.navigateToSubscriptions()
        }
        viewCommands.afterApply(cmd)
    }

    inner class NavigateToSubscriptionsCommand : ViewCommand<ISupportView>(
        "navigateToSubscriptions",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISupportView) {
            view.navigateToSubscriptions()
        }
    }

    override fun showSupportRequest() {
        val cmd = ShowSupportRequestCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showSupportRequest()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowSupportRequestCommand :
        ViewCommand<ISupportView>("showSupportRequest", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISupportView) {
            view.showSupportRequest()
        }
    }

    override fun showKnowledgeBase(url: String) {
        val cmd = ShowKnowledgeBaseCommand(url)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.showKnowledgeBase(url)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Stores url as received, for replay.
     */
    inner class ShowKnowledgeBaseCommand(val url: String) :
        ViewCommand<ISupportView>("showKnowledgeBase", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ISupportView) {
            view.showKnowledgeBase(url)
        }
    }

    /**
     * Close requests follow the same once-only rule as the show requests.
     */
    override fun closeRemoteAccessDialog() {
        val cmd = CloseRemoteAccessDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.closeRemoteAccessDialog()
        }
        viewCommands.afterApply(cmd)
    }

    inner class CloseRemoteAccessDialogCommand : ViewCommand<ISupportView>(
        "closeRemoteAccessDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISupportView) {
            view.closeRemoteAccessDialog()
        }
    }

    override fun closeSubsExpiredDialog() {
        val cmd = CloseSubsExpiredDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views) {
            view.closeSubsExpiredDialog()
        }
        viewCommands.afterApply(cmd)
    }

    inner class CloseSubsExpiredDialogCommand : ViewCommand<ISupportView>(
        "closeSubsExpiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISupportView) {
            view.closeSubsExpiredDialog()
        }
    }
}
