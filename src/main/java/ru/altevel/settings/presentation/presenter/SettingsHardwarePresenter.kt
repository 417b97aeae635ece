/*
 * Holds the shared presenter logic of hardware settings screens, which sends a request for
 * hardware through SettingsInteractor. The view first collects the contacts and then calls back.
 * The presenter then shows a loading indicator and runs the request. On either outcome it hides
 * the indicator and reports success or failure with a string resource.
 */
package ru.altevel.settings.presentation.presenter

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.settings.R
import ru.altevel.settings.domain.SettingsInteractor
import ru.altevel.settings.presentation.contract.ISettingsHardwareView

/**
 * Base presenter of the hardware settings screens (scales, scanners, terminals, workshops). When
 * no device is found, the screen's empty view offers to leave a request for the hardware: the
 * dialog collects the contacts and the request is sent through [SettingsInteractor].
 */
abstract class SettingsHardwarePresenter<V : ISettingsHardwareView>(
    private val interactor: SettingsInteractor
) : BasePresenter<V>() {

    /**
     * Called by the empty view: asks the view for the contacts, then sends the request.
     */
    fun tryLeaveConnectionRequest(mode: SettingsEmptyView.Mode) {
        // Nothing is sent until the view invokes this callback, and the mode sent is the one the
        // callback supplies.
        viewState.tryToLeaveHardwareRequest { requestMode, name, phone, email, city ->
            leaveConnectionRequest(requestMode, name, phone, email, city)
        }
    }

    private fun leaveConnectionRequest(
        mode: SettingsEmptyView.Mode,
        name: String,
        phone: String,
        email: String,
        city: String
    ) {
        viewState.showLoadingIndicator()
        interactor.leaveConnectionRequest(mode, name, phone, email, city)
            .subscribeIOAndObserveMain()
            .subscribe({
                viewState.hideLoadingIndicator()
                viewState.showLeaveRequestResult(true, R.string.auth_settings_hardware_request_sent)
            }, {
                // The error is logged before the view is told. The indicator is hidden on both the
                // success and the error path, so neither outcome leaves it showing.
                timber().e(it)
                viewState.hideLoadingIndicator()
                viewState.showLeaveRequestResult(false, R.string.auth_settings_hardware_request_failed)
            })
            .untilDestroy()
    }
}
