/*
 * Groups two requests from different sources. Cash register information comes from
 * RegistrationNetworkDataSource. Subscriptions go through CommonQaslService, using the account
 * token and device id read from preferences.
 */
package ru.zenlalio.core.repository.network.requests

import io.reactivex.Single
import ru.zenlalio.core.network.CommonQaslService
import ru.altevel.account.domain.model.Subscriptions
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource
import ru.altevel.auth.data.network.model.InformationAboutCashRegisterResponse
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper

class CommonRequests(
    private val commonQaslService: CommonQaslService,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private var registrationNetworkDataSource: RegistrationNetworkDataSource
) {
    fun informationAboutCashRegisterRequest(registrationCode: String): Single<InformationAboutCashRegisterResponse> {
        return registrationNetworkDataSource.informationAboutCashRegisterRequest(registrationCode)
    }

    /**
     * The token and device id are read when getSubscriptions is called, not when the Single is
     * subscribed, so a value changed in between is not used.
     */
    fun getSubscriptions(): Single<Subscriptions> = commonQaslService.getSubscriptions(
        accountInfoPrefs.getTokenAccount(),
        deviceInfoPreferencesHelper.getDeviceId()
    )
}
