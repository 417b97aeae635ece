/*
 * Builds SettingsPrintersPresenter objects from five dependencies: a fiscal printer manager, a
 * receipt manager, a subscription helper, printer preferences and build info. The constructor
 * stores the providers, and get() resolves them in that order and hands them to newInstance, which
 * invokes the presenter constructor. Each get() call creates a new presenter because the factory
 * holds none itself.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.settings.contract.ISettingsReceiptManager;

public final class SettingsPrintersPresenter_Factory implements Factory<SettingsPrintersPresenter> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<ISettingsReceiptManager> receiptManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  /**
   * Wraps IBuildInfoProvider in a Provider; the field name echoes the interface, not a resolved
   * object.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Providers are kept as given, without null checks, so a null one surfaces only as a
   * NullPointerException on get().
   */
  public SettingsPrintersPresenter_Factory(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ISettingsReceiptManager> receiptManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public SettingsPrintersPresenter get() {
    // Arguments evaluate left to right, so the fiscal printer manager is resolved first. If a
    // provider throws, the remaining ones are not called and no presenter results.
    return newInstance(fiscalPrinterManagerProvider.get(), receiptManagerProvider.get(), subscriptionHelperProvider.get(), printerPreferencesHelperProvider.get(), buildInfoProvider.get());
  }

  public static SettingsPrintersPresenter_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ISettingsReceiptManager> receiptManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new SettingsPrintersPresenter_Factory(fiscalPrinterManagerProvider, receiptManagerProvider, subscriptionHelperProvider, printerPreferencesHelperProvider, buildInfoProvider);
  }

  /**
   * Matches the presenter constructor position by position. buildInfoProvider here is the resolved
   * instance, not a Provider.
   */
  public static SettingsPrintersPresenter newInstance(
      FiscalPrinterManager fiscalPrinterManager, ISettingsReceiptManager receiptManager,
      SubscriptionHelper subscriptionHelper, PrinterPreferencesHelper printerPreferencesHelper,
      IBuildInfoProvider buildInfoProvider) {
    return new SettingsPrintersPresenter(fiscalPrinterManager, receiptManager, subscriptionHelper, printerPreferencesHelper, buildInfoProvider);
  }
}
