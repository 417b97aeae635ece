/*
 * Builds OrderManagerActionsUseCase objects for Dagger. The factory holds one javax.inject
 * Provider for each of the use case's five constructor dependencies. Each get() asks every
 * provider for a value and passes the five values through newInstance to the use-case constructor.
 * create is a static equivalent of the constructor, and newInstance lets callers that already hold
 * the dependencies skip the providers. The factory keeps no instance of its own, so every get()
 * returns a new use case; whether the dependencies inside it are shared is up to the providers.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class OrderManagerActionsUseCase_Factory implements Factory<OrderManagerActionsUseCase> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null or failing
   * provider only shows up later, when get() runs.
   */
  public OrderManagerActionsUseCase_Factory(Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OrderManagerActionsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are not asked and no use case is built.
    return newInstance(orderRepositoryProvider.get(), subscriptionHelperProvider.get(), currentOrderProvider.get(), credentialsManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static OrderManagerActionsUseCase_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OrderManagerActionsUseCase_Factory(orderRepositoryProvider, subscriptionHelperProvider, currentOrderProvider, credentialsManagerProvider, preferencesManagerProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must match the use-case constructor; all
   * five types differ, so a swap fails to compile.
   */
  public static OrderManagerActionsUseCase newInstance(IOrderRepository orderRepository,
      SubscriptionHelper subscriptionHelper, CurrentOrderProvider currentOrderProvider,
      ICredentialsManager credentialsManager, PreferencesManager preferencesManager) {
    return new OrderManagerActionsUseCase(orderRepository, subscriptionHelper, currentOrderProvider, credentialsManager, preferencesManager);
  }
}
