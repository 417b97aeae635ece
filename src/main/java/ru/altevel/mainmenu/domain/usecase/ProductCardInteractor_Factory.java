/*
 * Builds ProductCardInteractor objects for Dagger from nine dependencies: credentials, settings,
 * the menu repository, scanner and product card use cases, data matrix handling, the menu
 * interactor, build info and tax lookup. The constructor stores one provider per dependency. get()
 * resolves all nine on each call and passes them in fixed order to newInstance, which invokes the
 * interactor constructor. create() assembles the factory statically from the providers, and
 * newInstance() builds an interactor from existing objects. All three signatures list the
 * dependencies in the constructor's order.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.settings.data.SettingsRepository;

@SuppressWarnings("all")
public final class ProductCardInteractor_Factory implements Factory<ProductCardInteractor> {
  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  /**
   * Typed by the IMainMenuScannerUseCase interface, so whatever implementation is bound to it gets
   * injected.
   */
  private final Provider<IMainMenuScannerUseCase> scannerUseCaseProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  /**
   * Also interface-typed, so the bound IMenuInteractor implementation determines the behaviour the
   * interactor receives.
   */
  private final Provider<IMenuInteractor> menuInteractorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Holds the concrete GetTaxesUseCase, the eighth constructor argument.
   */
  private final Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

  /**
   * Supplies the IMainMenuProductCardUseCase, the ninth and last constructor argument.
   */
  private final Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider;

  @SuppressWarnings("unchecked")
  public ProductCardInteractor_Factory(Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<IMainMenuScannerUseCase> scannerUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.scannerUseCaseProvider = scannerUseCaseProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.getTaxesUseCaseProvider = getTaxesUseCaseProvider;
    this.menuProductCardUseCaseProvider = menuProductCardUseCaseProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ProductCardInteractor get() {
    // The nine providers are asked left to right. An exception from any one of them stops the
    // rest, and nothing is built. Each call yields a new ProductCardInteractor, but the
    // dependencies it receives may be shared with earlier ones, depending on how each provider is
    // scoped.
    return newInstance(credentialsManagerProvider.get(), settingsRepositoryProvider.get(), menuRepositoryProvider.get(), scannerUseCaseProvider.get(), dataMatrixInteractorProvider.get(), menuInteractorProvider.get(), buildInfoProvider.get(), getTaxesUseCaseProvider.get(), menuProductCardUseCaseProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static ProductCardInteractor_Factory create(
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<IMainMenuScannerUseCase> scannerUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider) {
    // Every parameter is a distinct Provider parameterisation, so putting two in the wrong order
    // fails to compile instead of silently miswiring the factory.
    return new ProductCardInteractor_Factory(credentialsManagerProvider, settingsRepositoryProvider, menuRepositoryProvider, scannerUseCaseProvider, dataMatrixInteractorProvider, menuInteractorProvider, buildInfoProvider, getTaxesUseCaseProvider, menuProductCardUseCaseProvider);
  }

  @SuppressWarnings("unchecked")
  public static ProductCardInteractor newInstance(ICredentialsManager credentialsManager,
      SettingsRepository settingsRepository, IMenuRepository menuRepository,
      IMainMenuScannerUseCase scannerUseCase, DataMatrixInteractor dataMatrixInteractor,
      IMenuInteractor menuInteractor, IBuildInfoProvider buildInfoProvider,
      GetTaxesUseCase getTaxesUseCase, IMainMenuProductCardUseCase menuProductCardUseCase) {
    // Passes the dependencies positionally in the ProductCardInteractor constructor's order, so
    // any change to that constructor must be matched here.
    return new ProductCardInteractor(credentialsManager, settingsRepository, menuRepository, scannerUseCase, dataMatrixInteractor, menuInteractor, buildInfoProvider, getTaxesUseCase, menuProductCardUseCase);
  }
}
