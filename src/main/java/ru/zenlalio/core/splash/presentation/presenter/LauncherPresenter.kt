/*
 * Tracks which of four business types the user picked and stores it in the build info provider
 * when continueFlow runs. Each selection overwrites the previous one and refreshes the buttons.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.InjectViewState
import ru.zenlalio.core.splash.presentation.contract.ILauncherView
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import javax.inject.Inject

@InjectViewState
class LauncherPresenter @Inject constructor(
    private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ILauncherView>() {

    /**
     * Null until a select method runs; after that it holds RESTAURANT, RETAIL, SERVICE or
     * TRANSPORT.
     */
    private var currentType: BusinessType? = null

    fun onRestaurantSelected() {
        currentType = BusinessType.RESTAURANT
        viewState.updateViewButtons(currentType!!)
    }

    fun onRetailSelected() {
        currentType = BusinessType.RETAIL
        viewState.updateViewButtons(currentType!!)
    }

    fun onServiceSelected() {
        currentType = BusinessType.SERVICE
        viewState.updateViewButtons(currentType!!)
    }

    fun onTransportSelected() {
        currentType = BusinessType.TRANSPORT
        viewState.updateViewButtons(currentType!!)
    }

    fun continueFlow() {
        val type = currentType ?: return

        // The provider receives type.name rather than the type itself. With no selection, the line
        // above has already returned.
        buildInfoProvider.setBusinessType(type.name)
        viewState.continueFlow()
    }
}
