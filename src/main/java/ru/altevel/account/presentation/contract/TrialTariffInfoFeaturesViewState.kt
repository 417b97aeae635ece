/*
 * Implements TrialTariffInfoFeaturesView as a Moxy view state. Each call is wrapped in a command,
 * queued by its strategy, forwarded to attached views when there are any, and replayed to views
 * that attach later. The features list, remaining days text and reminder button visibility are
 * thus restored after a view reattaches.
 */
package ru.altevel.account.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `TrialTariffInfoFeaturesView$$State` : MvpViewState<TrialTariffInfoFeaturesView>(),
    TrialTariffInfoFeaturesView {
    override fun showRemainingDays(remainingDays: String) {
        val command = ShowRemainingDaysCommand(remainingDays)
        // The command is queued before the view check, so the text survives while no view is
        // attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRemainingDays(remainingDays)
        }

        viewCommands.afterApply(command)
    }

    override fun showTrialTariffFeatures(trialFeatures: List<String>) {
        val command = ShowTrialTariffFeaturesCommand(trialFeatures)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTrialTariffFeatures(trialFeatures)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show use separate tags, so both may stay queued. AddToEndSingleStrategy moves the
     * newest to the end, so the last call wins on replay.
     */
    override fun hideReminderButton() {
        val command = HideReminderButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideReminderButton()
        }

        viewCommands.afterApply(command)
    }

    override fun showReminderButton() {
        val command = ShowReminderButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showReminderButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored remainingDays string unchanged, so the command holds whatever text
     * the caller formatted.
     */
    inner class ShowRemainingDaysCommand internal constructor(val remainingDays: String) : ViewCommand<TrialTariffInfoFeaturesView>("showRemainingDays", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrialTariffInfoFeaturesView) {
            view.showRemainingDays(remainingDays)
        }
    }

    inner class ShowTrialTariffFeaturesCommand internal constructor(val trialFeatures: List<String>) : ViewCommand<TrialTariffInfoFeaturesView>("showTrialTariffFeatures", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrialTariffInfoFeaturesView) {
            view.showTrialTariffFeatures(trialFeatures)
        }
    }

    /**
     * It carries no arguments, so every replay has the same effect.
     */
    inner class HideReminderButtonCommand internal constructor() :
        ViewCommand<TrialTariffInfoFeaturesView>(
            "hideReminderButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TrialTariffInfoFeaturesView) {
            view.hideReminderButton()
        }
    }

    inner class ShowReminderButtonCommand internal constructor() : ViewCommand<TrialTariffInfoFeaturesView>("showReminderButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrialTariffInfoFeaturesView) {
            view.showReminderButton()
        }
    }
}
