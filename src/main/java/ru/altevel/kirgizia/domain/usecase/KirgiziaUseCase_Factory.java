/*
 * Builds KirgiziaUseCase objects from the repository, the data mapper and the account info
 * preferences. The factory stores three Providers and resolves them only when get is called, in
 * the order repository, mapper, preferences. It then hands the values to newInstance, the one
 * place that calls the use case constructor. Because get resolves the repository provider, a call
 * can trigger construction of the repository and all its own dependencies if that provider builds
 * new objects.
 */
package ru.altevel.kirgizia.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;

public final class KirgiziaUseCase_Factory implements Factory<KirgiziaUseCase> {
  private final Provider<KirgiziaRepository> repositoryProvider;

  private final Provider<KirgiziaDataMapper> dataMapperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  public KirgiziaUseCase_Factory(Provider<KirgiziaRepository> repositoryProvider,
      Provider<KirgiziaDataMapper> dataMapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
  }

  @Override
  public KirgiziaUseCase get() {
    return newInstance(repositoryProvider.get(), dataMapperProvider.get(), accountInfoPreferencesHelperProvider.get());
  }

  public static KirgiziaUseCase_Factory create(Provider<KirgiziaRepository> repositoryProvider,
      Provider<KirgiziaDataMapper> dataMapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    return new KirgiziaUseCase_Factory(repositoryProvider, dataMapperProvider, accountInfoPreferencesHelperProvider);
  }

  /**
   * Callers that already hold these three objects can build the use case here without any
   * Provider.
   */
  public static KirgiziaUseCase newInstance(KirgiziaRepository repository,
      KirgiziaDataMapper dataMapper, AccountInfoPreferencesHelper accountInfoPreferencesHelper) {
    return new KirgiziaUseCase(repository, dataMapper, accountInfoPreferencesHelper);
  }
}
