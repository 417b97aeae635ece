/*
 * Creates one app-scoped NetworkDataSource from Retrofit, the network config, account and device
 * preferences, and the registration data source, and exposes it under two interfaces.
 */
package ru.zenlalio.core.di.global

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.zenlalio.core.repository.network.NetworkDataSource
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource

@Module
class NetworkDataSourceModule {

    @PerApp
    @Provides
    fun networkDataSource(
            sigmaRetrofit: SigmaRetrofit,
            netConfigRepository: INetConfigRepository,
            accountInfoPrefs: AccountInfoPreferencesHelper,
            deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
            registrationNetworkDataSource: RegistrationNetworkDataSource
    ): INetworkDataSource {
        // Dependencies are passed positionally in constructor order.
        return NetworkDataSource(
                sigmaRetrofit,
                netConfigRepository,
                accountInfoPrefs,
                deviceInfoPreferencesHelper,
                registrationNetworkDataSource
        )
    }

    @PerApp
    @Provides
    fun kirgiziaNetworkDataSource(networkDataSource: INetworkDataSource): IKirgiziaNetworkDataSource {
        // Returns the same INetworkDataSource as IKirgiziaNetworkDataSource, which compiles only
        // because INetworkDataSource is a subtype of that interface. Anyone asking for either type
        // gets one shared object.
        return networkDataSource
    }
}
