/*
 * Keeps the user's country choice and writes it to the build info provider only when continueFlow
 * is called.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.InjectViewState
import ru.zenlalio.core.splash.presentation.contract.ICountryView
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import javax.inject.Inject

@InjectViewState
class CountryPresenter @Inject constructor(
    private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<ICountryView>() {

    /**
     * Null until a selection is made; true for Russia, false for the other option.
     */
    private var isRussia: Boolean? = null

    fun onRussiaSelected() {
        isRussia = true
        viewState.updateViewButtons(isRussia!!)
    }

    fun onKirgiziaSelected() {
        isRussia = false
        viewState.updateViewButtons(isRussia!!)
    }

    fun continueFlow() {
        // Without a selection this returns silently, so neither setCountry nor the view sees
        // anything.
        val type = isRussia ?: return

        buildInfoProvider.setCountry(type)
        viewState.continueFlow()
    }
}
