/*
 * Builds MainMenuItemModelMapper objects for Dagger from two dependencies, build info and
 * transport preferences. The constructor stores one Provider per dependency. get() asks both
 * providers for their current values and hands them to newInstance, which calls the mapper
 * constructor. create() is the static way to obtain the factory, and newInstance() builds a mapper
 * from objects the caller already holds.
 */
package ru.altevel.mainmenu.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;

@SuppressWarnings("all")
public final class MainMenuItemModelMapper_Factory
    implements
        Factory<MainMenuItemModelMapper> {
  /**
   * Queried on every get() call, so the provider's own scoping decides whether mappers share one
   * build info object.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

  @SuppressWarnings("unchecked")
  public MainMenuItemModelMapper_Factory(Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TransportPreferencesHelper> transportPreferencesHelperProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.transportPreferencesHelperProvider = transportPreferencesHelperProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public MainMenuItemModelMapper get() {
    // Arguments are evaluated left to right, so build info is fetched before the preferences
    // helper. If the first provider throws, the second is never asked and no mapper is built.
    return newInstance(buildInfoProvider.get(), transportPreferencesHelperProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static MainMenuItemModelMapper_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TransportPreferencesHelper> transportPreferencesHelperProvider) {
    return new MainMenuItemModelMapper_Factory(buildInfoProvider, transportPreferencesHelperProvider);
  }

  @SuppressWarnings("unchecked")
  public static MainMenuItemModelMapper newInstance(IBuildInfoProvider buildInfoProvider,
      TransportPreferencesHelper transportPreferencesHelper) {
    return new MainMenuItemModelMapper(buildInfoProvider, transportPreferencesHelper);
  }
}
