/*
 * Builds AdvanceSumInputPresenter instances for Dagger from an order manager and a QaslDatabase.
 * get() resolves both providers and passes the results to newInstance, which calls the presenter
 * constructor; create only wraps the providers.
 */
package ru.altevel.order.presentation.payment.advance.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.order.domain.IOrderManager;

public final class AdvanceSumInputPresenter_Factory implements Factory<AdvanceSumInputPresenter> {
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public AdvanceSumInputPresenter_Factory(Provider<IOrderManager> orderManagerProvider,
      Provider<QaslDatabase> qaslDatabaseProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public AdvanceSumInputPresenter get() {
    // The providers are read in constructor-parameter order, order manager first; each get() call
    // asks both providers again and constructs a new presenter.
    return newInstance(orderManagerProvider.get(), qaslDatabaseProvider.get());
  }

  public static AdvanceSumInputPresenter_Factory create(
      Provider<IOrderManager> orderManagerProvider, Provider<QaslDatabase> qaslDatabaseProvider) {
    return new AdvanceSumInputPresenter_Factory(orderManagerProvider, qaslDatabaseProvider);
  }

  /**
   * Lets callers build the presenter from already resolved values, skipping the providers.
   */
  public static AdvanceSumInputPresenter newInstance(IOrderManager orderManager,
      QaslDatabase qaslDatabasers) {
    return new AdvanceSumInputPresenter(orderManager, qaslDatabasers);
  }
}
