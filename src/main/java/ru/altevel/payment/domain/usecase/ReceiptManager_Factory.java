/*
 * Builds ReceiptManager instances for Dagger from fourteen providers covering preferences helpers,
 * credentials, resources, build info, the current order, subscriptions, features and
 * QrcTipsUseCase. The container calls create once to wrap the providers in a factory it keeps.
 * Each get then asks every provider for its object in the listed order and hands the results to
 * newInstance, which calls the ReceiptManager constructor. The factory holds nothing besides the
 * final provider fields, so it never keeps a built ReceiptManager between calls.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.QrcTipsUseCase;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;

/**
 * Being a Factory, it also acts as a Provider of ReceiptManager, so dependents can request a
 * manager whenever they need one instead of receiving it once.
 */
public final class ReceiptManager_Factory implements Factory<ReceiptManager> {
  /**
   * Providers are stored instead of resolved objects so that building the factory stays cheap and
   * every lookup is deferred to get.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<TransportPreferencesHelper> transportPrefsProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<CreateReceiptItemUseCase> receiptItemUseCaseProvider;

  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<QrcTipsUseCase> qrcTipsUseCaseProvider;

  /**
   * Does no validation; a null provider is stored and only fails with a NullPointerException when
   * get calls it.
   */
  public ReceiptManager_Factory(Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<TransportPreferencesHelper> transportPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CreateReceiptItemUseCase> receiptItemUseCaseProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<QrcTipsUseCase> qrcTipsUseCaseProvider) {
    // Each assignment is final, so the set of providers is fixed for the factory's whole life.
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.transportPrefsProvider = transportPrefsProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.receiptItemUseCaseProvider = receiptItemUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.terminalPreferencesHelperProvider = terminalPreferencesHelperProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.qrcTipsUseCaseProvider = qrcTipsUseCaseProvider;
  }

  /**
   * Every call returns a separate ReceiptManager because newInstance always constructs with new;
   * any sharing of the dependencies inside it comes from how each provider was bound.
   */
  @Override
  public ReceiptManager get() {
    // Providers are called left to right in this order; if any of them throws, the later ones are
    // skipped and no ReceiptManager is created.
    return newInstance(
        sellPointPrefsProvider.get(),
        transportPrefsProvider.get(),
        printerPreferencesHelperProvider.get(),
        credentialsManagerProvider.get(),
        deviceInfoPrefsProvider.get(),
        preferencesManagerProvider.get(),
        receiptItemUseCaseProvider.get(),
        resourceProvider.get(),
        buildInfoProvider.get(),
        terminalPreferencesHelperProvider.get(),
        currentOrderProvider.get(),
        subscriptionHelperProvider.get(),
        featureHelperProvider.get(),
        qrcTipsUseCaseProvider.get());
  }

  /**
   * Static entry point for the container with no logic of its own beyond calling the constructor.
   */
  public static ReceiptManager_Factory create(Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<TransportPreferencesHelper> transportPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CreateReceiptItemUseCase> receiptItemUseCaseProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<QrcTipsUseCase> qrcTipsUseCaseProvider) {
    // Argument order must match the constructor's parameter order; since all fourteen types
    // differ, a wrong order fails to compile rather than silently swapping dependencies.
    return new ReceiptManager_Factory(sellPointPrefsProvider, transportPrefsProvider,
        printerPreferencesHelperProvider, credentialsManagerProvider, deviceInfoPrefsProvider,
        preferencesManagerProvider, receiptItemUseCaseProvider, resourceProvider, buildInfoProvider,
        terminalPreferencesHelperProvider, currentOrderProvider, subscriptionHelperProvider,
        featureHelperProvider, qrcTipsUseCaseProvider);
  }

  /**
   * Gives callers holding the fourteen objects a way to build a ReceiptManager without providers,
   * for example when composing it by hand in tests.
   */
  public static ReceiptManager newInstance(SellPointPreferencesHelper sellPointPreferencesHelper,
      TransportPreferencesHelper transportPreferencesHelper,
      PrinterPreferencesHelper printerPreferencesHelper,
      ICredentialsManager credentialsManager,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PreferencesManager preferencesManager, CreateReceiptItemUseCase createReceiptItemUseCase,
      IResourceProvider resourceProvider, IBuildInfoProvider buildInfoProvider,
      TerminalPreferencesHelper terminalPreferencesHelper,
      CurrentOrderProvider currentOrderProvider, SubscriptionHelper subscriptionHelper,
      IFeatureHelper featureHelper, QrcTipsUseCase qrcTipsUseCase) {
    // This call mirrors the ReceiptManager constructor, so a new or removed constructor parameter
    // requires matching edits to the fields, the constructor, create, get and this call.
    return new ReceiptManager(sellPointPreferencesHelper, transportPreferencesHelper,
        printerPreferencesHelper, credentialsManager, deviceInfoPreferencesHelper,
        preferencesManager, createReceiptItemUseCase, resourceProvider, buildInfoProvider,
        terminalPreferencesHelper, currentOrderProvider, subscriptionHelper, featureHelper,
        qrcTipsUseCase);
  }
}
