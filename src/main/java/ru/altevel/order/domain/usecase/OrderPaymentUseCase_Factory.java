/*
 * Supplies OrderPaymentUseCase objects to Dagger from seven providers, one for each constructor
 * dependency. get() resolves all seven in field order and hands the values through newInstance to
 * the constructor, giving a new use case on each call. DividedBySnoOrdersInteractor comes from
 * this same package and is resolved through its provider like the others. Whatever that provider
 * does, returning a shared object or building a new one, happens again on every get(). The
 * constructor and create are interchangeable ways to make the factory, and newInstance builds the
 * use case directly from instances the caller already has.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class OrderPaymentUseCase_Factory implements Factory<OrderPaymentUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Declared in this package, so it needs no import; it is fetched once per get(), like every
   * other provider.
   */
  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Keeps the providers as given and calls none of them, so building the factory never builds any
   * dependency.
   */
  public OrderPaymentUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public OrderPaymentUseCase get() {
    // Each provider is asked once per call, left to right. If one throws, the providers after it
    // are not asked and no OrderPaymentUseCase is created.
    return newInstance(currentOrderProvider.get(), credentialsManagerProvider.get(), settingsRepositoryProvider.get(), dividedBySnoOrdersInteractorProvider.get(), subscriptionHelperProvider.get(), printerPreferencesHelperProvider.get(), buildInfoProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same providers in the same order.
   */
  public static OrderPaymentUseCase_Factory create(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new OrderPaymentUseCase_Factory(currentOrderProvider, credentialsManagerProvider, settingsRepositoryProvider, dividedBySnoOrdersInteractorProvider, subscriptionHelperProvider, printerPreferencesHelperProvider, buildInfoProvider);
  }

  /**
   * Pure positional forwarding: the parameter order here, the argument order in get(), and the
   * OrderPaymentUseCase constructor must all agree.
   */
  public static OrderPaymentUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ICredentialsManager credentialsManager, SettingsRepository settingsRepository,
      DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor,
      SubscriptionHelper subscriptionHelper, PrinterPreferencesHelper printerPreferencesHelper,
      IBuildInfoProvider buildInfoProvider) {
    return new OrderPaymentUseCase(currentOrderProvider, credentialsManager, settingsRepository, dividedBySnoOrdersInteractor, subscriptionHelper, printerPreferencesHelper, buildInfoProvider);
  }
}
