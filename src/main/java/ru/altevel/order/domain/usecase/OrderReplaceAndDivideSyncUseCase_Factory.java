/*
 * Creates OrderReplaceAndDivideSyncUseCase objects from four providers: order queries, a
 * transaction session factory, preferences and build info. get() resolves them in field order and
 * passes them by position through newInstance to the constructor. The result is a new use case on
 * every call. create wraps the constructor, and newInstance takes the four dependencies directly.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.order.data.db.queries.OrderQueries;

public final class OrderReplaceAndDivideSyncUseCase_Factory implements Factory<OrderReplaceAndDivideSyncUseCase> {
  /**
   * Named databaseRepositoryProvider but typed Provider<OrderQueries>. The same name carries into
   * newInstance, and the OrderQueries value is what the use case receives.
   */
  private final Provider<OrderQueries> databaseRepositoryProvider;

  /**
   * Supplies the session factory itself, not an open session, so the use case gets the factory as
   * its dependency.
   */
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public OrderReplaceAndDivideSyncUseCase_Factory(
      Provider<OrderQueries> databaseRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public OrderReplaceAndDivideSyncUseCase get() {
    // Queries the four providers left to right; an exception from any of them ends the call before
    // the use case is constructed.
    return newInstance(databaseRepositoryProvider.get(), transactionSessionFactoryProvider.get(), preferencesManagerProvider.get(), buildInfoProvider.get());
  }

  public static OrderReplaceAndDivideSyncUseCase_Factory create(
      Provider<OrderQueries> databaseRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new OrderReplaceAndDivideSyncUseCase_Factory(databaseRepositoryProvider, transactionSessionFactoryProvider, preferencesManagerProvider, buildInfoProvider);
  }

  /**
   * Argument order must match the use-case constructor exactly; all four types differ, so the
   * compiler rejects a swap.
   */
  public static OrderReplaceAndDivideSyncUseCase newInstance(OrderQueries databaseRepository,
      ITransactionSessionFactory transactionSessionFactory, PreferencesManager preferencesManager,
      IBuildInfoProvider buildInfoProvider) {
    return new OrderReplaceAndDivideSyncUseCase(databaseRepository, transactionSessionFactory, preferencesManager, buildInfoProvider);
  }
}
