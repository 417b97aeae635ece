/*
 * Assembles SettingsGeneralPresenter from seven dependencies. The constructor only stores seven
 * providers, and nothing is resolved until get(). get() pulls one instance from each provider and
 * forwards them to newInstance, which calls the presenter constructor. create is a static form of
 * the constructor with the same parameter order. Each get() builds a fresh presenter, since the
 * factory keeps no instance of its own.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.settings.contract.ISettingsOrderManager;
import ru.altevel.settings.data.SettingsRepository;

public final class SettingsGeneralPresenter_Factory implements Factory<SettingsGeneralPresenter> {
  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IModuleShiftUseCase> shiftUseCaseProvider;

  private final Provider<ISettingsOrderManager> orderManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  /**
   * Holds a provider of IBuildInfoProvider, not the build info itself; go by the type rather than
   * the name.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Parameters are stored without null checks, so a null provider only shows up as a
   * NullPointerException when get() runs.
   */
  public SettingsGeneralPresenter_Factory(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<ISettingsOrderManager> orderManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public SettingsGeneralPresenter get() {
    // Arguments are resolved left to right, printer preferences first and build info last. If any
    // provider throws, the later ones are never asked and no presenter is created.
    return newInstance(printerPreferencesHelperProvider.get(), settingsRepositoryProvider.get(), shiftUseCaseProvider.get(), orderManagerProvider.get(), subscriptionHelperProvider.get(), featureHelperProvider.get(), buildInfoProvider.get());
  }

  public static SettingsGeneralPresenter_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<ISettingsOrderManager> orderManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new SettingsGeneralPresenter_Factory(printerPreferencesHelperProvider, settingsRepositoryProvider, shiftUseCaseProvider, orderManagerProvider, subscriptionHelperProvider, featureHelperProvider, buildInfoProvider);
  }

  /**
   * Here buildInfoProvider is the resolved IBuildInfoProvider, not the Provider field of the same
   * name. As a static method it cannot reach the fields at all.
   */
  public static SettingsGeneralPresenter newInstance(
      PrinterPreferencesHelper printerPreferencesHelper, SettingsRepository settingsRepository,
      IModuleShiftUseCase shiftUseCase, ISettingsOrderManager orderManager,
      SubscriptionHelper subscriptionHelper, IFeatureHelper featureHelper,
      IBuildInfoProvider buildInfoProvider) {
    return new SettingsGeneralPresenter(printerPreferencesHelper, settingsRepository, shiftUseCase, orderManager, subscriptionHelper, featureHelper, buildInfoProvider);
  }
}
