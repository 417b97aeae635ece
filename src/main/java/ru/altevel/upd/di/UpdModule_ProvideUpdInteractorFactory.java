/*
 * Supplies UpdInteractor instances to Dagger through UpdModule.provideUpdInteractor. The factory
 * holds one Provider per dependency. On each get() it resolves all five in a fixed order
 * (repository, Rutoken interactor, sell point preferences, token use case, beer taps scenario)
 * before handing them to the module. The static provideUpdInteractor holds the module call and the
 * non-null check, so code that already holds the dependencies can reuse it without the providers.
 */
package ru.altevel.upd.di;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.upd.data.UpdRepository;
import ru.altevel.upd.domain.UpdInteractor;
import ru.altevel.upd.domain.usecase.RutokenInteractor;

public final class UpdModule_ProvideUpdInteractorFactory implements Factory<UpdInteractor> {
  /**
   * Module instance whose provide method builds the interactor; every get() calls it on this same
   * object.
   */
  private final UpdModule module;

  private final Provider<UpdRepository> repositoryProvider;

  private final Provider<RutokenInteractor> rutokenInteractorProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

  private final Provider<BeerTapsScenario> beerTapsScenarioProvider;

  public UpdModule_ProvideUpdInteractorFactory(UpdModule module,
      Provider<UpdRepository> repositoryProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.rutokenInteractorProvider = rutokenInteractorProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.requestTokenUseCaseProvider = requestTokenUseCaseProvider;
    this.beerTapsScenarioProvider = beerTapsScenarioProvider;
  }

  @Override
  public UpdInteractor get() {
    // Every call asks the providers again. Whether two interactors share a dependency therefore
    // depends on how those providers are scoped, not on this factory.
    return provideUpdInteractor(module, repositoryProvider.get(), rutokenInteractorProvider.get(), sellPointPreferencesHelperProvider.get(), requestTokenUseCaseProvider.get(), beerTapsScenarioProvider.get());
  }

  public static UpdModule_ProvideUpdInteractorFactory create(UpdModule module,
      Provider<UpdRepository> repositoryProvider,
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    return new UpdModule_ProvideUpdInteractorFactory(module, repositoryProvider, rutokenInteractorProvider, sellPointPreferencesHelperProvider, requestTokenUseCaseProvider, beerTapsScenarioProvider);
  }

  public static UpdInteractor provideUpdInteractor(UpdModule instance, UpdRepository repository,
      RutokenInteractor rutokenInteractor, SellPointPreferencesHelper sellPointPrefs,
      RequestTokenUseCase requestTokenUseCase, BeerTapsScenario beerTapsScenario) {
    // checkNotNullFromProvides turns a null module result into an exception here, instead of a
    // failure later in some consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdInteractor(repository, rutokenInteractor, sellPointPrefs, requestTokenUseCase, beerTapsScenario));
  }
}
