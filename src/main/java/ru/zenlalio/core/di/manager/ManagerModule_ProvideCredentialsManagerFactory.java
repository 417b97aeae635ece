/*
 * Assembles an ICredentialsManager from nine dependencies: account, device, support and sell-point
 * preference helpers, a user data source, build info, a sell-point data source, a mapper and a
 * tariff-updates source. The factory stores one Provider per dependency at construction, resolves
 * each of them only when get() runs, and hands the resolved values to
 * ManagerModule.provideCredentialsManager. The static provideCredentialsManager method lets
 * callers that already hold the values skip the Provider layer, and create builds the factory the
 * same way the constructor does.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.db.datasource.UserDataSource;
import ru.altevel.account.data.mapper.SellPointMapper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;

public final class ManagerModule_ProvideCredentialsManagerFactory implements Factory<ICredentialsManager> {
  private final ManagerModule module;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  /**
   * Holds the SupportPreferencesHelper source, which is passed in the third dependency slot, after
   * the device info helper.
   */
  private final Provider<SupportPreferencesHelper> assistancePrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Supplies a SellPointDataSource, which the module receives as its seventh argument, named
   * sellPointRepository.
   */
  private final Provider<SellPointDataSource> sellPointRepositoryProvider;

  private final Provider<SellPointMapper> mapperProvider;

  private final Provider<ITariffModuleUpdates> tariffUpdatesProvider;

  public ManagerModule_ProvideCredentialsManagerFactory(ManagerModule module,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SupportPreferencesHelper> assistancePrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SellPointDataSource> sellPointRepositoryProvider,
      Provider<SellPointMapper> mapperProvider, Provider<ITariffModuleUpdates> tariffUpdatesProvider) {
    this.module = module;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.assistancePrefsProvider = assistancePrefsProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.sellPointRepositoryProvider = sellPointRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.tariffUpdatesProvider = tariffUpdatesProvider;
  }

  @Override
  public ICredentialsManager get() {
    // Each provider's get() is called in the declared order, from account info prefs through
    // tariff updates, every time this method runs; if any of them throws, the module method is
    // never reached and no manager is built.
    return provideCredentialsManager(module, accountInfoPrefsProvider.get(), deviceInfoPrefsProvider.get(), assistancePrefsProvider.get(), sellPointPrefsProvider.get(), userDataSourceProvider.get(), buildInfoProvider.get(), sellPointRepositoryProvider.get(), mapperProvider.get(), tariffUpdatesProvider.get());
  }

  public static ManagerModule_ProvideCredentialsManagerFactory create(ManagerModule module,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SupportPreferencesHelper> assistancePrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SellPointDataSource> sellPointRepositoryProvider,
      Provider<SellPointMapper> mapperProvider, Provider<ITariffModuleUpdates> tariffUpdatesProvider) {
    // All ten arguments have distinct types, so a reordering mistake in this forwarding call fails
    // to compile rather than miswiring a dependency.
    return new ManagerModule_ProvideCredentialsManagerFactory(module, accountInfoPrefsProvider, deviceInfoPrefsProvider, assistancePrefsProvider, sellPointPrefsProvider, userDataSourceProvider, buildInfoProvider, sellPointRepositoryProvider, mapperProvider, tariffUpdatesProvider);
  }

  public static ICredentialsManager provideCredentialsManager(ManagerModule instance,
      AccountInfoPreferencesHelper accountInfoPrefs, DeviceInfoPreferencesHelper deviceInfoPrefs,
      SupportPreferencesHelper assistancePrefs, SellPointPreferencesHelper sellPointPrefs,
      UserDataSource userDataSource, IBuildInfoProvider buildInfoProvider,
      SellPointDataSource sellPointRepository, SellPointMapper mapper,
      ITariffModuleUpdates tariffUpdates) {
    // The nine values go to the module in the same order as the parameters; a null return from the
    // module throws NullPointerException rather than handing null to whoever injects
    // ICredentialsManager.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsManager(accountInfoPrefs, deviceInfoPrefs, assistancePrefs, sellPointPrefs, userDataSource, buildInfoProvider, sellPointRepository, mapper, tariffUpdates));
  }
}
