/*
 * Sits between a presenter and its attached views: each call becomes a command that is forwarded
 * to every attached view and kept so Moxy can replay it to a view that attaches later. Every
 * method runs the same steps in order: build the command, pass it to viewCommands.beforeApply,
 * return if no view is attached, call each view, then call afterApply. The inner command classes
 * hold the call's arguments and repeat the call in apply when the queue is replayed. All commands
 * use AddToEndSingleStrategy, so a new command goes to the end of the queue and displaces an
 * earlier one of the same kind.
 */
package ru.altevel.order.presentation.deffered.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem

open class `DeferredOrdersView$$State` : MvpViewState<DeferredOrdersView>(), DeferredOrdersView {
    override fun show(deferredOrders: List<DeferredOrderListItem>) {
        val command = ShowCommand(deferredOrders)
        // beforeApply runs before the view check, so the command is queued even while no view is
        // attached and still reaches a view that attaches later.
        viewCommands.beforeApply(command)
        // With no attached view, the method returns before afterApply and leaves the queued
        // command waiting for replay.
        if (hasNotView()) return

        // Each attached view gets the same list reference that the command keeps for replay.
        for (view: DeferredOrdersView in views) {
            view.show(deferredOrders)
        }

        // AddToEndSingleStrategy leaves the command in the queue after it has been applied, so a
        // view that attaches later still receives it.
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        // Showing and hiding the loading view are separate commands, so both can stay queued.
        // Calling show and then hide replays them in that order and ends hidden. Calling show,
        // hide and then show again moves show to the end, so the replay is hide then show and ends
        // visible.
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: DeferredOrdersView in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: DeferredOrdersView in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(str: Int, success: Boolean) {
        // This overload carries a string resource id and a success flag. Each showToast overload
        // has its own command class, although all of them share the tag showToast.
        val command = ShowToastCommand(str, success)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: DeferredOrdersView in views) {
            view.showToast(str, success)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload carries a resource id and a ToastType and is recorded as ShowToast1Command.
     */
    override fun showToast(textRes: Int, type: ToastType) {
        val command = ShowToast1Command(textRes, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: DeferredOrdersView in views) {
            view.showToast(textRes, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This overload carries literal text and a ToastType and is recorded as ShowToast2Command.
     */
    override fun showToast(text: String, type: ToastType) {
        val command = ShowToast2Command(text, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(text, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String overload and the resource-id overload share the tag showLoadingIndicator but are
     * recorded as different command classes.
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
     * dismiss is queued like any other command, so a view that attaches later also receives it on
     * replay.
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
     * Each command class stores its call's arguments in its constructor and repeats that exact
     * view call in apply. The string passed to ViewCommand is the tag recorded with it.
     */
    inner class DismissCommand :
        ViewCommand<DeferredOrdersView>(
            "dismiss",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DeferredOrdersView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand :
        ViewCommand<DeferredOrdersView>(
            "hideLoadingIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DeferredOrdersView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * arg0 and arg1 are the title and message resource ids, in the order showLoadingIndicator
     * takes them.
     */
    inner class ShowLoadingIndicator1Command(val arg0: Int, val arg1: Int) :
        ViewCommand<DeferredOrdersView>(
            "showLoadingIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DeferredOrdersView) {
            view.showLoadingIndicator(arg0, arg1)
        }
    }

    /**
     * arg0 and arg1 are the literal title and message strings.
     */
    inner class ShowLoadingIndicatorCommand(val arg0: String, val arg1: String) :
        ViewCommand<DeferredOrdersView>(
            "showLoadingIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DeferredOrdersView) {
            view.showLoadingIndicator(arg0, arg1)
        }
    }

    /**
     * arg0 is the toast text and arg1 its ToastType.
     */
    inner class ShowToast2Command(val arg0: String, val arg1: ToastType) :
        ViewCommand<DeferredOrdersView>("showToast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.showToast(arg0, arg1)
        }
    }

    inner class ShowToast1Command(val arg0: Int, val arg1: ToastType) :
        ViewCommand<DeferredOrdersView>("showToast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.showToast(arg0, arg1)
        }
    }

    inner class ShowToastCommand(val str: Int, val success: Boolean) :
        ViewCommand<DeferredOrdersView>("showToast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.showToast(str, success)
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<DeferredOrdersView>("hideLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.hideLoadingView()
        }
    }

    inner class ShowLoadingViewCommand :
        ViewCommand<DeferredOrdersView>("showLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.showLoadingView()
        }
    }

    /**
     * Keeps the list reference given to show rather than a copy, so a replay renders whatever that
     * list holds at replay time.
     */
    inner class ShowCommand(val deferredOrders: List<DeferredOrderListItem>) :
        ViewCommand<DeferredOrdersView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeferredOrdersView) {
            view.show(deferredOrders)
        }
    }
}
