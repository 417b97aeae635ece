/*
 * Builds LoyaltyCardsDialogPresenter objects from three providers: the clients interactor, the
 * loyalty order use case and the scanners manager. create and the constructor only store the
 * providers; get reads each of them and hands the values to newInstance, which calls the presenter
 * constructor with them in the same order.
 */
package ru.altevel.clients.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase;

public final class LoyaltyCardsDialogPresenter_Factory implements Factory<LoyaltyCardsDialogPresenter> {
  private final Provider<ClientsInteractor> clientsInteractorProvider;

  private final Provider<ILoyaltyOrderUseCase> loyaltyOrderUseCaseProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  public LoyaltyCardsDialogPresenter_Factory(
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<ILoyaltyOrderUseCase> loyaltyOrderUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider) {
    this.clientsInteractorProvider = clientsInteractorProvider;
    this.loyaltyOrderUseCaseProvider = loyaltyOrderUseCaseProvider;
    this.scannerManagerProvider = scannerManagerProvider;
  }

  @Override
  public LoyaltyCardsDialogPresenter get() {
    // Reads run left to right on every call, and a new dialog presenter is returned each time.
    return newInstance(clientsInteractorProvider.get(), loyaltyOrderUseCaseProvider.get(), scannerManagerProvider.get());
  }

  public static LoyaltyCardsDialogPresenter_Factory create(
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<ILoyaltyOrderUseCase> loyaltyOrderUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider) {
    return new LoyaltyCardsDialogPresenter_Factory(clientsInteractorProvider, loyaltyOrderUseCaseProvider, scannerManagerProvider);
  }

  /**
   * Argument order must follow the presenter constructor: interactor, order use case, then scanner
   * manager.
   */
  public static LoyaltyCardsDialogPresenter newInstance(ClientsInteractor clientsInteractor,
      ILoyaltyOrderUseCase loyaltyOrderUseCase, IScannersManager scannerManager) {
    return new LoyaltyCardsDialogPresenter(clientsInteractor, loyaltyOrderUseCase, scannerManager);
  }
}
