/*
 * Builds the concrete SynchronizationUseCase from eight dependencies through
 * UseCaseModule.synchronizationUseCase. The dependencies are network data, two preference helpers
 * and the sync preferences, authorization, feature flags, CCSSyncDispatcher and
 * UnsupportedEntitiesManager. The constructor and create() store eight providers without resolving
 * them. get() resolves them all and forwards them with the module to the static helper, which
 * rejects a null result. The type it yields is the input that
 * UseCaseModule_SynchronizationUseCaseCommonCaseFactory takes to expose the
 * ISynchronizationUseCase interface.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager;
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;

public final class UseCaseModule_SynchronizationUseCaseFactory implements Factory<SynchronizationUseCase> {
  private final UseCaseModule module;

  /**
   * This field is typed as the INetworkDataSource provider even though its name says repository,
   * and the static helper's parameter keeps the name networkRepository.
   */
  private final Provider<INetworkDataSource> networkRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  /**
   * Holds the provider for CCSSyncDispatcher; the name is used as it stands.
   */
  private final Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider;

  private final Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

  /**
   * The parameter order here, in create() and in the static helper has to be the same, because
   * each simply forwards its arguments by position.
   */
  public UseCaseModule_SynchronizationUseCaseFactory(UseCaseModule module,
      Provider<INetworkDataSource> networkRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider,
      Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.ccsSyncDispatcherProvider = ccsSyncDispatcherProvider;
    this.unsupportedEntitiesManagerProvider = unsupportedEntitiesManagerProvider;
  }

  @Override
  public SynchronizationUseCase get() {
    // The eight providers are read left to right in parameter order, beginning with network data
    // and ending with UnsupportedEntitiesManager. An exception from any of them stops the
    // remaining reads and skips the module call. Because nothing is cached, every get() triggers
    // all eight reads again.
    return synchronizationUseCase(module, networkRepositoryProvider.get(), preferencesManagerProvider.get(), accountInfoPreferencesHelperProvider.get(), authorizationUseCaseProvider.get(), featureHelperProvider.get(), syncPreferencesProvider.get(), ccsSyncDispatcherProvider.get(), unsupportedEntitiesManagerProvider.get());
  }

  public static UseCaseModule_SynchronizationUseCaseFactory create(UseCaseModule module,
      Provider<INetworkDataSource> networkRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider,
      Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider) {
    // Only a shorthand for the constructor; it adds no validation.
    return new UseCaseModule_SynchronizationUseCaseFactory(module, networkRepositoryProvider, preferencesManagerProvider, accountInfoPreferencesHelperProvider, authorizationUseCaseProvider, featureHelperProvider, syncPreferencesProvider, ccsSyncDispatcherProvider, unsupportedEntitiesManagerProvider);
  }

  public static SynchronizationUseCase synchronizationUseCase(UseCaseModule instance,
      INetworkDataSource networkRepository, PreferencesManager preferencesManager,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      AuthorizationUseCase authorizationUseCase, IFeatureHelper featureHelper,
      SyncPreferences syncPreferences, CCSSyncDispatcher ccsSyncDispatcher,
      UnsupportedEntitiesManager unsupportedEntitiesManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A caller
    // that already holds all eight dependencies can call this method directly and skip the
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.synchronizationUseCase(networkRepository, preferencesManager, accountInfoPreferencesHelper, authorizationUseCase, featureHelper, syncPreferences, ccsSyncDispatcher, unsupportedEntitiesManager));
  }
}
