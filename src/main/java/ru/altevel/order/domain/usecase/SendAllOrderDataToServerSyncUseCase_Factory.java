/*
 * Supplies SendAllOrderDataToServerSyncUseCase objects from two providers, one for
 * ITransactionSessionFactory and one for IFeatureHelper. get() resolves both providers and hands
 * the values to newInstance, which calls the use case constructor, so every get() returns a new
 * use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.domain.helpers.IFeatureHelper;

public final class SendAllOrderDataToServerSyncUseCase_Factory implements Factory<SendAllOrderDataToServerSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  public SendAllOrderDataToServerSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public SendAllOrderDataToServerSyncUseCase get() {
    // The transaction session factory provider is read before the feature helper provider. Both
    // are read on each call rather than when the factory is built.
    return newInstance(transactionSessionFactoryProvider.get(), featureHelperProvider.get());
  }

  public static SendAllOrderDataToServerSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new SendAllOrderDataToServerSyncUseCase_Factory(transactionSessionFactoryProvider, featureHelperProvider);
  }

  public static SendAllOrderDataToServerSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, IFeatureHelper featureHelper) {
    return new SendAllOrderDataToServerSyncUseCase(transactionSessionFactory, featureHelper);
  }
}
