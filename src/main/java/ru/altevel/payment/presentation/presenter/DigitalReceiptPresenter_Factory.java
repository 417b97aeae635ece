/*
 * Builds DigitalReceiptPresenter objects for Dagger from five providers: the electronic receipt
 * view model, the ElectronicReceiptUseCase, build info, printer preferences and the subscription
 * helper. create() stores the providers, and get() resolves them all on each call and passes them
 * to newInstance(). newInstance() calls the presenter constructor in the same order, so every
 * get() yields a new presenter.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.payment.domain.model.ElectronicReceiptVM;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;

public final class DigitalReceiptPresenter_Factory implements Factory<DigitalReceiptPresenter> {
  /**
   * The view model is obtained through a provider like the services, so each new presenter
   * receives whatever instance the binding supplies at that moment.
   */
  private final Provider<ElectronicReceiptVM> electronicReceiptVMProvider;

  private final Provider<ElectronicReceiptUseCase> useCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * PaymentObjectTypeHelper_Factory also requests this preferences type. Sharing between them
   * depends on the binding, not on either factory.
   */
  private final Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public DigitalReceiptPresenter_Factory(
      Provider<ElectronicReceiptVM> electronicReceiptVMProvider,
      Provider<ElectronicReceiptUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.electronicReceiptVMProvider = electronicReceiptVMProvider;
    this.useCaseProvider = useCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.printerPreferenceHelperProvider = printerPreferenceHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public DigitalReceiptPresenter get() {
    // Java evaluates the arguments left to right, so the view model is resolved first and the
    // subscription helper last. An exception from any provider leaves no presenter built.
    return newInstance(
        electronicReceiptVMProvider.get(),
        useCaseProvider.get(),
        buildInfoProvider.get(),
        printerPreferenceHelperProvider.get(),
        subscriptionHelperProvider.get());
  }

  public static DigitalReceiptPresenter_Factory create(
      Provider<ElectronicReceiptVM> electronicReceiptVMProvider,
      Provider<ElectronicReceiptUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferenceHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    // Same as the public constructor, with no caching, so repeated calls create separate
    // factories.
    return new DigitalReceiptPresenter_Factory(
        electronicReceiptVMProvider,
        useCaseProvider,
        buildInfoProvider,
        printerPreferenceHelperProvider,
        subscriptionHelperProvider);
  }

  public static DigitalReceiptPresenter newInstance(
      ElectronicReceiptVM electronicReceiptVM,
      ElectronicReceiptUseCase useCase,
      IBuildInfoProvider buildInfoProvider,
      PrinterPreferencesHelper printerPreferenceHelper,
      SubscriptionHelper subscriptionHelper) {
    // Forwards the five ready dependencies to the constructor unchanged, with no provider lookups
    // or checks.
    return new DigitalReceiptPresenter(
        electronicReceiptVM,
        useCase,
        buildInfoProvider,
        printerPreferenceHelper,
        subscriptionHelper);
  }
}
