/*
 * Shows the stored water owner verification flag and saves user changes to it in
 * SettingsRepository. While NEW_CIS_FORCE_ENABLED is on, the switch is shown but cannot be
 * changed.
 */
package ru.altevel.settings.presentation.presenter

import moxy.InjectViewState
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingMarkingWaterView
import javax.inject.Inject

@InjectViewState
@SettingsScope
class SettingsMarkingWaterPresenter @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val featureHelper: IFeatureHelper
) : BasePresenter<ISettingMarkingWaterView>() {

    /**
     * Evaluated on each read rather than cached, so every attach uses the current toggle.
     */
    private val newCisForceEnabled: Boolean
        get() = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)

    override fun attachView(view: ISettingMarkingWaterView) {
        super.attachView(view)
        viewState.setWaterOwnerToggle(
                toggled = settingsRepository.waterOwnerVerificationState,
                enabled = !newCisForceEnabled
        )
    }

    fun onWaterOwnerState(enabled: Boolean) {
        // The value is saved unchanged; nothing else on the screen depends on it.
        settingsRepository.waterOwnerVerificationState = enabled
    }
}
