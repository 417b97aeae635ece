/*
 * Implements EgaisView as a Moxy view state that stands between the presenter and every attached
 * view. Each interface method wraps its arguments in a matching inner ViewCommand and passes it to
 * viewCommands.beforeApply. It then calls the same method on each attached view and finally passes
 * the command to viewCommands.afterApply. Every command is built with SkipStrategy, so Moxy keeps
 * none of them in its queue. Earlier calls are therefore never replayed to a view that attaches
 * later, and a call made while no view is attached is lost.
 */
package ru.altevel.egais.presentation.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.egais.data.network.model.AuthenticateResponse
import ru.altevel.egais.presentation.model.EgaisPresentationModel

/**
 * Each override follows the same four steps. Adding a method to EgaisView needs a command class
 * here with the method name as its tag, plus an override with the same steps; otherwise this class
 * no longer compiles as an EgaisView.
 */
class `EgaisView$$State` : MvpViewState<EgaisView>(), EgaisView {

    /**
     * Holds the response so that apply can repeat the showInfo call on a single view. The string
     * passed to ViewCommand is the command's tag, and SkipStrategy decides how the queue treats
     * the command.
     */
    inner class ShowInfoCommand(
            val authenticateResponse: AuthenticateResponse
    ) : ViewCommand<EgaisView>("showInfo", SkipStrategy::class.java) {

        /**
         * Runs when Moxy's command queue applies the command to a view; the override below does
         * not use it and calls each view itself.
         */
        override fun apply(view: EgaisView) {
            view.showInfo(authenticateResponse)
        }
    }

    /**
     * Builds a fresh command on every call, so two calls with the same response still produce two
     * separate command objects.
     */
    override fun showInfo(authenticateResponse: AuthenticateResponse) {
        val viewCommand = ShowInfoCommand(authenticateResponse)
        // The strategy sees the command before any view is checked, so this step runs even when no
        // view is attached; under SkipStrategy it leaves the queue unchanged.
        viewCommands.beforeApply(viewCommand)

        // With no view attached the method returns here: afterApply is never reached, and the
        // response is not shown anywhere later.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same response object, in the iteration order of the
        // views collection.
        for (view in views) {
            view.showInfo(authenticateResponse)
        }

        // Runs only after all views have been called; if a view throws, this step is skipped as
        // well.
        viewCommands.afterApply(viewCommand)
    }

