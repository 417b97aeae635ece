/*
 * Builds UpdInteractor for Dagger by calling its constructor directly, without a module and
 * without a null check on the result. It takes the same five dependencies as the module route.
 * get() pulls each dependency from its provider and passes them to newInstance, the single place
 * the constructor is called. create only wraps the providers; nothing is resolved until get()
 * runs.
 */
package ru.altevel.upd.domain;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.upd.data.UpdRepository;
import ru.altevel.upd.domain.usecase.RutokenInteractor;

public final class UpdInteractor_Factory implements Factory<UpdInteractor> {
  /**
   * Each provider is read once per get(), and this factory keeps no value from it between calls.
   */
  private final Provider<UpdRepository> repositoryProvider;

  private final Provider<RutokenInteractor> rutokenInteractorProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

  private final Provider<BeerTapsScenario> beerTapsScenarioProvider;

  public UpdInteractor_Factory(Provider<UpdRepository> repositoryProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rutokenInteractorProvider = rutokenInteractorProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.requestTokenUseCaseProvider = requestTokenUseCaseProvider;
    this.beerTapsScenarioProvider = beerTapsScenarioProvider;
  }

  @Override
  public UpdInteractor get() {
    // The argument order must match the UpdInteractor constructor exactly: the sell point helper
    // is third and the beer taps scenario is last.
    return newInstance(repositoryProvider.get(), rutokenInteractorProvider.get(), sellPointPrefsProvider.get(), requestTokenUseCaseProvider.get(), beerTapsScenarioProvider.get());
  }

  public static UpdInteractor_Factory create(Provider<UpdRepository> repositoryProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    return new UpdInteractor_Factory(repositoryProvider, rutokenInteractorProvider, sellPointPrefsProvider, requestTokenUseCaseProvider, beerTapsScenarioProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an interactor without providers. A
   * constructor never returns null, so no precondition check is applied here.
   */
  public static UpdInteractor newInstance(UpdRepository repository,
      RutokenInteractor rutokenInteractor, SellPointPreferencesHelper sellPointPrefs,
      RequestTokenUseCase requestTokenUseCase, BeerTapsScenario beerTapsScenario) {
    return new UpdInteractor(repository, rutokenInteractor, sellPointPrefs, requestTokenUseCase, beerTapsScenario);
  }
}
