/*
 * Creates PaymentHistoryRefundPresenter objects for Dagger from seven providers: the refund use
 * case, a Data Matrix interactor, subscriptions, menu options, scanners, settings and product
 * types. create and the constructor only store the providers. get resolves each one once, in
 * declaration order, and newInstance passes the seven values to the presenter constructor. No
 * presenter is cached, so every get returns a new one, and any provider that throws stops
 * construction before the presenter exists.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.settings.data.SettingsRepository;

public final class PaymentHistoryRefundPresenter_Factory
    implements Factory<PaymentHistoryRefundPresenter> {
  /**
   * Named ffD12UseCaseProvider, this field yields an FFD12RefundUseCase, which becomes the
   * presenter's first constructor argument.
   */
  private final Provider<FFD12RefundUseCase> ffD12UseCaseProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;

  /**
   * Supplies an IScannersManager, passed fifth, which newInstance receives under the parameter
   * name scanerManager.
   */
  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProductTypeHelper> productTypeHelperProvider;

  public PaymentHistoryRefundPresenter_Factory(Provider<FFD12RefundUseCase> ffD12UseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    this.ffD12UseCaseProvider = ffD12UseCaseProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.menuOptionsUseCaseProvider = menuOptionsUseCaseProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.productTypeHelperProvider = productTypeHelperProvider;
  }

  @Override
  public PaymentHistoryRefundPresenter get() {
    // All seven values are obtained before the presenter constructor runs. If a later provider,
    // such as the settings repository one, throws an exception, the values resolved before it are
    // never handed to a presenter.
    return newInstance(ffD12UseCaseProvider.get(), dataMatrixInteractorProvider.get(), subscriptionHelperProvider.get(), menuOptionsUseCaseProvider.get(), scannerManagerProvider.get(), settingsRepositoryProvider.get(), productTypeHelperProvider.get());
  }

  public static PaymentHistoryRefundPresenter_Factory create(
      Provider<FFD12RefundUseCase> ffD12UseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    return new PaymentHistoryRefundPresenter_Factory(ffD12UseCaseProvider, dataMatrixInteractorProvider, subscriptionHelperProvider, menuOptionsUseCaseProvider, scannerManagerProvider, settingsRepositoryProvider, productTypeHelperProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved. Argument order follows
   * the presenter constructor, refund use case first and product type helper last, and nothing
   * here checks for null.
   */
  public static PaymentHistoryRefundPresenter newInstance(FFD12RefundUseCase ffD12UseCase,
      DataMatrixInteractor dataMatrixInteractor, SubscriptionHelper subscriptionHelper,
      MenuOptionsUseCase menuOptionsUseCase, IScannersManager scanerManager,
      SettingsRepository settingsRepository, ProductTypeHelper productTypeHelper) {
    return new PaymentHistoryRefundPresenter(ffD12UseCase, dataMatrixInteractor, subscriptionHelper, menuOptionsUseCase, scanerManager, settingsRepository, productTypeHelper);
  }
}
