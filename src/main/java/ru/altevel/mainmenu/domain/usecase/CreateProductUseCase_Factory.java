/*
 * Builds CreateProductUseCase objects for Dagger from seven dependencies: a product repository, a
 * SigmaRetrofit client, sell point and printer preferences, a menu repository, an IRestSyncUseCase
 * and a RequestTokenUseCase. The constructor keeps one provider per dependency, and get() pulls a
 * value from each and passes all seven to newInstance, which calls the use case constructor.
 * create() mirrors the constructor so callers can build the factory statically. newInstance() can
 * also be called directly when the dependencies already exist. The parameter order is the same in
 * all three signatures and must stay aligned with the CreateProductUseCase constructor.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;

@SuppressWarnings("all")
public final class CreateProductUseCase_Factory implements Factory<CreateProductUseCase> {
  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  /**
   * Supplies the IRestSyncUseCase passed as the sixth constructor argument.
   */
  private final Provider<IRestSyncUseCase> sycUseCaseProvider;

  /**
   * Supplies the RequestTokenUseCase passed as the seventh and last constructor argument.
   */
  private final Provider<RequestTokenUseCase> refreshTokenUseCaseProvider;

  @SuppressWarnings("unchecked")
  public CreateProductUseCase_Factory(
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<IRestSyncUseCase> sycUseCaseProvider,
      Provider<RequestTokenUseCase> refreshTokenUseCaseProvider) {
    this.createProductRepositoryProvider = createProductRepositoryProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.sycUseCaseProvider = sycUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CreateProductUseCase get() {
    // Providers are queried left to right in constructor order. An exception from one leaves the
    // later ones unasked, and no use case is built. Each successful call returns a new
    // CreateProductUseCase.
    return newInstance(createProductRepositoryProvider.get(), sigmaRetrofitProvider.get(), sellPointPrefsProvider.get(), printerPreferencesHelperProvider.get(), menuRepositoryProvider.get(), sycUseCaseProvider.get(), refreshTokenUseCaseProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static CreateProductUseCase_Factory create(
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<IRestSyncUseCase> sycUseCaseProvider,
      Provider<RequestTokenUseCase> refreshTokenUseCaseProvider) {
    // Each provider is a differently parameterised Provider type, and generics are invariant, so
    // passing two of them in the wrong order fails to compile instead of wiring the wrong
    // dependency.
    return new CreateProductUseCase_Factory(createProductRepositoryProvider, sigmaRetrofitProvider, sellPointPrefsProvider, printerPreferencesHelperProvider, menuRepositoryProvider, sycUseCaseProvider, refreshTokenUseCaseProvider);
  }

  @SuppressWarnings("unchecked")
  public static CreateProductUseCase newInstance(CreateProductRepository createProductRepository,
      SigmaRetrofit sigmaRetrofit, SellPointPreferencesHelper sellPointPrefs,
      PrinterPreferencesHelper printerPreferencesHelper, IMenuRepository menuRepository,
      IRestSyncUseCase sycUseCase, RequestTokenUseCase refreshTokenUseCase) {
    return new CreateProductUseCase(createProductRepository, sigmaRetrofit, sellPointPrefs, printerPreferencesHelper, menuRepository, sycUseCase, refreshTokenUseCase);
  }
}
