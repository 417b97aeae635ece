/*
 * Builds SettingsSubscriptionPresenter instances for Dagger from nine providers, covering
 * tariff-status, deposit and tariff-update use cases, sell-point and printer preferences, build
 * info, resources and the settings repository. The constructor and the static create method only
 * store the providers. Nothing is resolved until get() is called. Each get() then pulls one value
 * from every provider and hands them to newInstance, which calls the presenter constructor.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.domain.CancelDepositUseCase;
import ru.altevel.settings.domain.CreateDepositUseCase;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase;
import ru.altevel.settings.domain.UpdateTariffsUseCase;

/**
 * Holds providers rather than resolved objects, so every dependency is looked up again on each
 * get() call instead of once when the factory is built.
 */
public final class SettingsSubscriptionPresenter_Factory implements Factory<SettingsSubscriptionPresenter> {
  /**
   * The nine provider fields match the nine presenter constructor parameters one to one, and get()
   * reads them in the order they are declared here.
   */
  private final Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<CreateDepositUseCase> createDepositUseCaseProvider;

  private final Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider goes unnoticed until
   * get() dereferences it and throws NullPointerException.
   */
  public SettingsSubscriptionPresenter_Factory(
      Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CreateDepositUseCase> createDepositUseCaseProvider,
      Provider<CancelDepositUseCase> cancelDepositUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.getActualTariffStatusUseCaseProvider = getActualTariffStatusUseCaseProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.createDepositUseCaseProvider = createDepositUseCaseProvider;
    this.cancelDepositUseCaseProvider = cancelDepositUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.updateTariffsUseCaseProvider = updateTariffsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsSubscriptionPresenter get() {
    // Each call creates a new presenter, since newInstance always uses new. The dependencies it
    // receives are whatever the providers return at that moment, which may be fresh or shared
    // objects depending on how each one is bound. Arguments are positional, so adding, removing or
    // reordering a presenter dependency means changing this call, newInstance and the fields in
    // the same order.
    return newInstance(getActualTariffStatusUseCaseProvider.get(), sellPointPreferencesHelperProvider.get(), createDepositUseCaseProvider.get(), cancelDepositUseCaseProvider.get(), buildInfoProvider.get(), printerPreferencesHelperProvider.get(), updateTariffsUseCaseProvider.get(), resourceProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on every call, with
   * no caching.
   */
  public static SettingsSubscriptionPresenter_Factory create(
      Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CreateDepositUseCase> createDepositUseCaseProvider,
      Provider<CancelDepositUseCase> cancelDepositUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsSubscriptionPresenter_Factory(getActualTariffStatusUseCaseProvider, sellPointPreferencesHelperProvider, createDepositUseCaseProvider, cancelDepositUseCaseProvider, buildInfoProvider, printerPreferencesHelperProvider, updateTariffsUseCaseProvider, resourceProvider, settingsRepositoryProvider);
  }

  /**
   * Takes ready-made dependencies and skips the providers entirely. The parameter order here must
   * match the SettingsSubscriptionPresenter constructor exactly, because two parameters share
   * types with nothing else but would still compile if swapped with same-typed ones elsewhere in
   * future edits.
   */
  public static SettingsSubscriptionPresenter newInstance(
      GetActualTariffStatusUseCase getActualTariffStatusUseCase,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      CreateDepositUseCase createDepositUseCase, CancelDepositUseCase cancelDepositUseCase,
      IBuildInfoProvider buildInfoProvider,
      PrinterPreferencesHelper printerPreferencesHelper,
      UpdateTariffsUseCase updateTariffsUseCase, ResourceProvider resourceProvider,
      SettingsRepository settingsRepository) {
    return new SettingsSubscriptionPresenter(getActualTariffStatusUseCase, sellPointPreferencesHelper, createDepositUseCase, cancelDepositUseCase, buildInfoProvider, printerPreferencesHelper, updateTariffsUseCase, resourceProvider, settingsRepository);
  }
}
