/*
 * Relays each OpenShiftView call from the presenter to whatever views are attached, with every
 * method following the same fixed sequence. The method wraps its arguments in a command object,
 * hands it to viewCommands.beforeApply, and stops if no view is attached. Otherwise it invokes the
 * same method on each view and finally calls viewCommands.afterApply. Because every command
 * carries SkipStrategy, the queue keeps nothing, so a call made while the screen is detached is
 * lost rather than delivered on reattach.
 */
package ru.zenlalio.shift.presentation.conract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.zenlalio.shift.domain.model.OpenShift

/**
 * Stands in for the view on the presenter side: it implements OpenShiftView itself, and
 * MvpViewState supplies the shared views set and the viewCommands queue.
 */
class `OpenShiftView$$State` : MvpViewState<OpenShiftView>(), OpenShiftView {
    /**
     * Worked path for every method below: with one attached view, showContent(pm) builds a
     * command, the strategy keeps nothing, the loop calls showContent(pm) on that view once, and
     * afterApply again keeps nothing.
     */
    override fun showContent(
        pm: OpenShift
    ) {
        val command = ShowContentCommand(pm)
        // beforeApply must run before the attachment check so the strategy sees every call. With
        // SkipStrategy this step does nothing, but a queuing strategy would store the command
        // here.
        viewCommands.beforeApply(command)

        // When no view is attached, the method returns early and afterApply is never reached. That
        // is harmless here because SkipStrategy records nothing in either step.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call directly, not through the command object. If two
        // views are attached, both run showContent with the same pm.
        for (view in views ) {
            view.showContent(pm)
        }
        // afterApply runs only after every view has handled the call, letting a strategy drop or
        // keep the command once delivery is done; SkipStrategy does neither.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the exact arguments of one call so that apply can repeat it on a given view. For this
     * class, apply would only run if the queue had stored the command, which SkipStrategy
     * prevents.
     */
    inner class ShowContentCommand(
        val pm: OpenShift
    ) : ViewCommand<OpenShiftView>("showContent", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showContent(pm)
        }
    }

    override fun updateTime(
        time: String
    ) {
        val command = UpdateTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.updateTime(time)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateTimeCommand(
        val time: String
    ) : ViewCommand<OpenShiftView>("updateTime", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.updateTime(time)
        }
    }

    override fun showProgressDialog(
        isOpen: Boolean
    ) {
        // The Boolean is passed through untouched, so true and false both reach the view through
        // the same showProgressDialog method.
        val command = ShowProgressDialogCommand(isOpen)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showProgressDialog(isOpen)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand(
        val isOpen: Boolean
    ) : ViewCommand<OpenShiftView>("showProgressDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showProgressDialog(isOpen)
        }
    }

    /**
     * This is the argument-free overload of closeProgressDialog. It shares its command tag with
     * the error-message overload below but uses its own command class.
     */
    override fun closeProgressDialog() {
        val command = CloseProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.closeProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseProgressDialogCommand() : ViewCommand<OpenShiftView>(
        "closeProgressDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.closeProgressDialog()
        }
    }

