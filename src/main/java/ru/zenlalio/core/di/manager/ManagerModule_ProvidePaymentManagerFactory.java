/*
 * Builds an IPaymentOperationManager by resolving fifteen dependencies from Providers and passing
 * them to ManagerModule.providePaymentManager. The Providers are stored at construction and left
 * untouched until get, which resolves each one left to right in field order and forwards the
 * values through the static providePaymentManager. That method calls the module and throws
 * NullPointerException if the module returns null. No result is cached, so each get call yields
 * whatever the module builds from freshly resolved dependencies.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.manager.impl.PaymentShiftUseCase;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.payment.data.repository.IPaymentOperationRepository;
import ru.altevel.payment.domain.usecase.IPaymentOperationManager;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;

/**
 * Implements Dagger's Factory, so this class is also a javax.inject Provider of
 * IPaymentOperationManager and can be handed to other factories that need one.
 */
public final class ManagerModule_ProvidePaymentManagerFactory implements Factory<IPaymentOperationManager> {
  /**
   * Module whose providePaymentManager does the construction; it is used on every get call.
   */
  private final ManagerModule module;

  /**
   * Each Provider field below is resolved only inside get, so building the factory creates none of
   * the dependencies.
   */
  private final Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SntpSynchronizer> sntpSynchronizerProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<PaymentOperationCreateSyncUseCase> paymentOperationCreateSyncUseCaseProvider;

  private final Provider<IMarkingDataRepository> markingDataRepositoryProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  /**
   * ReceiptManager is also the input of the order receipt manager factory; whether both receive
   * the same object is decided by how its Provider is bound, not here.
   */
  private final Provider<ReceiptManager> receiptManagerProvider;

  /**
   * PaymentShiftUseCase comes from the core manager package, separate from the shift domain
   * ShiftUseCase above; the module receives both, as distinct arguments.
   */
  private final Provider<PaymentShiftUseCase> paymentShiftUseCaseProvider;

  private final Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;

  private final Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;

  private final Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;

  /**
   * Stores each argument as given, with no null checks. A null Provider only shows up as a
   * NullPointerException once get calls it.
   */
  public ManagerModule_ProvidePaymentManagerFactory(ManagerModule module,
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SntpSynchronizer> sntpSynchronizerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<PaymentOperationCreateSyncUseCase> paymentOperationCreateSyncUseCaseProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<PaymentShiftUseCase> paymentShiftUseCaseProvider,
      Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider,
      Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider,
      Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider) {
    this.module = module;
    this.paymentOperationRepositoryProvider = paymentOperationRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sntpSynchronizerProvider = sntpSynchronizerProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.paymentOperationCreateSyncUseCaseProvider = paymentOperationCreateSyncUseCaseProvider;
    this.markingDataRepositoryProvider = markingDataRepositoryProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.paymentShiftUseCaseProvider = paymentShiftUseCaseProvider;
    this.fillOrderDetailsHelperProvider = fillOrderDetailsHelperProvider;
    this.fillOrderFiscalsDetailHelperProvider = fillOrderFiscalsDetailHelperProvider;
    this.fillOrderServiceDetailsHelperProvider = fillOrderServiceDetailsHelperProvider;
  }

  /**
   * Returns a manager built from newly resolved dependencies on every call; this class keeps
   * nothing from earlier calls.
   */
  @Override
  public IPaymentOperationManager get() {
    // Arguments are evaluated left to right, so the Providers run from
    // paymentOperationRepositoryProvider to fillOrderServiceDetailsHelperProvider. If one throws,
    // the later ones are skipped and the module method is never reached.
    return providePaymentManager(module, paymentOperationRepositoryProvider.get(), preferencesManagerProvider.get(), balanceManagerProvider.get(), credentialsManagerProvider.get(), sntpSynchronizerProvider.get(), shiftUseCaseProvider.get(), deviceInfoPreferencesHelperProvider.get(), paymentOperationCreateSyncUseCaseProvider.get(), markingDataRepositoryProvider.get(), fiscalPrinterManagerProvider.get(), receiptManagerProvider.get(), paymentShiftUseCaseProvider.get(), fillOrderDetailsHelperProvider.get(), fillOrderFiscalsDetailHelperProvider.get(), fillOrderServiceDetailsHelperProvider.get());
  }

  /**
   * Same as the constructor; every call returns a new factory, and factories made from the same
   * arguments share those Providers.
   */
  public static ManagerModule_ProvidePaymentManagerFactory create(ManagerModule module,
      Provider<IPaymentOperationRepository> paymentOperationRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SntpSynchronizer> sntpSynchronizerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<PaymentOperationCreateSyncUseCase> paymentOperationCreateSyncUseCaseProvider,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<PaymentShiftUseCase> paymentShiftUseCaseProvider,
      Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider,
      Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider,
      Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider) {
    return new ManagerModule_ProvidePaymentManagerFactory(module, paymentOperationRepositoryProvider, preferencesManagerProvider, balanceManagerProvider, credentialsManagerProvider, sntpSynchronizerProvider, shiftUseCaseProvider, deviceInfoPreferencesHelperProvider, paymentOperationCreateSyncUseCaseProvider, markingDataRepositoryProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCaseProvider, fillOrderDetailsHelperProvider, fillOrderFiscalsDetailHelperProvider, fillOrderServiceDetailsHelperProvider);
  }

  /**
   * Can be called directly by code that already has every dependency. The parameters named
   * markingDataRepositoryProvider, fiscalPrinterManagerProvider and receiptManagerProvider hold
   * resolved instances, not Providers.
   */
  public static IPaymentOperationManager providePaymentManager(ManagerModule instance,
      IPaymentOperationRepository paymentOperationRepository,
      PreferencesManager preferencesManager, BalanceManager balanceManager,
      ICredentialsManager credentialsManager, SntpSynchronizer sntpSynchronizer,
      ShiftUseCase shiftUseCase, DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PaymentOperationCreateSyncUseCase paymentOperationCreateSyncUseCase,
      IMarkingDataRepository markingDataRepositoryProvider,
      FiscalPrinterManager fiscalPrinterManagerProvider, ReceiptManager receiptManagerProvider,
      PaymentShiftUseCase paymentShiftUseCase, FillOrderDetailsHelper fillOrderDetailsHelper,
      FillOrderFiscalsDetailHelper fillOrderFiscalsDetailHelper,
      FillOrderServiceDetailsHelper fillOrderServiceDetailsHelper) {
    // Values are passed positionally in parameter order, so any change to the module method's
    // parameter list has to be mirrored here, in get, in create and in the constructor.
    IPaymentOperationManager proxyInstance = instance.providePaymentManager(paymentOperationRepository, preferencesManager, balanceManager, credentialsManager, sntpSynchronizer, shiftUseCase, deviceInfoPreferencesHelper, paymentOperationCreateSyncUseCase, markingDataRepositoryProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCase, fillOrderDetailsHelper, fillOrderFiscalsDetailHelper, fillOrderServiceDetailsHelper);
    // Throws NullPointerException if the module returned null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(proxyInstance);
  }
}
