/*
 * Supplies CloseShiftPresenter instances to Dagger from nine providers, one per constructor
 * argument. get resolves every provider at call time, in field order, and passes the results to
 * newInstance, which creates a new presenter on each call. Several field names differ from the
 * types they hold. The types and argument positions, not the names, decide where each value goes.
 */
package ru.zenlalio.shift.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.contract.IShiftOperationsManager;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;

public final class CloseShiftPresenter_Factory implements Factory<CloseShiftPresenter> {
  /**
   * Despite its name, this supplies a ShiftPreferencesHelper. It becomes the first constructor
   * argument, received by newInstance as shiftPreferencesHelper.
   */
  private final Provider<ShiftPreferencesHelper> settingsRepositoryProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<IFiscalManager> fiscalManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  /**
   * Despite its name, this supplies an IShiftOperationsManager. It is passed fifth and received by
   * newInstance as shiftOperationsManager.
   */
  private final Provider<IShiftOperationsManager> paymentOperationManagerProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<TerminalValidator> terminalValidatorProvider;

  private final Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

  public CloseShiftPresenter_Factory(
      Provider<ShiftPreferencesHelper> settingsRepositoryProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.fiscalManagerProvider = fiscalManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.terminalValidatorProvider = terminalValidatorProvider;
    this.trialTariffNotificationManagerProvider = trialTariffNotificationManagerProvider;
  }

  @Override
  public CloseShiftPresenter get() {
    // Each get call builds a new presenter. Any sharing of ShiftUseCase, BalanceManager and the
    // other parts between presenters comes only from how those providers behave. Providers are
    // asked left to right, and one that throws stops the build.
    return newInstance(settingsRepositoryProvider.get(), shiftUseCaseProvider.get(), fiscalManagerProvider.get(), credentialsManagerProvider.get(), paymentOperationManagerProvider.get(), balanceManagerProvider.get(), fiscalPrinterManagerProvider.get(), terminalValidatorProvider.get(), trialTariffNotificationManagerProvider.get());
  }

  public static CloseShiftPresenter_Factory create(
      Provider<ShiftPreferencesHelper> settingsRepositoryProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider) {
    // Same result as the public constructor, offered as a static method. Its arguments are in
    // field order.
    return new CloseShiftPresenter_Factory(settingsRepositoryProvider, shiftUseCaseProvider, fiscalManagerProvider, credentialsManagerProvider, paymentOperationManagerProvider, balanceManagerProvider, fiscalPrinterManagerProvider, terminalValidatorProvider, trialTariffNotificationManagerProvider);
  }

  /**
   * Lets callers build a presenter from instances they already hold, with no providers. Parameter
   * order must stay aligned with the CloseShiftPresenter constructor. The short name suc holds the
   * ShiftUseCase and validator holds the TerminalValidator.
   */
  public static CloseShiftPresenter newInstance(ShiftPreferencesHelper shiftPreferencesHelper,
      ShiftUseCase suc, IFiscalManager fiscalManager, ICredentialsManager credentialsManager,
      IShiftOperationsManager shiftOperationsManager, BalanceManager balanceManager,
      FiscalPrinterManager fiscalPrinterManager, TerminalValidator validator,
      TrialTariffNotificationManager trialTariffNotificationManager) {
    return new CloseShiftPresenter(shiftPreferencesHelper, suc, fiscalManager, credentialsManager, shiftOperationsManager, balanceManager, fiscalPrinterManager, validator, trialTariffNotificationManager);
  }
}
