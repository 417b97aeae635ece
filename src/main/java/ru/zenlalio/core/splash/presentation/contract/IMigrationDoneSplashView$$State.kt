/*
 * Moxy view state for the post-migration screen. Unlike the other screens, showNext uses
 * AddToEndStrategy: afterApply leaves the command in the queue, so every later view attach, such
 * as after recreation, runs showNext again.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IMigrationDoneSplashView$$State` : MvpViewState<IMigrationDoneSplashView>(), IMigrationDoneSplashView {
    override fun showNext() {
        val command = ShowNextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (view in views) {
            view.showNext()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNextCommand :
        ViewCommand<IMigrationDoneSplashView>("showNext", AddToEndStrategy::class.java) {
        override fun apply(view: IMigrationDoneSplashView) = view.showNext()
    }
}
