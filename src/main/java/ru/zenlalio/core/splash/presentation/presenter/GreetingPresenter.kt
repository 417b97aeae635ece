/*
 * Greeting screen presenter that keeps no state and passes every next click straight to the view.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.InjectViewState
import ru.zenlalio.core.splash.presentation.contract.IGreetingView
import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.presentation.presenter.BasePresenter
import javax.inject.Inject

@InjectViewState
class GreetingPresenter @Inject constructor(
    private val singleAppMigrator: SingleAppMigrator
) : BasePresenter<IGreetingView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    /**
     * No condition is checked, so repeated clicks queue repeated continueFlow commands.
     */
    fun onNextClicked() {
        viewState.continueFlow()
    }
}
