/*
 * Builds a CountryPresenter from an IBuildInfoProvider. get pulls the dependency from the held
 * provider and forwards it to newInstance, which calls the constructor, so every get returns a new
 * presenter.
 */
package ru.zenlalio.core.splash.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class CountryPresenter_Factory implements Factory<CountryPresenter> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public CountryPresenter_Factory(Provider<IBuildInfoProvider> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public CountryPresenter get() {
    // The provider is queried here rather than at construction, so the dependency is resolved only
    // when a presenter is needed.
    return newInstance(buildInfoProvider.get());
  }

  public static CountryPresenter_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new CountryPresenter_Factory(buildInfoProvider);
  }

  public static CountryPresenter newInstance(IBuildInfoProvider buildInfoProvider) {
    return new CountryPresenter(buildInfoProvider);
  }
}
