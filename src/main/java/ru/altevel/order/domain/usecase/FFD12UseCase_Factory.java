/*
 * Builds FFD12UseCase objects for Dagger from providers of printer preferences, settings, the
 * fiscal printer provider, the current order and transaction sessions. Construction only stores
 * the five providers. get resolves each one once, in field order, and passes the values to
 * newInstance, which invokes the use case constructor. No instance is kept between calls, so every
 * get yields a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class FFD12UseCase_Factory implements Factory<FFD12UseCase> {
  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Holds a Provider of a FiscalPrinterProvider, so get fetches the FiscalPrinterProvider object
   * itself and passes it on to the use case unchanged.
   */
  private final Provider<FiscalPrinterProvider> fiscalPrinterProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public FFD12UseCase_Factory(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.fiscalPrinterProvider = fiscalPrinterProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  /**
   * If any provider throws, the later ones are not called and no use case is created.
   */
  @Override
  public FFD12UseCase get() {
    return newInstance(printerPreferencesHelperProvider.get(), settingsRepositoryProvider.get(), fiscalPrinterProvider.get(), currentOrderProvider.get(), sessionFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order.
   */
  public static FFD12UseCase_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new FFD12UseCase_Factory(printerPreferencesHelperProvider, settingsRepositoryProvider, fiscalPrinterProvider, currentOrderProvider, sessionFactoryProvider);
  }

  /**
   * Lets callers build the use case from existing objects without any Provider, for example in
   * tests.
   */
  public static FFD12UseCase newInstance(PrinterPreferencesHelper printerPreferencesHelper,
      SettingsRepository settingsRepository, FiscalPrinterProvider fiscalPrinterProvider,
      CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory sessionFactory) {
    return new FFD12UseCase(printerPreferencesHelper, settingsRepository, fiscalPrinterProvider, currentOrderProvider, sessionFactory);
  }
}
