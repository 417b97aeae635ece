/*
 * Debug-settings presenter that passes showApps and hideApps straight to the injected
 * SingleAppMigrator, with no view-state commands of its own.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsDebugView

@InjectViewState
@SettingsScope
class SettingsDebugPresenter @Inject constructor(private val sigmaMigrator: SingleAppMigrator) : BasePresenter<ISettingsDebugView>() {

    /**
     * This override only delegates to the base implementation, adding no first-attach behavior.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    fun showApps() {
        sigmaMigrator.showApps()
    }

    fun hideApps() {
        sigmaMigrator.hideApps()
    }
}
