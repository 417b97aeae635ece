/*
 * Builds SelectTapVolumePresenter objects for Dagger from three providers: the beer taps scenario,
 * the product card interactor and the new menu use case. The providers are stored at creation.
 * Every get call draws one value from each, in that order, and passes them to newInstance, which
 * runs the presenter constructor.
 */
package com.altevel.beertap.presentation.tapstab.presenter;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;

public final class SelectTapVolumePresenter_Factory implements Factory<SelectTapVolumePresenter> {
  private final Provider<BeerTapsScenario> beerTapsScenarioProvider;

  private final Provider<ProductCardInteractor> interactorProvider;

  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  public SelectTapVolumePresenter_Factory(
      Provider<BeerTapsScenario> beerTapsScenarioProvider,
      Provider<ProductCardInteractor> interactorProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider) {
    this.beerTapsScenarioProvider = beerTapsScenarioProvider;
    this.interactorProvider = interactorProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
  }

  @Override
  public SelectTapVolumePresenter get() {
    // A fresh presenter is made on each call. Only the dependencies can be shared, depending on
    // how each provider is bound.
    return newInstance(beerTapsScenarioProvider.get(), interactorProvider.get(), menuUseCaseProvider.get());
  }

  public static SelectTapVolumePresenter_Factory create(
      Provider<BeerTapsScenario> beerTapsScenarioProvider,
      Provider<ProductCardInteractor> interactorProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider) {
    return new SelectTapVolumePresenter_Factory(beerTapsScenarioProvider, interactorProvider, menuUseCaseProvider);
  }

  /**
   * Static entry point for code that already holds the three dependencies and needs no providers.
   */
  public static SelectTapVolumePresenter newInstance(BeerTapsScenario beerTapsScenario,
      ProductCardInteractor interactor, INewMenuUseCase menuUseCase) {
    return new SelectTapVolumePresenter(beerTapsScenario, interactor, menuUseCase);
  }
}
