/*
 * Builds UnsupportedEntitiesManager objects for Dagger's dependency graph from two providers, one
 * for UnsupportedCCSSyncHelper and one for IRestSyncRepoProvider. get() asks both for a value on
 * every call and passes them to newInstance, which calls the constructor. create and newInstance
 * offer the same steps as static calls. Because this factory is a
 * Provider<UnsupportedEntitiesManager>, it can fill that slot in RestSyncUseCase_Factory.
 */
package ru.zenlalio.core.rest_synchronization.use_cases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;

public final class UnsupportedEntitiesManager_Factory implements Factory<UnsupportedEntitiesManager> {
  private final Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider;

  private final Provider<IRestSyncRepoProvider> providerProvider;

  /**
   * Only stores the two providers; neither is called or null-checked until get() runs.
   */
  public UnsupportedEntitiesManager_Factory(
      Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider,
      Provider<IRestSyncRepoProvider> providerProvider) {
    this.unsupportedCCSSyncHelperProvider = unsupportedCCSSyncHelperProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public UnsupportedEntitiesManager get() {
    // A new manager is built on every call, and the helper provider is asked before the repo
    // provider.
    return newInstance(unsupportedCCSSyncHelperProvider.get(), providerProvider.get());
  }

  public static UnsupportedEntitiesManager_Factory create(
      Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider,
      Provider<IRestSyncRepoProvider> providerProvider) {
    return new UnsupportedEntitiesManager_Factory(unsupportedCCSSyncHelperProvider, providerProvider);
  }

  public static UnsupportedEntitiesManager newInstance(UnsupportedCCSSyncHelper unsupportedCCSSyncHelper,
      IRestSyncRepoProvider provider) {
    return new UnsupportedEntitiesManager(unsupportedCCSSyncHelper, provider);
  }
}
