/*
 * Builds SettingsTerminalsPresenter instances for Dagger from ten providers covering device and
 * terminal management, terminal validation and preferences, the settings interactor, LAN device
 * discovery, build info, the QR token repository, subscriptions and the fiscal printer manager.
 * Construction and create only keep the providers. Each get() resolves every provider once, in
 * field order, and passes the results to newInstance, which calls the presenter constructor.
 * Callers that already hold the dependencies can use newInstance directly and bypass the
 * providers.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.settings.data.IQrTokenRepository;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.domain.SettingsInteractor;

/**
 * Keeps providers instead of values, so dependencies are resolved per get() call rather than when
 * the factory is created.
 */
public final class SettingsTerminalsPresenter_Factory implements Factory<SettingsTerminalsPresenter> {
  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<TerminalValidator> terminalValidatorProvider;

  private final Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IQrTokenRepository> qrTokenRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Supplies the FiscalPrinterManager. Despite its shorter name, it feeds the last constructor
   * argument, fiscalPrinterManager, in both get() and newInstance.
   */
  private final Provider<FiscalPrinterManager> printerProvider;

  /**
   * Assigns each provider as given and validates nothing. A null provider only fails later, with
   * NullPointerException, when get() calls it.
   */
  public SettingsTerminalsPresenter_Factory(
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IQrTokenRepository> qrTokenRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> printerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.terminalValidatorProvider = terminalValidatorProvider;
    this.terminalPreferencesHelperProvider = terminalPreferencesHelperProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.discoveryLanDeviceInteractorProvider = discoveryLanDeviceInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.qrTokenRepositoryProvider = qrTokenRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.printerProvider = printerProvider;
  }

  @Override
  public SettingsTerminalsPresenter get() {
    // Produces a new presenter on every call. Each of the ten providers is asked for a value
    // exactly once per call, in the order listed. Whether the presenter receives a new or a shared
    // object for a given dependency is decided by that provider's binding, not here.
    return newInstance(deviceManagerProvider.get(), terminalManagerProvider.get(), terminalValidatorProvider.get(), terminalPreferencesHelperProvider.get(), settingsInteractorProvider.get(), discoveryLanDeviceInteractorProvider.get(), buildInfoProvider.get(), qrTokenRepositoryProvider.get(), subscriptionHelperProvider.get(), printerProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call returns a separate factory holding the same
   * providers it was given.
   */
  public static SettingsTerminalsPresenter_Factory create(
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DiscoveryLanDeviceInteractor> discoveryLanDeviceInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IQrTokenRepository> qrTokenRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> printerProvider) {
    return new SettingsTerminalsPresenter_Factory(deviceManagerProvider, terminalManagerProvider, terminalValidatorProvider, terminalPreferencesHelperProvider, settingsInteractorProvider, discoveryLanDeviceInteractorProvider, buildInfoProvider, qrTokenRepositoryProvider, subscriptionHelperProvider, printerProvider);
  }

  /**
   * The argument order is positional and must stay aligned with both the
   * SettingsTerminalsPresenter constructor and the get() call above. For example, inserting a new
   * dependency after settingsInteractor requires the same insertion in the fields, both factory
   * constructors and this signature.
   */
  public static SettingsTerminalsPresenter newInstance(IDeviceManager deviceManager,
      TerminalManager terminalManager, TerminalValidator terminalValidator,
      TerminalPreferencesHelper terminalPreferencesHelper, SettingsInteractor settingsInteractor,
      DiscoveryLanDeviceInteractor discoveryLanDeviceInteractor,
      IBuildInfoProvider buildInfoProvider, IQrTokenRepository qrTokenRepository,
      SubscriptionHelper subscriptionHelper, FiscalPrinterManager fiscalPrinterManager) {
    return new SettingsTerminalsPresenter(deviceManager, terminalManager, terminalValidator, terminalPreferencesHelper, settingsInteractor, discoveryLanDeviceInteractor, buildInfoProvider, qrTokenRepository, subscriptionHelper, fiscalPrinterManager);
  }
}
