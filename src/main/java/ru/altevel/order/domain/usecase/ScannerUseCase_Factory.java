/*
 * Builds ScannerUseCase objects for Dagger from thirteen javax.inject Provider fields, one per
 * collaborator. The constructor and the static create method only store the providers, and nothing
 * is resolved until get() runs. get() asks every provider for a value and passes the results to
 * newInstance, which is the one place that calls the ScannerUseCase constructor. Each get() call
 * returns a new ScannerUseCase. Whether its collaborators are shared between calls depends on how
 * the supplied providers are scoped.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.settings.data.SettingsRepository;

public final class ScannerUseCase_Factory implements Factory<ScannerUseCase> {
  /**
   * Each dependency is held as a Provider rather than a resolved value, so every get() queries it
   * again instead of reusing a value captured when the factory was built.
   */
  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

  private final Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

  private final Provider<CashBoxClientRepository> clientsRepositoryProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider;

  private final Provider<FFD12UseCase> ffd12ManagerProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  /**
   * Stores the thirteen providers without null checks and without calling them. A null or failing
   * provider therefore shows up only when get() runs, as a NullPointerException or as the
   * provider's own exception.
   */
  public ScannerUseCase_Factory(Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider,
      Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider,
      Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider,
      Provider<FFD12UseCase> ffd12ManagerProvider, Provider<IOrderManager> orderManagerProvider) {
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.checkDataMatrixInOrderUseCaseProvider = checkDataMatrixInOrderUseCaseProvider;
    this.checkBeerInLitresInOtherOrderItemUseCaseProvider = checkBeerInLitresInOtherOrderItemUseCaseProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.weightBarcodeUseCaseProvider = weightBarcodeUseCaseProvider;
    this.ffd12ManagerProvider = ffd12ManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public ScannerUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, from the loyalty card repository to the order manager. If one throws, the providers
    // after it are never called and no ScannerUseCase is built.
    return newInstance(loyaltyCardRepositoryProvider.get(), menuUseCaseProvider.get(), checkDataMatrixInOrderUseCaseProvider.get(), checkBeerInLitresInOtherOrderItemUseCaseProvider.get(), clientsRepositoryProvider.get(), dataMatrixInteractorProvider.get(), buildInfoProvider.get(), subscriptionHelperProvider.get(), menuRepositoryProvider.get(), settingsRepositoryProvider.get(), weightBarcodeUseCaseProvider.get(), ffd12ManagerProvider.get(), orderManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order. It adds no
   * checks or caching, so two calls give two independent factories over the same providers.
   */
  public static ScannerUseCase_Factory create(
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider,
      Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider,
      Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider,
      Provider<FFD12UseCase> ffd12ManagerProvider,
      Provider<IOrderManager> orderManagerProvider) {
    return new ScannerUseCase_Factory(loyaltyCardRepositoryProvider, menuUseCaseProvider, checkDataMatrixInOrderUseCaseProvider, checkBeerInLitresInOtherOrderItemUseCaseProvider, clientsRepositoryProvider, dataMatrixInteractorProvider, buildInfoProvider, subscriptionHelperProvider, menuRepositoryProvider, settingsRepositoryProvider, weightBarcodeUseCaseProvider, ffd12ManagerProvider, orderManagerProvider);
  }

  /**
   * Lets code that already holds all thirteen dependencies build a ScannerUseCase directly, with
   * no providers involved.
   */
  public static ScannerUseCase newInstance(LoyaltyCardRepository loyaltyCardRepository,
      INewMenuUseCase menuUseCase,
      CheckDataMatrixInOrderUseCase checkDataMatrixInOrderUseCase,
      CheckBeerInLitresInOtherOrderItemUseCase checkBeerInLitresInOtherOrderItemUseCase,
      CashBoxClientRepository clientsRepository, DataMatrixInteractor dataMatrixInteractor,
      IBuildInfoProvider buildInfoProvider, SubscriptionHelper subscriptionHelper,
      IMenuRepository menuRepository, SettingsRepository settingsRepository,
      WeightBarcodeUseCase weightBarcodeUseCase, FFD12UseCase ffd12Manager,
      IOrderManager orderManager) {
    // Arguments are passed by position, so their order here must follow the ScannerUseCase
    // constructor's parameter order. Adding a collaborator means adding a field, a constructor
    // parameter and a create parameter, a get() argument and a parameter here.
    return new ScannerUseCase(loyaltyCardRepository, menuUseCase, checkDataMatrixInOrderUseCase, checkBeerInLitresInOtherOrderItemUseCase, clientsRepository, dataMatrixInteractor, buildInfoProvider, subscriptionHelper, menuRepository, settingsRepository, weightBarcodeUseCase, ffd12Manager, orderManager);
  }
}
