/*
 * Handles the settings test screen: the view submits four integer test parameters, and the
 * presenter stores them and then asks the view to open the main screen.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.utils.InnerTestingParams
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsTestView

@InjectViewState
@SettingsScope
class SettingsTestPresenter @Inject constructor(

) : BasePresenter<ISettingsTestView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    fun onStart(
        operationsCount: Int,
        timeoutBetweenPayments: Int,
        paymentsCount: Int,
        operationType: Int
    ) {
        // The values go into a static slot rather than presenter state, so they outlive this
        // screen, and each call overwrites the previous set.
        IBuildInfoProvider.testingParams =
            InnerTestingParams(
                operationsCount,
                timeoutBetweenPayments,
                paymentsCount,
                operationType,
            )
        viewState.goToMainScreen()
    }
}
