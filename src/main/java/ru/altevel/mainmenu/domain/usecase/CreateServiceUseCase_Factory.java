/*
 * Builds CreateServiceUseCase objects for Dagger from an ExpertiseRepository, an
 * ITransactionSessionFactory and sell point preferences. Each dependency sits behind its own
 * provider. get() reads all three in declared order and passes them to newInstance, which calls
 * the constructor. create() returns a new factory over the same providers, and newInstance()
 * serves callers that already hold the objects.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;

@SuppressWarnings("all")
public final class CreateServiceUseCase_Factory implements Factory<CreateServiceUseCase> {
  /**
   * Holds the ExpertiseRepository provider, whose value fills the constructor's first parameter.
   */
  private final Provider<ExpertiseRepository> createProductRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<SellPointPreferencesHelper> prefsProvider;

  @SuppressWarnings("unchecked")
  public CreateServiceUseCase_Factory(
      Provider<ExpertiseRepository> createProductRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<SellPointPreferencesHelper> prefsProvider) {
    this.createProductRepositoryProvider = createProductRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CreateServiceUseCase get() {
    // Every call builds a new CreateServiceUseCase. If a provider throws, the providers after it
    // are not queried.
    return newInstance(createProductRepositoryProvider.get(), transactionSessionFactoryProvider.get(), prefsProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static CreateServiceUseCase_Factory create(
      Provider<ExpertiseRepository> createProductRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<SellPointPreferencesHelper> prefsProvider) {
    return new CreateServiceUseCase_Factory(createProductRepositoryProvider, transactionSessionFactoryProvider, prefsProvider);
  }

  @SuppressWarnings("unchecked")
  public static CreateServiceUseCase newInstance(ExpertiseRepository createProductRepository,
      ITransactionSessionFactory transactionSessionFactory,
      SellPointPreferencesHelper prefs) {
    // Argument order is repository, transaction session factory, then preferences, matching the
    // CreateServiceUseCase constructor.
    return new CreateServiceUseCase(createProductRepository, transactionSessionFactory, prefs);
  }
}
