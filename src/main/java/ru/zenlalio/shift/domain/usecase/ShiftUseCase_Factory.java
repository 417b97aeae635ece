/*
 * Supplies ShiftUseCase instances to Dagger by holding one provider per constructor dependency,
 * fifteen in all. Each get call asks every provider for a value, in field order, and passes the
 * results to newInstance. newInstance hands them by position to the ShiftUseCase constructor.
 * create is a static alternative to the public constructor, and newInstance can be called directly
 * when the dependencies are already built. The factory caches nothing, so whether repeated get
 * calls share dependency objects depends only on the providers passed in.
 */
package ru.zenlalio.shift.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.contract.IShiftReceiptManager;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.zenlalio.shift.data.repository.IShiftRepository;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.utils.SntpTimeSyncer;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;

public final class ShiftUseCase_Factory implements Factory<ShiftUseCase> {
  /**
   * Providers are stored, not resolved, so nothing is built until get runs. Resolving them here
   * would create every dependency as soon as the factory is made.
   */
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<GlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IShiftRepository> shiftRepositoryProvider;

  private final Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider;

  /**
   * Unlike the others, this one has no Provider suffix in its name, yet it is a Provider wrapping
   * an IBuildInfoProvider, so get still has to call get on it.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IShiftReceiptManager> receiptManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SntpTimeSyncer> timeSyncerProvider;

  private final Provider<ICleanOldMarkingDataUseCase> cleanOldMarkingDataUseCaseProvider;

  /**
   * Keeps each provider exactly as given, with no null check. A null provider only fails later,
   * when get dereferences it.
   */
  public ShiftUseCase_Factory(Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IShiftRepository> shiftRepositoryProvider,
      Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IShiftReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SntpTimeSyncer> timeSyncerProvider,
      Provider<ICleanOldMarkingDataUseCase> cleanOldMarkingDataUseCaseProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.shiftPreferencesHelperProvider = shiftPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.timeSyncerProvider = timeSyncerProvider;
    this.cleanOldMarkingDataUseCaseProvider = cleanOldMarkingDataUseCaseProvider;
  }

  @Override
  public ShiftUseCase get() {
    // Java evaluates arguments left to right, so providers are queried in this order. If one
    // throws, the later ones are not asked and no use case is built. Each successful call yields a
    // new ShiftUseCase.
    return newInstance(fiscalPrinterManagerProvider.get(), terminalManagerProvider.get(), preferencesManagerProvider.get(), globalAlertUseCaseProvider.get(), printerPreferencesHelperProvider.get(), shiftRepositoryProvider.get(), shiftPreferencesHelperProvider.get(), buildInfoProvider.get(), receiptManagerProvider.get(), credentialsManagerProvider.get(), sessionFactoryProvider.get(), kirgiziaUseCaseProvider.get(), subscriptionHelperProvider.get(), timeSyncerProvider.get(), cleanOldMarkingDataUseCaseProvider.get());
  }

  /**
   * Does the same as calling the constructor. The argument list must keep the field order so each
   * provider lands in the slot of its type.
   */
  public static ShiftUseCase_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IShiftRepository> shiftRepositoryProvider,
      Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IShiftReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SntpTimeSyncer> timeSyncerProvider,
      Provider<ICleanOldMarkingDataUseCase> cleanOldMarkingDataUseCaseProvider) {
    return new ShiftUseCase_Factory(fiscalPrinterManagerProvider, terminalManagerProvider, preferencesManagerProvider, globalAlertUseCaseProvider, printerPreferencesHelperProvider, shiftRepositoryProvider, shiftPreferencesHelperProvider, buildInfoProvider, receiptManagerProvider, credentialsManagerProvider, sessionFactoryProvider, kirgiziaUseCaseProvider, subscriptionHelperProvider, timeSyncerProvider, cleanOldMarkingDataUseCaseProvider);
  }

  /**
   * Builds the use case from ready instances, with no providers involved. The short parameter
   * names gauc, kuc, syncer and icomduc carry the GlobalAlertUseCase, KirgiziaUseCase,
   * SntpTimeSyncer and ICleanOldMarkingDataUseCase values.
   */
  public static ShiftUseCase newInstance(FiscalPrinterManager fiscalPrinterManager,
      TerminalManager terminalManager, PreferencesManager preferencesManager,
      GlobalAlertUseCase gauc, PrinterPreferencesHelper printerPreferencesHelper,
      IShiftRepository shiftRepository, ShiftPreferencesHelper shiftPreferencesHelper,
      IBuildInfoProvider buildInfoProvider, IShiftReceiptManager receiptManager,
      ICredentialsManager credentialsManager, ITransactionSessionFactory sessionFactory,
      KirgiziaUseCase kuc, SubscriptionHelper subscriptionHelper, SntpTimeSyncer syncer,
      ICleanOldMarkingDataUseCase icomduc) {
    // Arguments keep the same positions as in get above. Adding a dependency therefore means
    // changing the fields, both parameter lists of the factory, create, get and this call
    // together.
    return new ShiftUseCase(fiscalPrinterManager, terminalManager, preferencesManager, gauc, printerPreferencesHelper, shiftRepository, shiftPreferencesHelper, buildInfoProvider, receiptManager, credentialsManager, sessionFactory, kuc, subscriptionHelper, syncer, icomduc);
  }
}
