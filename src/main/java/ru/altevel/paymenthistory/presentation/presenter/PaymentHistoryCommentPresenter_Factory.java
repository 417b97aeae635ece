/*
 * Produces PaymentHistoryCommentPresenter objects from three providers for build info, printer
 * preferences and subscription state. get draws one value from each provider in field order and
 * passes them to newInstance, which invokes the presenter constructor, so every get returns a
 * separate presenter.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class PaymentHistoryCommentPresenter_Factory
    implements Factory<PaymentHistoryCommentPresenter> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Keeps the providers exactly as given. No value is fetched until get runs, so creating this
   * factory does nothing to the dependencies themselves.
   */
  public PaymentHistoryCommentPresenter_Factory(Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public PaymentHistoryCommentPresenter get() {
    return newInstance(buildInfoProvider.get(), printerPreferencesHelperProvider.get(), subscriptionHelperProvider.get());
  }

  public static PaymentHistoryCommentPresenter_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new PaymentHistoryCommentPresenter_Factory(buildInfoProvider, printerPreferencesHelperProvider, subscriptionHelperProvider);
  }

  /**
   * The third parameter receives a SubscriptionHelper instance rather than a provider, whatever
   * its name suggests. It is forwarded unchanged as the presenter's third argument.
   */
  public static PaymentHistoryCommentPresenter newInstance(IBuildInfoProvider buildInfoProvider,
      PrinterPreferencesHelper printerPreferencesHelper,
      SubscriptionHelper subscriptionHelperProvider) {
    return new PaymentHistoryCommentPresenter(buildInfoProvider, printerPreferencesHelper, subscriptionHelperProvider);
  }
}
