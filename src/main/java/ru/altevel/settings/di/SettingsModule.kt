/*
 * Supplies the LAN discovery objects for the settings subcomponent, each scoped with
 * @SettingsScope. Within one component instance the interactor, the discovery manager and its
 * validator and interface provider are each created once, so the interactor and anything else
 * injecting LanDiscoveryManager share the same instance.
 */
package ru.altevel.settings.di

import dagger.Module
import dagger.Provides
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor
import ru.altevel.settings.data.utils.LanDiscoveryManager
import ru.altevel.settings.data.utils.NetworkInterfaceProvider
import ru.altevel.settings.data.utils.PortAvailabilityValidator

@Module
class SettingsModule {

    @Provides
    @SettingsScope
    fun providesDiscoveryLanDeviceInteractor(
        deviceManager: IDeviceManager,
        lanDiscoveryManager: LanDiscoveryManager,
    ) = DiscoveryLanDeviceInteractor(deviceManager, lanDiscoveryManager)

    @Provides
    @SettingsScope
    fun provideLanDiscoveryManager(
        portAvailabilityValidator: PortAvailabilityValidator,
        networkInterfaceProvider: NetworkInterfaceProvider,
    ) = LanDiscoveryManager(portAvailabilityValidator, networkInterfaceProvider)

    @SettingsScope
    @Provides
    fun provideNetworkInterfaceProvider(): NetworkInterfaceProvider {
        return NetworkInterfaceProvider()
    }

    @SettingsScope
    @Provides
    fun providePortAvailabilityValidator(): PortAvailabilityValidator {
        return PortAvailabilityValidator()
    }

}
