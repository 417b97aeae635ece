/*
 * Implements the registration view contract as a Moxy view state that sits between the presenter
 * and any attached views, turning every view call into a command object. Each method builds its
 * command, hands it to viewCommands.beforeApply, forwards the call to every attached view, then
 * calls afterApply. The inner command classes carry the tag, the strategy and any argument so the
 * call can be replayed later. SkipStrategy commands reach only views attached at that moment,
 * while the three start commands use OneExecutionStateStrategy and wait in the queue until a view
 * runs them once.
 */
package ru.altevel.auth.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.altevel.auth.domain.model.DeviceRegistration

/**
 * Being both an MvpViewState and a RegistrationNewKassaView lets the presenter call the contract
 * methods here without knowing whether a view currently exists; views and viewCommands are the
 * state inherited from MvpViewState.
 */
class `RegistrationNewKassaView$$State` : MvpViewState<RegistrationNewKassaView>(),
                                      RegistrationNewKassaView {

    /**
     * The order here matters: the command goes to beforeApply ahead of the attached-view check, so
     * a strategy that keeps commands can store it even when no view exists; the three start
     * methods below rely on that.
     */
    override fun phoneIsOk() {
        val command = PhoneIsOkCommand()
        viewCommands.beforeApply(command)
        // With no view attached the method stops here; under SkipStrategy beforeApply keeps
        // nothing, so the phone-ok result is lost and a view attached later does not learn it.
        if (hasNotView()) return

        // views may hold more than one view, and each one receives the call.
        views.forEach { it.phoneIsOk() }

        // afterApply runs only after a real delivery, giving the strategy the point at which the
        // command has reached a view; for SkipStrategy it has no lasting effect.
        viewCommands.afterApply(command)
    }

    override fun phoneWrongFormat() {
        val command = PhoneWrongFormatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.phoneWrongFormat() }

        viewCommands.afterApply(command)
    }

    override fun phoneAlreadyExists() {
        val command = PhoneAlreadyExistsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.phoneAlreadyExists() }

        viewCommands.afterApply(command)
    }

    override fun phoneNotFound() {
        val command = PhoneNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.phoneNotFound() }

        viewCommands.afterApply(command)
    }

    override fun activationCodeIsOk() {
        val command = ActivationCodeIsOkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.activationCodeIsOk() }

        viewCommands.afterApply(command)
    }

    override fun activationCodeNotFound() {
        val command = ActivationCodeNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.activationCodeNotFound() }

        viewCommands.afterApply(command)
    }

    override fun activationCodeAlreadyIssued() {
        val command = ActivationCodeAlreadyIssuedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.activationCodeAlreadyIssued() }

        viewCommands.afterApply(command)
    }

    override fun codeIsOk() {
        val command = CodeIsOkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.codeIsOk() }

        viewCommands.afterApply(command)
    }

    override fun codeNotFound() {
        val command = CodeNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.codeNotFound() }

        viewCommands.afterApply(command)
    }

    /**
     * Button state goes through SkipStrategy like the checks, so a view attached later shows its
     * own default until the presenter calls enableDoneButton or disableDoneButton again.
     */
    override fun enableDoneButton() {
        val command = EnableDoneButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.enableDoneButton() }

        viewCommands.afterApply(command)
    }

    override fun disableDoneButton() {
        val command = DisableDoneButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.disableDoneButton() }

        viewCommands.afterApply(command)
    }

    override fun showPhoneDoesNotBelongToOwner() {
        val command = ShowPhoneDoesNotBelongToOwnerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPhoneDoesNotBelongToOwner() }

        viewCommands.afterApply(command)
    }

    override fun showLicenseCodeFromWrongTariff() {
        val command = ShowLicenseCodeFromWrongTariffCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLicenseCodeFromWrongTariff() }

        viewCommands.afterApply(command)
    }

    override fun showDeviceTariffLimitExceeded() {
        val command = ShowDeviceTariffLimitExceededCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDeviceTariffLimitExceeded() }

        viewCommands.afterApply(command)
    }

    override fun showDeviceBusinessDoesNotMatchWithCompany() {
        val command = ShowDeviceBusinessDoesNotMatchWithCompanyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDeviceBusinessDoesNotMatchWithCompany() }

        viewCommands.afterApply(command)
    }

    /**
     * Field clears are not stored either: clearing while no view is attached has no effect on a
     * view that attaches afterwards.
     */
    override fun clearPhone() {
        val command = ClearPhoneCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.clearPhone() }

        viewCommands.afterApply(command)
    }

    override fun clearPartnerCode() {
        val command = ClearPartnerCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.clearPartnerCode() }

        viewCommands.afterApply(command)
    }

    override fun clearActivationCode() {
        val command = ClearActivationCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.clearActivationCode() }

        viewCommands.afterApply(command)
    }

    override fun partnerCodeNotMatches() {
        val command = PartnerCodeNotMatchesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.partnerCodeNotMatches() }

        viewCommands.afterApply(command)
    }

    override fun activationCodeNotMatches() {
        val command = ActivationCodeNotMatchesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.activationCodeNotMatches() }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case for the one-shot strategy: if the presenter calls this while no view is
     * attached, beforeApply queues the command and the method returns at hasNotView; when a view
     * attaches, Moxy replays the queued command through its apply and the strategy then removes
     * it, so the welcome screen starts once rather than on every later attach.
     */
    override fun startWelcomeScreen() {
        val command = StartWelcomeScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startWelcomeScreen() }

        // Removing the command here, after direct delivery, is what stops a view that detaches and
        // reattaches from starting the welcome screen a second time.
        viewCommands.afterApply(command)
    }

    override fun startRegistrationScreen(clearPhone: String) {
        // The phone string is captured in the command so a queued navigation replays with the
        // value given at call time, not a later one.
        val command = StartRegistrationScreenCommand(clearPhone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startRegistrationScreen(clearPhone) }

        viewCommands.afterApply(command)
    }

    override fun startDeviceRegistrationScreen(deviceRegistration: DeviceRegistration) {
        // The command keeps a reference to the DeviceRegistration object, so if that object is
        // changed before a queued command is replayed, the view receives the changed state.
        val command = StartDeviceRegistrationScreenCommand(deviceRegistration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startDeviceRegistrationScreen(deviceRegistration) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command names the interface method as its tag and repeats that method's strategy class;
     * the strategy passed here, not the annotation on the interface, decides how viewCommands
     * treats the call, so the two must be changed together.
     */
    inner class StartDeviceRegistrationScreenCommand(
        @JvmField val deviceRegistration: DeviceRegistration,
    ) : ViewCommand<RegistrationNewKassaView>(
        "startDeviceRegistrationScreen", OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply is the replay path: the queue calls it with a view that attaches after the
         * original call, passing the stored argument.
         */
        override fun apply(view: RegistrationNewKassaView) {
            view.startDeviceRegistrationScreen(deviceRegistration)
        }
    }

    inner class StartRegistrationScreenCommand(
        @JvmField val clearPhone: String,
    ) : ViewCommand<RegistrationNewKassaView>(
        "startRegistrationScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: RegistrationNewKassaView) {
            view.startRegistrationScreen(clearPhone)
        }
    }

    /**
     * Commands without arguments carry no fields, so replaying one only repeats the call itself.
     */
    inner class StartWelcomeScreenCommand :
        ViewCommand<RegistrationNewKassaView>(
            "startWelcomeScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: RegistrationNewKassaView) {
            view.startWelcomeScreen()
        }
    }

    /**
     * From here down every command uses SkipStrategy, matching the interface default; switching
     * one to a storing strategy here would make its call survive until a view attaches.
     */
    inner class ActivationCodeNotMatchesCommand :
        ViewCommand<RegistrationNewKassaView>("activationCodeNotMatches", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.activationCodeNotMatches()
        }
    }

    inner class PartnerCodeNotMatchesCommand :
        ViewCommand<RegistrationNewKassaView>("partnerCodeNotMatches", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.partnerCodeNotMatches()
        }
    }

    inner class ClearActivationCodeCommand :
        ViewCommand<RegistrationNewKassaView>("clearActivationCode", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.clearActivationCode()
        }
    }

    inner class ClearPartnerCodeCommand :
        ViewCommand<RegistrationNewKassaView>("clearPartnerCode", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.clearPartnerCode()
        }
    }

    inner class ClearPhoneCommand :
        ViewCommand<RegistrationNewKassaView>("clearPhone", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.clearPhone()
        }
    }

    inner class ShowDeviceBusinessDoesNotMatchWithCompanyCommand :
        ViewCommand<RegistrationNewKassaView>("showDeviceBusinessDoesNotMatchWithCompany", SkipStrategy::class.java) {
        /**
         * apply forwards to the same-named interface method, so renaming a contract method means
         * updating both the direct call in the state method above and this forwarding call.
         */
        override fun apply(view: RegistrationNewKassaView) {
            view.showDeviceBusinessDoesNotMatchWithCompany()
        }
    }

    inner class ShowDeviceTariffLimitExceededCommand :
        ViewCommand<RegistrationNewKassaView>("showDeviceTariffLimitExceeded", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.showDeviceTariffLimitExceeded()
        }
    }


    inner class ShowLicenseCodeFromWrongTariffCommand :
        ViewCommand<RegistrationNewKassaView>("showLicenseCodeFromWrongTariff", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.showLicenseCodeFromWrongTariff()
        }
    }

    inner class ShowPhoneDoesNotBelongToOwnerCommand :
        ViewCommand<RegistrationNewKassaView>("showPhoneDoesNotBelongToOwner", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.showPhoneDoesNotBelongToOwner()
        }
    }

    inner class DisableDoneButtonCommand :
        ViewCommand<RegistrationNewKassaView>("disableDoneButton", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.disableDoneButton()
        }
    }

    inner class EnableDoneButtonCommand :
        ViewCommand<RegistrationNewKassaView>("enableDoneButton", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.enableDoneButton()
        }
    }

    /**
     * codeIsOk and codeNotFound pass through the same Skip path as the phone and activation-code
     * results, so none of these check outcomes survive a detach.
     */
    inner class CodeNotFoundCommand :
        ViewCommand<RegistrationNewKassaView>("codeNotFound", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.codeNotFound()
        }
    }

    inner class CodeIsOkCommand :
        ViewCommand<RegistrationNewKassaView>("codeIsOk", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.codeIsOk()
        }
    }

    inner class ActivationCodeAlreadyIssuedCommand :
        ViewCommand<RegistrationNewKassaView>("activationCodeAlreadyIssued", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.activationCodeAlreadyIssued()
        }
    }

    inner class ActivationCodeNotFoundCommand :
        ViewCommand<RegistrationNewKassaView>("activationCodeNotFound", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.activationCodeNotFound()
        }
    }

    inner class ActivationCodeIsOkCommand :
        ViewCommand<RegistrationNewKassaView>("activationCodeIsOk", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.activationCodeIsOk()
        }
    }

    inner class PhoneNotFoundCommand :
        ViewCommand<RegistrationNewKassaView>("phoneNotFound", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.phoneNotFound()
        }
    }

    inner class PhoneAlreadyExistsCommand :
        ViewCommand<RegistrationNewKassaView>("phoneAlreadyExists", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.phoneAlreadyExists()
        }
    }

    inner class PhoneWrongFormatCommand :
        ViewCommand<RegistrationNewKassaView>("phoneWrongFormat", SkipStrategy::class.java) {
        override fun apply(view: RegistrationNewKassaView) {
            view.phoneWrongFormat()
        }
    }

    inner class PhoneIsOkCommand :
        ViewCommand<RegistrationNewKassaView>("phoneIsOk", SkipStrategy::class.java) {
        /**
         * Replaying through apply reaches only the one view passed in, while the direct path in
         * phoneIsOk loops over all attached views.
         */
        override fun apply(view: RegistrationNewKassaView) {
            view.phoneIsOk()
        }
    }
}
