/*
 * Dagger factory for CreateDepositUseCase, which needs a TariffsRepository plus device-info,
 * sell-point and printer preference helpers. get resolves all of its providers on each call and
 * passes the results to newInstance, which invokes the constructor directly, so each get yields a
 * new use case. The four providers are fixed at construction via create or the constructor and are
 * never replaced.
 */
package ru.altevel.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class CreateDepositUseCase_Factory implements Factory<CreateDepositUseCase> {
  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  /**
   * Supplies the DeviceInfoPreferencesHelper that the use case receives as its prefs argument.
   */
  private final Provider<DeviceInfoPreferencesHelper> prefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  public CreateDepositUseCase_Factory(Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
  }

  @Override
  public CreateDepositUseCase get() {
    // Providers are resolved left to right, in the order the constructor takes them: repository,
    // device info, sell point, printer. A failing provider stops the later ones from being called.
    return newInstance(tariffsRepositoryProvider.get(), prefsProvider.get(), sellPointPreferencesHelperProvider.get(), printerPreferencesHelperProvider.get());
  }

  public static CreateDepositUseCase_Factory create(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    // The argument order must match the constructor; the four distinct types make a swap a compile
    // error rather than a silent mix-up.
    return new CreateDepositUseCase_Factory(tariffsRepositoryProvider, prefsProvider, sellPointPreferencesHelperProvider, printerPreferencesHelperProvider);
  }

  public static CreateDepositUseCase newInstance(TariffsRepository tariffsRepository,
      DeviceInfoPreferencesHelper prefs, SellPointPreferencesHelper sellPointPreferencesHelper,
      PrinterPreferencesHelper printerPreferencesHelper) {
    // No null checks are made here, so a null from any provider reaches the constructor unchanged.
    return new CreateDepositUseCase(tariffsRepository, prefs, sellPointPreferencesHelper, printerPreferencesHelper);
  }
}
