/*
 * Supplies PaymentManager instances to Dagger from seven dependency providers. The constructor and
 * create() only keep the providers. get() pulls one value from each in constructor-parameter order
 * and passes them to newInstance(), which calls the PaymentManager constructor. No instance is
 * cached here, so each get() builds a new PaymentManager.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  /**
   * This is a Provider<CurrentOrderProvider>, so get() returns the CurrentOrderProvider object
   * itself. buildInfoProvider below follows the same pattern for IBuildInfoProvider.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IMarkingDataRepository> markingDataRepositoryProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  private final Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider;

  /**
   * Supplies the IPaymentOperationManager, which is the last constructor argument. It stays last
   * in get() and newInstance() to line up with the PaymentManager constructor.
   */
  private final Provider<IPaymentOperationManager> paymentOperationManagerProvider;

  /**
   * Only stores the providers and defers resolving them to get(), so a null provider is not
   * noticed until then.
   */
  public PaymentManager_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider,
      Provider<IPaymentOperationManager> paymentOperationManagerProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.markingDataRepositoryProvider = markingDataRepositoryProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
    this.reduceClientBonusesSyncUseCaseProvider = reduceClientBonusesSyncUseCaseProvider;
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
  }

  @Override
  public PaymentManager get() {
    // Calls the seven providers in order. An exception from any of them stops construction before
    // the later providers run. Returned values are passed on without null checks.
    return newInstance(currentOrderProvider.get(), buildInfoProvider.get(), markingDataRepositoryProvider.get(), orderManagerProvider.get(), dividedBySnoOrdersInteractorProvider.get(), reduceClientBonusesSyncUseCaseProvider.get(), paymentOperationManagerProvider.get());
  }

  /**
   * Wraps the providers in a new factory on each call, so there is no shared instance.
   */
  public static PaymentManager_Factory create(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider,
      Provider<IPaymentOperationManager> paymentOperationManagerProvider) {
    return new PaymentManager_Factory(currentOrderProvider, buildInfoProvider, markingDataRepositoryProvider, orderManagerProvider, dividedBySnoOrdersInteractorProvider, reduceClientBonusesSyncUseCaseProvider, paymentOperationManagerProvider);
  }

  /**
   * Constructs a PaymentManager from resolved dependencies, for callers that already hold them and
   * do not need providers.
   */
  public static PaymentManager newInstance(CurrentOrderProvider currentOrderProvider,
      IBuildInfoProvider buildInfoProvider, IMarkingDataRepository markingDataRepository,
      IOrderManager orderManager, DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor,
      ReduceClientBonusesSyncUseCase reduceClientBonusesSyncUseCase,
      IPaymentOperationManager paymentOperationManager) {
    return new PaymentManager(currentOrderProvider, buildInfoProvider, markingDataRepository, orderManager, dividedBySnoOrdersInteractor, reduceClientBonusesSyncUseCase, paymentOperationManager);
  }
}