    override fun closeProgressDialog(errorString: String) {
        // The suffix 1 separates this command class from CloseProgressDialogCommand, because both
        // overloads of closeProgressDialog would otherwise need the same class name.
        val command = CloseProgressDialog1Command(
            errorString
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.closeProgressDialog(errorString)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag is "closeProgressDialog", the same as the other overload, so any strategy that looks
     * commands up by tag would treat the two alike.
     */
    inner class CloseProgressDialog1Command(
        val errorString: String
    ) : ViewCommand<OpenShiftView>(
        "closeProgressDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.closeProgressDialog(errorString)
        }
    }

    override fun showNeedCloseFrDialog(onClickListener: () -> Unit) {
        // The lambda itself travels to each view, so when a view invokes it, the code runs in the
        // presenter's context.
        val command = ShowNeedCloseFrDialogCommand(onClickListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showNeedCloseFrDialog(onClickListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps a reference to the listener lambda, so a replayed apply would hand the very same
     * callback to the view.
     */
    inner class ShowNeedCloseFrDialogCommand(
        val onClickListener: () -> Unit
    ) : ViewCommand<OpenShiftView>(
        "showNeedCloseFrDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showNeedCloseFrDialog(onClickListener)
        }
    }

    override fun updateDisplayText(
        displayText: String
    ) {
        val command = UpdateDisplayTextCommand(
            displayText
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.updateDisplayText(displayText)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateDisplayTextCommand(
        val displayText: String
    ) : ViewCommand<OpenShiftView>(
        "updateDisplayText", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.updateDisplayText(displayText)
        }
    }

    override fun setCurrentTotal(total: String) {
        // The total arrives already formatted as a String, so no number handling happens in this
        // layer.
        val command = SetCurrentTotalCommand(total)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.setCurrentTotal(total)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCurrentTotalCommand(
        val total: String
    ) : ViewCommand<OpenShiftView>(
        "setCurrentTotal", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.setCurrentTotal(total)
        }
    }

    /**
     * This method and the Vats and Positions variants that follow have no arguments. Their
     * commands only record which view method to call.
     */
    override fun showStsUpdated() {
        val command = ShowStsUpdatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showStsUpdated()
        }
        viewCommands.afterApply(command)
    }

    /**
     * An empty constructor is enough here, because apply needs nothing beyond the view it is
     * given.
     */
    inner class ShowStsUpdatedCommand() : ViewCommand<OpenShiftView>(
        "showStsUpdated", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showStsUpdated()
        }
    }

    override fun showStsError() {
        val command = ShowStsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showStsError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStsErrorCommand() : ViewCommand<OpenShiftView>(
        "showStsError", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showStsError()
        }
    }

    override fun showVatsUpdated() {
        val command = ShowVatsUpdatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showVatsUpdated()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowVatsUpdatedCommand() : ViewCommand<OpenShiftView>(
        "showVatsUpdated", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showVatsUpdated()
        }
    }

    override fun showVatsError() {
        val command = ShowVatsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showVatsError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowVatsErrorCommand() : ViewCommand<OpenShiftView>(
        "showVatsError", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showVatsError()
        }
    }

    override fun showPositionsUpdated() {
        val command = ShowPositionsUpdatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showPositionsUpdated()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPositionsUpdatedCommand() : ViewCommand<OpenShiftView>(
        "showPositionsUpdated", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showPositionsUpdated()
        }
    }

    override fun showPositionsError() {
        val command = ShowPositionsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showPositionsError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPositionsErrorCommand() : ViewCommand<OpenShiftView>(
        "showPositionsError", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showPositionsError()
        }
    }

    /**
     * The three showEmpty methods follow the same pattern as the Updated and Error methods above.
     * They differ only in which view method is called and the tag string.
     */
    override fun showEmptyVats() {
        val command = ShowEmptyVatsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showEmptyVats()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyVatsCommand() : ViewCommand<OpenShiftView>(
        "showEmptyVats", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showEmptyVats()
        }
    }

    override fun showEmptySts() {
        val command = ShowEmptyStsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showEmptySts()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStsCommand() : ViewCommand<OpenShiftView>(
        "showEmptySts", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showEmptySts()
        }
    }

    override fun showEmptyPositions() {
        val command = ShowEmptyPositionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showEmptyPositions()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyPositionsCommand() : ViewCommand<OpenShiftView>(
        "showEmptyPositions", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showEmptyPositions()
        }
    }

    /**
     * The four migration dialog methods are independent calls. Nothing in this class enforces the
     * order start, loading, then success or fail; the presenter's call order decides it.
     */
    override fun showStartMigrationDialog() {
        val command = ShowStartMigrationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showStartMigrationDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStartMigrationDialogCommand() : ViewCommand<OpenShiftView>(
        "showStartMigrationDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showStartMigrationDialog()
        }
    }

    override fun showLoadingMigrationDialog() {
        val command = ShowLoadingMigrationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showLoadingMigrationDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingMigrationDialogCommand() : ViewCommand<OpenShiftView>(
        "showLoadingMigrationDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showLoadingMigrationDialog()
        }
    }

    override fun showSuccessMigrationDialog() {
        val command = ShowSuccessMigrationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showSuccessMigrationDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSuccessMigrationDialogCommand() : ViewCommand<OpenShiftView>(
        "showSuccessMigrationDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showSuccessMigrationDialog()
        }
    }

    /**
     * The final method shows the same sequence: build the command, run beforeApply, return if no
     * view is attached, call each view, then run afterApply.
     */
    override fun showFailMigrationDialog() {
        val command = ShowFailMigrationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views ) {
            view.showFailMigrationDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like every command in this class, it is tagged with its method name and SkipStrategy,
     * matching the strategy declared on OpenShiftView.
     */
    inner class ShowFailMigrationDialogCommand() : ViewCommand<OpenShiftView>(
        "showFailMigrationDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: OpenShiftView) {
            view.showFailMigrationDialog()
        }
    }

}
