/*
 * Builds TapsPresenter objects for Dagger: the stored BeerTapsScenario provider is queried on each
 * get call, and newInstance wraps the returned scenario in a new presenter.
 */
package com.altevel.beertap.presentation.tapstab.presenter;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapsPresenter_Factory implements Factory<TapsPresenter> {
  private final Provider<BeerTapsScenario> beerTapsScenarioProvider;

  public TapsPresenter_Factory(Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    this.beerTapsScenarioProvider = beerTapsScenarioProvider;
  }

  @Override
  public TapsPresenter get() {
    // The scenario is fetched on each call rather than cached, so each presenter gets whatever the
    // provider returns at that time.
    return newInstance(beerTapsScenarioProvider.get());
  }

  public static TapsPresenter_Factory create(
      Provider<BeerTapsScenario> beerTapsScenarioProvider) {
    return new TapsPresenter_Factory(beerTapsScenarioProvider);
  }

  public static TapsPresenter newInstance(BeerTapsScenario beerTapsScenario) {
    return new TapsPresenter(beerTapsScenario);
  }
}
