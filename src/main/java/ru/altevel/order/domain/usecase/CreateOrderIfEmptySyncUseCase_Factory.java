/*
 * Builds CreateOrderIfEmptySyncUseCase objects for Dagger from seven collaborators: the
 * transaction session factory, the credentials manager, the current-order provider, the
 * order-manager actions use case, the preferences manager, the boards manager and a build-info
 * provider. The fields and the parameters of the constructor, create() and newInstance() all
 * follow that same order. get() resolves each Provider in that order before handing the values to
 * newInstance. Each get() therefore constructs a new use case from freshly requested dependencies.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class CreateOrderIfEmptySyncUseCase_Factory implements Factory<CreateOrderIfEmptySyncUseCase> {
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  /**
   * The field named currentOrderProvider holds a Provider of CurrentOrderProvider, so get() calls
   * get() once to unwrap it into the CurrentOrderProvider that the use case receives.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * OrderManagerActionsUseCase is also a dependency of CancelPrecheckSyncUseCase, and each use
   * case receives it through its own Provider.
   */
  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  /**
   * Named buildInfoProvider with no Provider suffix, yet it is still a Provider wrapping
   * IBuildInfoProvider; get() calls its get() to obtain the IBuildInfoProvider itself.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public CreateOrderIfEmptySyncUseCase_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public CreateOrderIfEmptySyncUseCase get() {
    // Resolution stops at the first Provider that throws, so later Providers are not asked. The
    // exception leaves get(), and no use case is created.
    return newInstance(sessionFactoryProvider.get(), credentialsManagerProvider.get(), currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), preferencesManagerProvider.get(), boardsManagerProvider.get(), buildInfoProvider.get());
  }

  public static CreateOrderIfEmptySyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new CreateOrderIfEmptySyncUseCase_Factory(sessionFactoryProvider, credentialsManagerProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, preferencesManagerProvider, boardsManagerProvider, buildInfoProvider);
  }

  public static CreateOrderIfEmptySyncUseCase newInstance(ITransactionSessionFactory sessionFactory,
      ICredentialsManager credentialsManager, CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      PreferencesManager preferencesManager, BoardsManager boardsManager,
      IBuildInfoProvider buildInfoProvider) {
    return new CreateOrderIfEmptySyncUseCase(sessionFactory, credentialsManager, currentOrderProvider, orderManagerActionsUseCase, preferencesManager, boardsManager, buildInfoProvider);
  }
}
