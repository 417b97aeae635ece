/*
 * Supplies TariffNotificationManager objects. Each get() call resolves tariff preferences, an
 * AppNotificationEvents object and an IResourceProvider, in that order, and newInstance builds a
 * new manager from them.
 */
package ru.altevel.account.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.providers.IResourceProvider;

public final class TariffNotificationManager_Factory implements Factory<TariffNotificationManager> {
  private final Provider<TariffsPreferencesHelper> prefsProvider;

  private final Provider<AppNotificationEvents> appNotificationProvider;

  /**
   * The field named resourceProvider is itself a Provider, and its get() yields the
   * IResourceProvider handed to the manager.
   */
  private final Provider<IResourceProvider> resourceProvider;

  public TariffNotificationManager_Factory(Provider<TariffsPreferencesHelper> prefsProvider,
      Provider<AppNotificationEvents> appNotificationProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.prefsProvider = prefsProvider;
    this.appNotificationProvider = appNotificationProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffNotificationManager get() {
    // A failing provider stops the call before the manager is constructed.
    return newInstance(prefsProvider.get(), appNotificationProvider.get(), resourceProvider.get());
  }

  public static TariffNotificationManager_Factory create(
      Provider<TariffsPreferencesHelper> prefsProvider,
      Provider<AppNotificationEvents> appNotificationProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new TariffNotificationManager_Factory(prefsProvider, appNotificationProvider, resourceProvider);
  }

  /**
   * Builds the manager from objects the caller already has, with no provider lookups.
   */
  public static TariffNotificationManager newInstance(
      TariffsPreferencesHelper prefs, AppNotificationEvents appNotification,
      IResourceProvider resourceProvider) {
    return new TariffNotificationManager(prefs, appNotification, resourceProvider);
  }
}
