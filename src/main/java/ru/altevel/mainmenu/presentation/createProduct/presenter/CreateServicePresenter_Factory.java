/*
 * Builds CreateServicePresenter objects by keeping five providers and resolving them only when
 * get() runs: the create-product and create-service use cases, the tax use case, build info and
 * the KirgiziaUseCase. get() passes the fresh values to newInstance, which calls the presenter
 * constructor, so every get() call returns a new presenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;

/**
 * Usable anywhere a Provider<CreateServicePresenter> is required, since Dagger's Factory extends
 * that interface.
 */
public final class CreateServicePresenter_Factory implements Factory<CreateServicePresenter> {
  private final Provider<CreateProductUseCase> createProductUseCaseProvider;

  private final Provider<CreateServiceUseCase> createServiceUseCaseProvider;

  private final Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  /**
   * Holds the providers unresolved; nothing is looked up until get().
   */
  public CreateServicePresenter_Factory(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<CreateServiceUseCase> createServiceUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider) {
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.createServiceUseCaseProvider = createServiceUseCaseProvider;
    this.getTaxesUseCaseProvider = getTaxesUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
  }

  @Override
  public CreateServicePresenter get() {
    // Arguments are evaluated left to right, so the create-product use case is requested first and
    // the KirgiziaUseCase last; an exception from any provider stops the build.
    return newInstance(createProductUseCaseProvider.get(), createServiceUseCaseProvider.get(), getTaxesUseCaseProvider.get(), buildInfoProvider.get(), kirgiziaUseCaseProvider.get());
  }

  public static CreateServicePresenter_Factory create(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<CreateServiceUseCase> createServiceUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider) {
    return new CreateServicePresenter_Factory(createProductUseCaseProvider, createServiceUseCaseProvider, getTaxesUseCaseProvider, buildInfoProvider, kirgiziaUseCaseProvider);
  }

  /**
   * Takes resolved values in the same order that get() uses and always constructs a new presenter
   * from them.
   */
  public static CreateServicePresenter newInstance(CreateProductUseCase createProductUseCase,
      CreateServiceUseCase createServiceUseCase, GetTaxesUseCase getTaxesUseCase,
      IBuildInfoProvider buildInfoProvider, KirgiziaUseCase kirgiziaUseCase) {
    return new CreateServicePresenter(createProductUseCase, createServiceUseCase, getTaxesUseCase, buildInfoProvider, kirgiziaUseCase);
  }
}
