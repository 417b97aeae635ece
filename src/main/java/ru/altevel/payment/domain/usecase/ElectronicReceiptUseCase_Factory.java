/*
 * Builds an ElectronicReceiptUseCase from three dependencies: printer preferences, subscription
 * state and an IOrderManager. The constructor only stores the providers. Each get() resolves all
 * three, in parameter order, and passes them to newInstance(), so every call yields a new use
 * case.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.domain.IOrderManager;

public final class ElectronicReceiptUseCase_Factory implements Factory<ElectronicReceiptUseCase> {
  /**
   * The field and parameter name spell "Preference" in the singular, but the type is
   * PrinterPreferencesHelper. Use the name as it stands when wiring by name.
   */
  private final Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  public ElectronicReceiptUseCase_Factory(
      Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IOrderManager> orderManagerProvider) {
    this.printerPreferenceHelperProvider = printerPreferenceHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public ElectronicReceiptUseCase get() {
    // If the first or second provider throws, the ones after it are never called.
    return newInstance(printerPreferenceHelperProvider.get(), subscriptionHelperProvider.get(), orderManagerProvider.get());
  }

  public static ElectronicReceiptUseCase_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IOrderManager> orderManagerProvider) {
    return new ElectronicReceiptUseCase_Factory(printerPreferenceHelperProvider, subscriptionHelperProvider, orderManagerProvider);
  }

  public static ElectronicReceiptUseCase newInstance(
      PrinterPreferencesHelper printerPreferenceHelper,
      SubscriptionHelper subscriptionHelper, IOrderManager orderManager) {
    return new ElectronicReceiptUseCase(printerPreferenceHelper, subscriptionHelper, orderManager);
  }
}
