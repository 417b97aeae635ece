/*
 * Builds BeerTapsScenario objects for Dagger from four providers: the tap repository, the product
 * variation repository, the marking data repository and the sell point preferences helper. create
 * stores the providers. Each get call takes one value from every provider at that moment and hands
 * them to newInstance, which calls the constructor. Whether those values are shared or fresh
 * depends on each provider's own binding.
 */
package com.altevel.beertap.domain.scenario;

import com.altevel.beertap.domain.IBeerTapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;

public final class BeerTapsScenario_Factory implements Factory<BeerTapsScenario> {
  /**
   * The providers are kept instead of their values, so nothing is resolved when the factory is
   * wired, only when get is called.
   */
  private final Provider<IBeerTapRepository> repositoryProvider;

  private final Provider<IProductVariationRepository> productVariationRepositoryProvider;

  private final Provider<IMarkingDataRepository> markingDataRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  public BeerTapsScenario_Factory(
      Provider<IBeerTapRepository> repositoryProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productVariationRepositoryProvider = productVariationRepositoryProvider;
    this.markingDataRepositoryProvider = markingDataRepositoryProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public BeerTapsScenario get() {
    // Arguments are resolved in constructor order. If any provider throws, no scenario is built
    // and the exception reaches the caller.
    return newInstance(
        repositoryProvider.get(),
        productVariationRepositoryProvider.get(),
        markingDataRepositoryProvider.get(),
        sellPointPreferencesHelperProvider.get());
  }

  public static BeerTapsScenario_Factory create(
      Provider<IBeerTapRepository> repositoryProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new BeerTapsScenario_Factory(repositoryProvider, productVariationRepositoryProvider, markingDataRepositoryProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies and need no providers. It does
   * no null checks.
   */
  public static BeerTapsScenario newInstance(IBeerTapRepository repository,
      IProductVariationRepository productVariationRepository,
      IMarkingDataRepository markingDataRepository,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    return new BeerTapsScenario(repository, productVariationRepository, markingDataRepository, sellPointPreferencesHelper);
  }
}
