/*
 * Builds CreateProductPresenter objects for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving all twelve only when a presenter is requested. The
 * constructor and the static create method just store the providers. get() asks each provider for
 * a value and hands the results to newInstance, which calls the presenter constructor. Because
 * newInstance always uses new, each get() call yields a distinct presenter. Whether the
 * dependencies themselves are shared depends on how their providers were bound.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.contract.IMainMenuAddOrderItemUseCase;
import ru.altevel.mainmenu.data.network.model.RateGoodProduct;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider<CreateProductPresenter> is
 * expected; the class keeps no state besides the final provider fields.
 */
public final class CreateProductPresenter_Factory implements Factory<CreateProductPresenter> {
  /**
   * Each field below is set once in the constructor, never reassigned, and only read in get().
   */
  private final Provider<CreateProductUseCase> createProductUseCaseProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Supplies the raw barcode String passed to the presenter; nothing here checks it for null or
   * empty, so any such value reaches the presenter unchanged.
   */
  private final Provider<String> barcodeProvider;

  private final Provider<RateGoodProduct> productProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<INewMenuUseCase> newMenuUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

  private final Provider<IMainMenuAddOrderItemUseCase> mainMenuAddOrderItemUseCaseProvider;

  private final Provider<ProductTypeHelper> productTypeHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency and
   * cannot fail because a dependency is unavailable; arguments are matched purely by position.
   */
  public CreateProductPresenter_Factory(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<PermissionsProvider> permissionsProvider, Provider<String> barcodeProvider,
      Provider<RateGoodProduct> productProvider, Provider<IScannersManager> scannersManagerProvider,
      Provider<INewMenuUseCase> newMenuUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IMainMenuAddOrderItemUseCase> mainMenuAddOrderItemUseCaseProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.permissionsProvider = permissionsProvider;
    this.barcodeProvider = barcodeProvider;
    this.productProvider = productProvider;
    this.scannersManagerProvider = scannersManagerProvider;
    this.newMenuUseCaseProvider = newMenuUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.getTaxesUseCaseProvider = getTaxesUseCaseProvider;
    this.mainMenuAddOrderItemUseCaseProvider = mainMenuAddOrderItemUseCaseProvider;
    this.productTypeHelperProvider = productTypeHelperProvider;
  }

  @Override
  public CreateProductPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // starting with the create-product use case; if any provider throws, the later ones are not
    // called and no presenter is built.
    return newInstance(createProductUseCaseProvider.get(), permissionsProvider.get(), barcodeProvider.get(), productProvider.get(), scannersManagerProvider.get(), newMenuUseCaseProvider.get(), buildInfoProvider.get(), subscriptionHelperProvider.get(), kirgiziaUseCaseProvider.get(), getTaxesUseCaseProvider.get(), mainMenuAddOrderItemUseCaseProvider.get(), productTypeHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order, letting callers build the
   * factory without naming the constructor.
   */
  public static CreateProductPresenter_Factory create(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<PermissionsProvider> permissionsProvider, Provider<String> barcodeProvider,
      Provider<RateGoodProduct> productProvider, Provider<IScannersManager> scannersManagerProvider,
      Provider<INewMenuUseCase> newMenuUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IMainMenuAddOrderItemUseCase> mainMenuAddOrderItemUseCaseProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    return new CreateProductPresenter_Factory(createProductUseCaseProvider, permissionsProvider, barcodeProvider, productProvider, scannersManagerProvider, newMenuUseCaseProvider, buildInfoProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, getTaxesUseCaseProvider, mainMenuAddOrderItemUseCaseProvider, productTypeHelperProvider);
  }

  /**
   * Builds a presenter from values the caller has already resolved, skipping the stored providers
   * entirely; each call constructs a new presenter.
   */
  public static CreateProductPresenter newInstance(CreateProductUseCase createProductUseCase,
      PermissionsProvider permissionsProvider, String barcode, RateGoodProduct product,
      IScannersManager scannersManager, INewMenuUseCase newMenuUseCase,
      IBuildInfoProvider buildInfoProvider, SubscriptionHelper subscriptionHelper,
      KirgiziaUseCase kirgiziaUseCase, GetTaxesUseCase getTaxesUseCase,
      IMainMenuAddOrderItemUseCase mainMenuAddOrderItemUseCase,
      ProductTypeHelper productTypeHelper) {
    return new CreateProductPresenter(createProductUseCase, permissionsProvider, barcode, product, scannersManager, newMenuUseCase, buildInfoProvider, subscriptionHelper, kirgiziaUseCase, getTaxesUseCase, mainMenuAddOrderItemUseCase, productTypeHelper);
  }
}
