/*
 * Builds AddOrIncrementOrderItemInCurrentOrderSyncUseCase for Dagger's dependency graph from
 * eleven injected dependencies. The factory keeps one javax.inject.Provider per constructor
 * parameter and calls none of them until get() runs, so creating the factory never builds a
 * dependency. get() pulls one value from each provider and hands them to newInstance, which is the
 * only place that calls the use case constructor. create is the static way to build the factory
 * itself. The fields, the constructor, create, get and newInstance all list the parameters in the
 * same order, and that order must stay the same in all five.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory implements Factory<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> {
  /**
   * Each field holds a Provider rather than the dependency itself, so a value is requested on
   * every get() call. Whether that value is a fresh or shared object is decided by the provider,
   * not here.
   */
  private final Provider<CreateOrderIfEmptySyncUseCase> orderUseCaseProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceUseCaseProvider;

  private final Provider<IProductVariationRepository> productVariationRepositoryProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * Despite its name, this field is a Provider of CurrentOrderProvider. get() unwraps it once to
   * obtain the CurrentOrderProvider object that is passed to the use case.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IMenuItemRepository> menuItemRepositoryProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

  /**
   * Likewise a Provider wrapping IBuildInfoProvider, unwrapped in get().
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

  /**
   * Stores the providers as given, with no null check. A null one is only noticed when get()
   * dereferences it and throws NullPointerException.
   */
  public AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory(
      Provider<CreateOrderIfEmptySyncUseCase> orderUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceUseCaseProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.updatePriceUseCaseProvider = updatePriceUseCaseProvider;
    this.productVariationRepositoryProvider = productVariationRepositoryProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.menuItemRepositoryProvider = menuItemRepositoryProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.getOrderSnoUseCaseProvider = getOrderSnoUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.checkDataMatrixStatusUseCaseProvider = checkDataMatrixStatusUseCaseProvider;
  }

  @Override
  public AddOrIncrementOrderItemInCurrentOrderSyncUseCase get() {
    // Java evaluates these arguments left to right, so orderUseCaseProvider is asked first and
    // checkDataMatrixStatusUseCaseProvider eleventh. If any provider throws, the later ones are
    // not called and no use case is built.
    return newInstance(orderUseCaseProvider.get(), updatePriceUseCaseProvider.get(), productVariationRepositoryProvider.get(), orderManagerActionsUseCaseProvider.get(), currentOrderProvider.get(), menuItemRepositoryProvider.get(), sessionFactoryProvider.get(), getOrderSnoUseCaseProvider.get(), buildInfoProvider.get(), kirgiziaUseCaseProvider.get(), checkDataMatrixStatusUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters, so callers need not reference
   * the constructor directly.
   */
  public static AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory create(
      Provider<CreateOrderIfEmptySyncUseCase> orderUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceUseCaseProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider) {
    return new AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory(orderUseCaseProvider, updatePriceUseCaseProvider, productVariationRepositoryProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, menuItemRepositoryProvider, sessionFactoryProvider, getOrderSnoUseCaseProvider, buildInfoProvider, kirgiziaUseCaseProvider, checkDataMatrixStatusUseCaseProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, without going through the providers.
   * get() also routes through here, so construction happens in one place.
   */
  public static AddOrIncrementOrderItemInCurrentOrderSyncUseCase newInstance(
      CreateOrderIfEmptySyncUseCase orderUseCase,
      UpdatePriceCurrentOrderSyncUseCase updatePriceUseCase,
      IProductVariationRepository productVariationRepository,
      OrderManagerActionsUseCase orderManagerActionsUseCase, CurrentOrderProvider currentOrderProvider,
      IMenuItemRepository menuItemRepository, ITransactionSessionFactory sessionFactory,
      GetOrderSnoUseCase getOrderSnoUseCase, IBuildInfoProvider buildInfoProvider,
      KirgiziaUseCase kirgiziaUseCase, CheckDataMatrixStatusUseCase checkDataMatrixStatusUseCase) {
    return new AddOrIncrementOrderItemInCurrentOrderSyncUseCase(orderUseCase, updatePriceUseCase, productVariationRepository, orderManagerActionsUseCase, currentOrderProvider, menuItemRepository, sessionFactory, getOrderSnoUseCase, buildInfoProvider, kirgiziaUseCase, checkDataMatrixStatusUseCase);
  }
}
