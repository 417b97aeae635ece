/*
 * Builds UpdSetOnTapPresenter from five collaborators: the UPD interactor, a menu use case, a beer
 * DataMatrix parser, the scanners manager and a resource provider. The constructor and create only
 * capture providers. get() resolves all five and forwards them through newInstance to the
 * presenter constructor, so every call produces a new presenter.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.upd.domain.UpdInteractor;

public final class UpdSetOnTapPresenter_Factory implements Factory<UpdSetOnTapPresenter> {
  private final Provider<UpdInteractor> interactorProvider;

  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<BeerDataMatrixParser> beerDataMatrixParserProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  /**
   * Unlike the other fields, its name lacks the Provider suffix, but it still holds a Provider of
   * IResourceProvider, not the resource provider itself.
   */
  private final Provider<IResourceProvider> resourceProvider;

  public UpdSetOnTapPresenter_Factory(Provider<UpdInteractor> interactorProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<BeerDataMatrixParser> beerDataMatrixParserProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.interactorProvider = interactorProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.beerDataMatrixParserProvider = beerDataMatrixParserProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UpdSetOnTapPresenter get() {
    // Providers are read from left to right in constructor-parameter order, each once per call. If
    // one throws, no presenter is built.
    return newInstance(interactorProvider.get(), menuUseCaseProvider.get(), beerDataMatrixParserProvider.get(), scannerManagerProvider.get(), resourceProvider.get());
  }

  public static UpdSetOnTapPresenter_Factory create(
      Provider<UpdInteractor> interactorProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<BeerDataMatrixParser> beerDataMatrixParserProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new UpdSetOnTapPresenter_Factory(interactorProvider, menuUseCaseProvider, beerDataMatrixParserProvider, scannerManagerProvider, resourceProvider);
  }

  /**
   * Values pass by position, so this parameter list must stay in step with the
   * UpdSetOnTapPresenter constructor.
   */
  public static UpdSetOnTapPresenter newInstance(UpdInteractor interactor,
      INewMenuUseCase menuUseCase, BeerDataMatrixParser beerDataMatrixParser,
      IScannersManager scannerManager, IResourceProvider resourceProvider) {
    return new UpdSetOnTapPresenter(interactor, menuUseCase, beerDataMatrixParser, scannerManager, resourceProvider);
  }
}
