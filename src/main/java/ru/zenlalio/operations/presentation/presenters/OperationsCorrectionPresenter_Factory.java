/*
 * Builds OperationsCorrectionPresenter objects for Dagger from five Providers: preferences helper,
 * tax calculator, build info, recalculate interactor and product-creation use case. The Providers
 * are stored at construction and only read inside get, so each get call asks every Provider again
 * and constructs a new presenter. create is the static entry point that wraps the Providers, while
 * newInstance takes already-resolved dependencies and is the path get delegates to.
 */
package ru.zenlalio.operations.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper;
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;

public final class OperationsCorrectionPresenter_Factory implements Factory<OperationsCorrectionPresenter> {
  private final Provider<OperationsPreferencesHelper> prefsProvider;

  private final Provider<NdsTaxCalculator> taxCalculatorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IOperationsFrRecalculateInteractor> interactorProvider;

  private final Provider<CreateProductUseCase> createProductsUseCaseProvider;

  public OperationsCorrectionPresenter_Factory(Provider<OperationsPreferencesHelper> prefsProvider,
      Provider<NdsTaxCalculator> taxCalculatorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IOperationsFrRecalculateInteractor> interactorProvider,
      Provider<CreateProductUseCase> createProductsUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.taxCalculatorProvider = taxCalculatorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.interactorProvider = interactorProvider;
    this.createProductsUseCaseProvider = createProductsUseCaseProvider;
  }

  @Override
  public OperationsCorrectionPresenter get() {
    // Providers are read in constructor-parameter order; whether each call yields fresh or shared
    // dependency objects depends on the bindings behind the Providers, not on this factory.
    return newInstance(prefsProvider.get(), taxCalculatorProvider.get(), buildInfoProvider.get(), interactorProvider.get(), createProductsUseCaseProvider.get());
  }

  /**
   * Returns a new factory per call, unlike a stateless factory singleton, because each instance
   * holds its own set of Providers.
   */
  public static OperationsCorrectionPresenter_Factory create(
      Provider<OperationsPreferencesHelper> prefsProvider,
      Provider<NdsTaxCalculator> taxCalculatorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IOperationsFrRecalculateInteractor> interactorProvider,
      Provider<CreateProductUseCase> createProductsUseCaseProvider) {
    return new OperationsCorrectionPresenter_Factory(prefsProvider, taxCalculatorProvider, buildInfoProvider, interactorProvider, createProductsUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold the five dependencies; the argument order
   * must match the presenter constructor, since two swapped types would not compile but a
   * reordered call elsewhere would.
   */
  public static OperationsCorrectionPresenter newInstance(
      OperationsPreferencesHelper prefs, NdsTaxCalculator taxCalculator,
      IBuildInfoProvider buildInfoProvider, IOperationsFrRecalculateInteractor interactor,
      CreateProductUseCase createProductsUseCase) {
    return new OperationsCorrectionPresenter(prefs, taxCalculator, buildInfoProvider, interactor, createProductsUseCase);
  }
}
