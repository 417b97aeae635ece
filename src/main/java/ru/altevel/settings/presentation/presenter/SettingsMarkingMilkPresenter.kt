/*
 * Shows and stores two milk marking verification settings. On each attach, both stored toggles are
 * sent to the view, each with a second argument that is the negation of the NEW_CIS_FORCE_ENABLED
 * feature. Each handler writes its flag to SettingsRepository and reports the change to
 * SigmaAnalytics.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsMarkingMilkView

@InjectViewState
@SettingsScope
class SettingsMarkingMilkPresenter @Inject constructor(
		private val settingsRepository: SettingsRepository,
		private val featureHelper: IFeatureHelper
) : BasePresenter<ISettingsMarkingMilkView>() {

	/**
	 * A getter, so the feature helper is queried on every access instead of once.
	 */
	private val newCisForceEnabled : Boolean
		get() = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)

	override fun attachView(view: ISettingsMarkingMilkView) {
		super.attachView(view)

		// When NEW_CIS_FORCE_ENABLED is on, both toggles receive false as their second argument.
		viewState.setMilkDateToggle(settingsRepository.milkDateVerificationState, !newCisForceEnabled)
		viewState.setMilkOwnerToggle(settingsRepository.milkOwnerVerificationState, !newCisForceEnabled)
	}

	fun onMilkDateState(enabled: Boolean) {
		settingsRepository.milkDateVerificationState = enabled
		SigmaAnalytics.milkVerifyExpiredDate(enabled)
	}

	fun onMilkOwnerState(enabled: Boolean) {
		settingsRepository.milkOwnerVerificationState = enabled
		SigmaAnalytics.milkIgnoreVerificationIncorrectInn(enabled)
	}
}
