/*
 * Creates SettingsMenuPresenter objects. get() resolves the single IBuildInfoProvider from the
 * stored provider and passes it to newInstance, giving a new presenter per call.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class SettingsMenuPresenter_Factory implements Factory<SettingsMenuPresenter> {
  /**
   * A Provider of IBuildInfoProvider despite the name; its value is read only in get().
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public SettingsMenuPresenter_Factory(Provider<IBuildInfoProvider> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public SettingsMenuPresenter get() {
    return newInstance(buildInfoProvider.get());
  }

  public static SettingsMenuPresenter_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new SettingsMenuPresenter_Factory(buildInfoProvider);
  }

  public static SettingsMenuPresenter newInstance(IBuildInfoProvider buildInfoProvider) {
    return new SettingsMenuPresenter(buildInfoProvider);
  }
}
