/*
 * Supplies TransactionSessionFactory instances to Dagger. get pulls a CCSSyncDispatcher from the
 * stored provider and passes it to newInstance, which runs the constructor. create only wraps a
 * provider in a new factory.
 */
package ru.zenlalio.core.synchronization.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.CCSSyncDispatcher;

public final class TransactionSessionFactory_Factory implements Factory<TransactionSessionFactory> {
  private final Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider;

  public TransactionSessionFactory_Factory(Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider) {
    this.ccsSyncDispatcherProvider = ccsSyncDispatcherProvider;
  }

  @Override
  public TransactionSessionFactory get() {
    // Each call asks the provider again and constructs a new object, so nothing is cached here.
    return newInstance(ccsSyncDispatcherProvider.get());
  }

  public static TransactionSessionFactory_Factory create(
      Provider<CCSSyncDispatcher> ccsSyncDispatcherProvider) {
    return new TransactionSessionFactory_Factory(ccsSyncDispatcherProvider);
  }

  public static TransactionSessionFactory newInstance(CCSSyncDispatcher ccsSyncDispatcher) {
    return new TransactionSessionFactory(ccsSyncDispatcher);
  }
}
