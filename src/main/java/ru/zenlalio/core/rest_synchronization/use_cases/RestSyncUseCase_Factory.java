/*
 * Builds RestSyncUseCase objects for Dagger's dependency graph. The twelve providers are stored at
 * construction. Each call to get() asks every one of them for a value, in field order, and passes
 * the values to newInstance, which calls the RestSyncUseCase constructor with them in the same
 * positions. create is a static way to build the factory from the same providers. newInstance lets
 * callers build the use case from ready values without going through any provider. Nothing is
 * cached here, so each get() makes a new RestSyncUseCase.
 */
package ru.zenlalio.core.rest_synchronization.use_cases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

/**
 * Dagger's Factory is itself a javax.inject Provider, so this object can be handed wherever a
 * Provider<RestSyncUseCase> is expected.
 */
public final class RestSyncUseCase_Factory implements Factory<RestSyncUseCase> {
  /**
   * Each field holds a provider rather than a value, so no dependency is resolved until get()
   * runs, and one that cannot be built fails only at that point.
   */
  private final Provider<INetworkDataSource> networkDataSourceProvider;

  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider;

  private final Provider<SyncPreferences> syncPrefsProvider;

  private final Provider<IRestSyncRepoProvider> providerProvider;

  private final Provider<ISyncOrderingProvider> orderingProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ISynchronizationProblemResolverManager> problemResolverProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

  /**
   * UnsupportedEntitiesManager comes from the same package, so its provider can be
   * UnsupportedEntitiesManager_Factory.
   */
  private final Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * shows up as a NullPointerException when get() dereferences it.
   */
  public RestSyncUseCase_Factory(Provider<INetworkDataSource> networkDataSourceProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<SyncPreferences> syncPrefsProvider,
      Provider<IRestSyncRepoProvider> providerProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ISynchronizationProblemResolverManager> problemResolverProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider) {
    // One assignment per dependency, in the same order the arguments are later read in get().
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.accountInfoPrefProvider = accountInfoPrefProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.providerProvider = providerProvider;
    this.orderingProvider = orderingProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.problemResolverProvider = problemResolverProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.loyaltyPreferencesHelperProvider = loyaltyPreferencesHelperProvider;
    this.unsupportedEntitiesManagerProvider = unsupportedEntitiesManagerProvider;
  }

  @Override
  public RestSyncUseCase get() {
    // The providers are called left to right. If one throws, the ones after it are never asked and
    // no use case is returned.
    return newInstance(networkDataSourceProvider.get(), prefsProvider.get(), accountInfoPrefProvider.get(), syncPrefsProvider.get(), providerProvider.get(), orderingProvider.get(), refreshTokenUseCaseProvider.get(), problemResolverProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get(), loyaltyPreferencesHelperProvider.get(), unsupportedEntitiesManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, keeping the same twelve providers in the
   * same order and doing no extra work.
   */
  public static RestSyncUseCase_Factory create(Provider<INetworkDataSource> networkDataSourceProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<SyncPreferences> syncPrefsProvider,
      Provider<IRestSyncRepoProvider> providerProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ISynchronizationProblemResolverManager> problemResolverProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider) {
    return new RestSyncUseCase_Factory(networkDataSourceProvider, prefsProvider, accountInfoPrefProvider, syncPrefsProvider, providerProvider, orderingProvider, refreshTokenUseCaseProvider, problemResolverProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, loyaltyPreferencesHelperProvider, unsupportedEntitiesManagerProvider);
  }

  /**
   * Builds the use case from values that are already resolved, so code holding the dependencies
   * can skip the providers. get() also funnels through here, which makes this the single place
   * where values are matched to RestSyncUseCase constructor positions.
   */
  public static RestSyncUseCase newInstance(INetworkDataSource networkDataSource,
      PreferencesManager prefs, AccountInfoPreferencesHelper accountInfoPref,
      SyncPreferences syncPrefs, IRestSyncRepoProvider provider, ISyncOrderingProvider ordering,
      RefreshTokenUseCase refreshTokenUseCase,
      ISynchronizationProblemResolverManager problemResolver,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      LoyaltyPreferencesHelper loyaltyPreferencesHelper,
      UnsupportedEntitiesManager unsupportedEntitiesManager) {
    // The constructor receives the arguments exactly as passed, with no copying or null checks in
    // between.
    return new RestSyncUseCase(networkDataSource, prefs, accountInfoPref, syncPrefs, provider, ordering, refreshTokenUseCase, problemResolver, sellPointPreferencesHelper, deviceInfoPreferencesHelper, loyaltyPreferencesHelper, unsupportedEntitiesManager);
  }
}
