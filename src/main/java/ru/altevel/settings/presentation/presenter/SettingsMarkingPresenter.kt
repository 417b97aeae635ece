/*
 * Drives the marking settings screen: on each attach it reads the stored "check status before
 * sale" and "sell anyway" flags from SettingsRepository and pushes them to the view, but only when
 * the DATAMATRIX-check subscription is active. Otherwise it shows a locked placeholder instead.
 * The two toggle handlers write back to the repository and report to analytics. Turning the status
 * check off also clears the "sell anyway" flag, so the dependent option never stays on without its
 * parent.
 */
package ru.altevel.settings.presentation.presenter

import moxy.InjectViewState
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.settings.R
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.presentation.contract.ISettingsMarkingView
import javax.inject.Inject

@InjectViewState
@SettingsScope
class SettingsMarkingPresenter @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val subscriptionHelper: SubscriptionHelper,
        private val buildInfoProvider: IBuildInfoProvider,
        private val featureHelper: IFeatureHelper
) : BasePresenter<ISettingsMarkingView>() {

    /**
     * Read through the feature helper on every access, so each attach sees the toggle's current
     * value.
     */
    private val newCisForceEnabled: Boolean
        get() = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)

    override fun attachView(view: ISettingsMarkingView) {
        super.attachView(view)

        if (subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES)) {
            viewState.setMarkingPlaceholderState(null)

            // The second argument makes the switch editable only while the forced flag is off;
            // with NEW_CIS_FORCE_ENABLED on, the stored value is shown but locked.
            viewState.setStatusSellToggle(settingsRepository.statusSellState, !newCisForceEnabled)
            viewState.setMarkingSellToggle(settingsRepository.markingSellState)
            // "Sell anyway" is visible only while the status check is on, the same rule
            // onStatusSellState applies on change.
            viewState.setCanSellAnywayVisibility(settingsRepository.statusSellState)

        } else {
            viewState.setMarkingPlaceholderState(SubscriptionStateModel.Disabled(
                    title = R.string.settings_marking_placeholder_title,
                    message = R.string.settings_marking_placeholder,
                    icon = R.drawable.ic_locker_filled
            ))
        }

        // Set outside the subscription branch, so the button follows the build type even when
        // marking is locked.
        viewState.setMilkButtonVisibility(buildInfoProvider.isRetail)
    }

    fun onStatusSellState(enabled: Boolean) {
        settingsRepository.statusSellState = enabled
        SigmaAnalytics.optionsVerifyKm(enabled)
        viewState.setCanSellAnywayVisibility(enabled)
        // Resetting both the repository and the view keeps them in step; otherwise a hidden "sell
        // anyway" option would stay stored as true.
        if (!enabled) {
            settingsRepository.markingSellState = false
            viewState.setMarkingSellToggle(false)
        }
    }

    fun onMarkingSellState(enabled: Boolean) {
        settingsRepository.markingSellState = enabled
        SigmaAnalytics.optionsVerifyKmSellAnyway(enabled)
    }
}
