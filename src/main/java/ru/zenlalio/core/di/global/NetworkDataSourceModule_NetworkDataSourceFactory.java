/*
 * Assembles the INetworkDataSource by delegating to NetworkDataSourceModule.networkDataSource. Its
 * inputs are a SigmaRetrofit instance, the network configuration repository, account-info and
 * device-info preferences, and a registration network data source. The five providers are held
 * from construction, and get() resolves them in that order before calling the static method. A
 * null from the module is turned into a NullPointerException rather than returned.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;

public final class NetworkDataSourceModule_NetworkDataSourceFactory implements Factory<INetworkDataSource> {
  private final NetworkDataSourceModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;

  /**
   * The constructor only stores references and queries no provider, so any cost or failure in
   * those providers is put off until get().
   */
  public NetworkDataSourceModule_NetworkDataSourceFactory(NetworkDataSourceModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.registrationNetworkDataSourceProvider = registrationNetworkDataSourceProvider;
  }

  @Override
  public INetworkDataSource get() {
    // Arguments are evaluated left to right: Retrofit, net config repository, account info, device
    // info, then the registration data source. A failure in an earlier provider stops the later
    // ones from being asked, and nothing from a failed call is stored.
    return networkDataSource(module, sigmaRetrofitProvider.get(), netConfigRepositoryProvider.get(), accountInfoPrefsProvider.get(), deviceInfoPreferencesHelperProvider.get(), registrationNetworkDataSourceProvider.get());
  }

  public static NetworkDataSourceModule_NetworkDataSourceFactory create(
      NetworkDataSourceModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider) {
    return new NetworkDataSourceModule_NetworkDataSourceFactory(module, sigmaRetrofitProvider, netConfigRepositoryProvider, accountInfoPrefsProvider, deviceInfoPreferencesHelperProvider, registrationNetworkDataSourceProvider);
  }

  /**
   * This static entry point is for callers that already hold all five values. It forwards them to
   * the module in the same order and applies the non-null check to the result.
   */
  public static INetworkDataSource networkDataSource(NetworkDataSourceModule instance,
      SigmaRetrofit sigmaRetrofit, INetConfigRepository netConfigRepository,
      AccountInfoPreferencesHelper accountInfoPrefs,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      RegistrationNetworkDataSource registrationNetworkDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.networkDataSource(sigmaRetrofit, netConfigRepository, accountInfoPrefs, deviceInfoPreferencesHelper, registrationNetworkDataSource));
  }
}
