/*
 * Drives the scales settings screen. Attaching a view connects the scale manager with a listener
 * that forwards each updated device list to the view state, then shows or hides a blocking view
 * depending on whether the SCALES subscription is enabled. Choosing a scale stores the selection
 * and connects again with the same listener. Detaching disconnects the manager before the base
 * class detaches the view.
 */
package ru.altevel.settings.presentation.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.domain.IScaleManager
import ru.altevel.scales.domain.ScaleManager
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.domain.SettingsInteractor
import ru.altevel.settings.presentation.contract.ISettingsScalesView
import ru.altevel.settings.presentation.contract.ScalesConnectListener

@InjectViewState
@SettingsScope
class SettingsScalesPresenter @Inject constructor(
    private val scaleManager: IScaleManager,
    private val subscriptionHelper: SubscriptionHelper,
    private val interactor: SettingsInteractor
) : SettingsHardwarePresenter<ISettingsScalesView>(interactor),
        ScalesConnectListener {

    /**
     * One listener instance is passed to every connect call, so reconnecting after a selection
     * keeps sending list updates to the same view state.
     */
    private val scalesListChangeListener = object : ScaleManager.ScalesListChangeListener {

        override fun onScalesListUpdated(list: List<DeviceBean>) {
            viewState.onScalesListUpdated(list)
            timber().i("onScalesListUpdated = %s", list)
        }
    }

    override fun attachView(view: ISettingsScalesView?) {
        super.attachView(view)
        scaleManager.connect(scalesListChangeListener = scalesListChangeListener)

        checkSubscriptionEnabled()
    }

    override fun onScalesSelected(selectedDeviceCode: DeviceCode, device: DeviceBean) {
        scaleManager.selectScalesBean(selectedDeviceCode, device)
        scaleManager.connect(scalesListChangeListener = scalesListChangeListener)
    }

    override fun detachView(view: ISettingsScalesView) {
        timber().i("detachView")
        scaleManager.disconnect()
        super.detachView(view)
    }

    private fun checkSubscriptionEnabled() {
        // When the subscription is disabled, the view gets whatever SubscriptionHandler builds
        // from the current SCALES subscription state; otherwise the block view is removed.
        if (!subscriptionHelper.isEnabled(Subscription.SCALES)) {
            viewState.showBlockView(
                    SubscriptionHandler.handle(
                            Subscription.SCALES,
                            subscriptionHelper.getSubscriptionState(Subscription.SCALES)
                    )
            )
        } else {
            viewState.hideBlockView()
        }
    }
}
