/*
 * Supplies OpenShiftPresenter instances to Dagger from eleven providers. They cover shift
 * operations, the fiscal printer, credentials, build info, the shift use case, resources,
 * calculator input validation, printer preferences and three further dependencies. get asks each
 * provider for a value in field order and passes the results to newInstance, which constructs a
 * new presenter on every call. The factory keeps no instance of its own, so the lifetime and
 * sharing of dependencies are decided by the providers it was given.
 */
package ru.zenlalio.shift.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase;
import ru.zenlalio.shift.contract.IShiftOperationsManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;

public final class OpenShiftPresenter_Factory implements Factory<OpenShiftPresenter> {
  /**
   * Holds an IShiftOperationsManager provider even though it is named after payments. Its value is
   * the first constructor argument.
   */
  private final Provider<IShiftOperationsManager> paymentOperationManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<ICredentialsManager> credentialManagerProvider;

  /**
   * A Provider of IBuildInfoProvider, so get unwraps it once to reach the build info object that
   * is passed fourth.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  /**
   * Supplies the IResourceProvider passed sixth, between the shift use case and the calculator
   * input validator.
   */
  private final Provider<IResourceProvider> resProvider;

  private final Provider<ICalculatorInputValidator> calculatorInputValidatorProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider;

  private final Provider<SingleAppMigrator> migratorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs. None of
   * them is checked for null here.
   */
  public OpenShiftPresenter_Factory(
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<IResourceProvider> resProvider,
      Provider<ICalculatorInputValidator> calculatorInputValidatorProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider,
      Provider<SingleAppMigrator> migratorProvider) {
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.resProvider = resProvider;
    this.calculatorInputValidatorProvider = calculatorInputValidatorProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.belritraLicenceUseCaseProvider = belritraLicenceUseCaseProvider;
    this.migratorProvider = migratorProvider;
  }

  @Override
  public OpenShiftPresenter get() {
    // Arguments are evaluated left to right, so the provider get calls happen in this order. If
    // one throws, later providers are not asked and no presenter is made.
    return newInstance(paymentOperationManagerProvider.get(), fiscalPrinterManagerProvider.get(), credentialManagerProvider.get(), buildInfoProvider.get(), shiftUseCaseProvider.get(), resProvider.get(), calculatorInputValidatorProvider.get(), printerPreferencesHelperProvider.get(), kirgiziaUseCaseProvider.get(), belritraLicenceUseCaseProvider.get(), migratorProvider.get());
  }

  public static OpenShiftPresenter_Factory create(
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<IResourceProvider> resProvider,
      Provider<ICalculatorInputValidator> calculatorInputValidatorProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider,
      Provider<SingleAppMigrator> migratorProvider) {
    // Same result as the constructor, offered as a static method with arguments in field order.
    return new OpenShiftPresenter_Factory(paymentOperationManagerProvider, fiscalPrinterManagerProvider, credentialManagerProvider, buildInfoProvider, shiftUseCaseProvider, resProvider, calculatorInputValidatorProvider, printerPreferencesHelperProvider, kirgiziaUseCaseProvider, belritraLicenceUseCaseProvider, migratorProvider);
  }

  /**
   * Builds directly from ready instances, bypassing providers. The names suc, kuc and sluc hold
   * the three use case arguments, in the same order as their fields.
   */
  public static OpenShiftPresenter newInstance(
      IShiftOperationsManager paymentOperationManager, FiscalPrinterManager fiscalPrinterManager,
      ICredentialsManager credentialManager, IBuildInfoProvider buildInfoProvider, ShiftUseCase suc,
      IResourceProvider resProvider, ICalculatorInputValidator validator,
      PrinterPreferencesHelper printerPreferencesHelper, KirgiziaUseCase kuc, BelritraLicenceUseCase sluc,
      SingleAppMigrator migrator) {
    // Positions must match the OpenShiftPresenter constructor. Adding a dependency means updating
    // the field, both parameter lists of the factory, create, get and this call together.
    return new OpenShiftPresenter(paymentOperationManager, fiscalPrinterManager, credentialManager, buildInfoProvider, suc, resProvider, validator, printerPreferencesHelper, kuc, sluc, migrator);
  }
}