    inner class SetupFauLoadingStatusCommand(
            @param:StringRes val resIdStatus: Int
    ) : ViewCommand<EgaisView>("setupFauLoadingStatus", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.setupFauLoadingStatus(resIdStatus)
        }
    }

    /**
     * The FAU loading status takes only a text resource, while the idle variant below also needs
     * an icon.
     */
    override fun setupFauLoadingStatus(@StringRes resIdStatus: Int) {
        val viewCommand = SetupFauLoadingStatusCommand(resIdStatus)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupFauLoadingStatus(resIdStatus)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class SetupFauIdleStatusCommand(
            @StringRes val resIdStatus: Int,
            @param:DrawableRes val resIdIcon: Int
    ) : ViewCommand<EgaisView>("setupFauIdleStatus", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.setupFauIdleStatus(resIdStatus, resIdIcon)
        }
    }

    /**
     * Text and icon travel together in one command, so the view always receives them as a pair.
     */
    override fun setupFauIdleStatus(@StringRes resIdStatus: Int, @DrawableRes resIdIcon: Int) {
        val viewCommand = SetupFauIdleStatusCommand(resIdStatus, resIdIcon)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupFauIdleStatus(resIdStatus, resIdIcon)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Mirrors the FAU loading command for the UTM row, with its own tag so the two rows' commands
     * stay distinct.
     */
    inner class SetupUtmLoadingStatusCommand(
            @param:StringRes val resIdStatus: Int
    ) : ViewCommand<EgaisView>("setupUtmLoadingStatus", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.setupUtmLoadingStatus(resIdStatus)
        }
    }

    /**
     * As with the FAU row, nothing records this status, so a view attached afterwards shows it
     * only if the presenter calls this method again.
     */
    override fun setupUtmLoadingStatus(@StringRes resIdStatus: Int) {
        val viewCommand = SetupUtmLoadingStatusCommand(resIdStatus)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupUtmLoadingStatus(resIdStatus)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class SetupUtmIdleStatusCommand(
            @StringRes val resIdStatus: Int,
            @param:DrawableRes val resIdIcon: Int
    ) : ViewCommand<EgaisView>("setupUtmIdleStatus", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.setupUtmIdleStatus(resIdStatus, resIdIcon)
        }
    }

    /**
     * Both ids are forwarded unchanged to every view.
     */
    override fun setupUtmIdleStatus(@StringRes resIdStatus: Int, @DrawableRes resIdIcon: Int) {
        val viewCommand = SetupUtmIdleStatusCommand(resIdStatus, resIdIcon)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupUtmIdleStatus(resIdStatus, resIdIcon)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the whole presentation model in one command rather than one command per field.
     */
    inner class RestoreViewsStateCommand(
            val egaisPresentationModel: EgaisPresentationModel
    ) : ViewCommand<EgaisView>("restoreViewsState", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.restoreViewsState(egaisPresentationModel)
        }
    }

    /**
     * This command is also skipped by the queue, so restoring works only if the view is attached
     * when the presenter calls it; otherwise the model is discarded.
     */
    override fun restoreViewsState(egaisPresentationModel: EgaisPresentationModel) {
        val viewCommand = RestoreViewsStateCommand(egaisPresentationModel)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.restoreViewsState(egaisPresentationModel)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Enabling and disabling both go through this one command type and differ only in the enable
     * flag.
     */
    inner class EnableViewsCommand(val enable: Boolean) : ViewCommand<EgaisView>("enableViews", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.enableViews(enable)
        }
    }

    override fun enableViews(enable: Boolean) {
        val viewCommand = EnableViewsCommand(enable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableViews(enable)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class EnableToggleCommand(val enable: Boolean) : ViewCommand<EgaisView>("enableToggle", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.enableToggle(enable)
        }
    }

    /**
     * Kept apart from enableViews: each has its own command class and tag, and this class never
     * calls one from the other.
     */
    override fun enableToggle(enable: Boolean) {
        val viewCommand = EnableToggleCommand(enable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableToggle(enable)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * message holds the string resource id received by showFauError below; the field here has no
     * resource annotation.
     */
    inner class ShowFauErrorCommand(val message: Int) : ViewCommand<EgaisView>("showFauError", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.showFauError(message)
        }
    }

    override fun showFauError(@StringRes message: Int) {
        val viewCommand = ShowFauErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFauError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Has no payload, yet a new instance is still created on each hideFauError call.
     */
    inner class HideFauErrorCommand : ViewCommand<EgaisView>("hideFauError", SkipStrategy::class.java) {

        override fun apply(view: EgaisView) {
            view.hideFauError()
        }
    }

    override fun hideFauError() {
        val viewCommand = HideFauErrorCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideFauError()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * This class and the five change-state command classes after it differ only in their tag and
     * the view method they call; each carries one QaslFloatingEditText.State.
     */
    inner class ChangeStateIpAddressUtmCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStateIpAddressUtm", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStateIpAddressUtm(state)
        }

    }


    /**
     * The state value is passed to each view as is; this class does not compare it with the last
     * state sent.
     */
    override fun changeStateIpAddressUtm(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStateIpAddressUtmCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStateIpAddressUtm(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ChangeStatePortUtmCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStatePortUtm", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStatePortUtm(state)
        }

    }


    override fun changeStatePortUtm(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStatePortUtmCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStatePortUtm(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ChangeStateIpAddressFauCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStateIpAddressFau", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStateIpAddressFau(state)
        }

    }


    override fun changeStateIpAddressFau(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStateIpAddressFauCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStateIpAddressFau(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ChangeStatePortFauCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStatePortFau", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStatePortFau(state)
        }

    }


    override fun changeStatePortFau(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStatePortFauCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStatePortFau(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ChangeStateLoginFauCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStateLoginFau", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStateLoginFau(state)
        }

    }


    override fun changeStateLoginFau(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStateLoginFauCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStateLoginFau(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ChangeStatePasswordFauCommand(val state: QaslFloatingEditText.State): ViewCommand<EgaisView>("changeStatePasswordFau", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.changeStatePasswordFau(state)
        }

    }


    override fun changeStatePasswordFau(state: QaslFloatingEditText.State) {
        val viewCommand = ChangeStatePasswordFauCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeStatePasswordFau(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Forwards the SubscriptionsState unchanged; how it is displayed is up to the view.
     */
    inner class ShowBlockViewCommand(val subscriptionsState: SubscriptionsState): ViewCommand<EgaisView>("showBlockView", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.showBlockView(subscriptionsState)
        }

    }


    override fun showBlockView(subscriptionsState: SubscriptionsState) {
        val viewCommand = ShowBlockViewCommand(subscriptionsState)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBlockView(subscriptionsState)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class HideRightButtonLoadingStateCommand: ViewCommand<EgaisView>("hideRightButtonLoadingState", SkipStrategy::class.java) {
        override fun apply(view: EgaisView) {
            view.hideRightButtonLoadingState()
        }

    }


    /**
     * The last command in the contract; like the rest, it is not replayed to a view that attaches
     * after the call.
     */
    override fun hideRightButtonLoadingState() {
        val viewCommand = HideRightButtonLoadingStateCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRightButtonLoadingState()
        }

        viewCommands.afterApply(viewCommand)
    }
}
