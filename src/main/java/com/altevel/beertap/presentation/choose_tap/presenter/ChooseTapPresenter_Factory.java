/*
 * Builds ChooseTapPresenter objects for Dagger: the factory keeps a provider of BeerTapsScenario
 * and, on each get call, asks it for a scenario and constructs a new presenter around it.
 */
package com.altevel.beertap.presentation.choose_tap.presenter;

import com.altevel.beertap.domain.scenario.BeerTapsScenario;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseTapPresenter_Factory implements Factory<ChooseTapPresenter> {
  private final Provider<BeerTapsScenario> getBeerTapsScenarioProvider;

  public ChooseTapPresenter_Factory(Provider<BeerTapsScenario> getBeerTapsScenarioProvider) {
    this.getBeerTapsScenarioProvider = getBeerTapsScenarioProvider;
  }

  @Override
  public ChooseTapPresenter get() {
    return newInstance(getBeerTapsScenarioProvider.get());
  }

  public static ChooseTapPresenter_Factory create(
      Provider<BeerTapsScenario> getBeerTapsScenarioProvider) {
    return new ChooseTapPresenter_Factory(getBeerTapsScenarioProvider);
  }

  /**
   * Direct constructor call for callers that already hold a scenario. It does no checks of its
   * own.
   */
  public static ChooseTapPresenter newInstance(BeerTapsScenario getBeerTapsScenario) {
    return new ChooseTapPresenter(getBeerTapsScenario);
  }
}
