/*
 * Builds a LauncherPresenter from an IBuildInfoProvider. get takes the dependency from the held
 * provider and hands it to newInstance, which calls the constructor, so every get gives a new
 * presenter.
 */
package ru.zenlalio.core.splash.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public LauncherPresenter_Factory(Provider<IBuildInfoProvider> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public LauncherPresenter get() {
    return newInstance(buildInfoProvider.get());
  }

  /**
   * Makes a new factory on each call, and the provider is only stored here; it is not queried
   * until get runs.
   */
  public static LauncherPresenter_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new LauncherPresenter_Factory(buildInfoProvider);
  }

  public static LauncherPresenter newInstance(IBuildInfoProvider buildInfoProvider) {
    return new LauncherPresenter(buildInfoProvider);
  }
}
