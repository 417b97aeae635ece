/*
 * Builds SettingsWorkshopPresenter instances for Dagger from nine providers covering the workshop
 * data source, workshop printer manager, device manager, settings interactor, device connection
 * helper, LAN device discovery, sell-point preferences, subscriptions and a settings receipt
 * manager. The constructor and create only keep the providers. Each get() resolves them once, in
 * field order, and passes the values to newInstance, which calls the presenter constructor.
 * newInstance is also usable directly with already built dependencies.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.settings.contract.ISettingsReceiptManager;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.domain.SettingsInteractor;

/**
 * Keeps providers, not instances, so a dependency is fetched anew each time a presenter is
 * requested.
 */
public final class SettingsWorkshopPresenter_Factory implements Factory<SettingsWorkshopPresenter> {
  private final Provider<WorkshopDataSource> workshopDataSourceProvider;

  private final Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceConnectionHelper> connectionHelperProvider;

  private final Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider;

  /**
   * Feeds the constructor parameter named sellPointPrefs. Likewise, receiptManagerProvider feeds
   * receiptManager and connectionHelperProvider feeds connectionHelper.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<ISettingsReceiptManager> receiptManagerProvider;

  /**
   * Stores the providers without null checks. A missing provider surfaces only as a
   * NullPointerException inside get().
   */
  public SettingsWorkshopPresenter_Factory(
      Provider<WorkshopDataSource> workshopDataSourceProvider,
      Provider<WorkshopPrinterManager> workshopPrinterManagerProvider,
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceConnectionHelper> connectionHelperProvider,
      Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ISettingsReceiptManager> receiptManagerProvider) {
    this.workshopDataSourceProvider = workshopDataSourceProvider;
    this.workshopPrinterManagerProvider = workshopPrinterManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.connectionHelperProvider = connectionHelperProvider;
    this.discoveryLanDeviceInteractorProvider = discoveryLanDeviceInteractorProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.receiptManagerProvider = receiptManagerProvider;
  }

  @Override
  public SettingsWorkshopPresenter get() {
    // Each call yields a new presenter and asks every provider for one value, in the order the
    // fields are declared. Shared or fresh dependencies depend on each provider's binding. The
    // arguments are positional, so any change to the presenter's dependencies has to be mirrored
    // here, in newInstance and in the field list in the same order.
    return newInstance(workshopDataSourceProvider.get(), workshopPrinterManagerProvider.get(), deviceManagerProvider.get(), settingsInteractorProvider.get(), connectionHelperProvider.get(), discoveryLanDeviceInteractorProvider.get(), sellPointPrefsProvider.get(), subscriptionHelperProvider.get(), receiptManagerProvider.get());
  }

  /**
   * Static alternative to the constructor. It builds a new factory on every call and does not
   * cache it.
   */
  public static SettingsWorkshopPresenter_Factory create(
      Provider<WorkshopDataSource> workshopDataSourceProvider,
      Provider<WorkshopPrinterManager> workshopPrinterManagerProvider,
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceConnectionHelper> connectionHelperProvider,
      Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ISettingsReceiptManager> receiptManagerProvider) {
    return new SettingsWorkshopPresenter_Factory(workshopDataSourceProvider, workshopPrinterManagerProvider, deviceManagerProvider, settingsInteractorProvider, connectionHelperProvider, discoveryLanDeviceInteractorProvider, sellPointPrefsProvider, subscriptionHelperProvider, receiptManagerProvider);
  }

  /**
   * Constructs the presenter from dependencies already in hand, without any provider lookup. The
   * parameter order must match the SettingsWorkshopPresenter constructor exactly.
   */
  public static SettingsWorkshopPresenter newInstance(WorkshopDataSource workshopDataSource,
      WorkshopPrinterManager workshopPrinterManager, IDeviceManager deviceManager,
      SettingsInteractor settingsInteractor, DeviceConnectionHelper connectionHelper,
      DiscoveryLanDeviceInteractor discoveryLanDeviceInteractor,
      SellPointPreferencesHelper sellPointPrefs, SubscriptionHelper subscriptionHelper,
      ISettingsReceiptManager receiptManager) {
    return new SettingsWorkshopPresenter(workshopDataSource, workshopPrinterManager, deviceManager, settingsInteractor, connectionHelper, discoveryLanDeviceInteractor, sellPointPrefs, subscriptionHelper, receiptManager);
  }
}
