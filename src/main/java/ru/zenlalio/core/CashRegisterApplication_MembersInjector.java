/*
 * Fills the dependency fields of a CashRegisterApplication<T> through Dagger's MembersInjector
 * contract. The constructor, or the static create factory that forwards to it, stores 53
 * javax.inject Providers without resolving any of them. When injectMembers runs, it calls get()
 * once on every stored Provider, in a fixed order. The 21 feature-module Providers go through
 * static helpers of ModuleApplication_MembersInjector. The other 32 go through this class's own
 * static inject methods, and each of those is a single field assignment on the instance. The only
 * state is the final Provider fields, which injectMembers only reads, so one injector can fill
 * several instances.
 */
package ru.zenlalio.core;

import com.altevel.beertap.BeerTapModule;
import com.altevel.pvz.PvzModule;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.di.DependencyProvider;
import ru.zenlalio.core.manager.impl.ErrorManager;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.operations.OperationsModule;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.shift.ShiftModule;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.AccountModule;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.auth.AuthModule;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.data.repository.MonitoringEventRepository;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.ClientsModule;
import ru.altevel.egais.EgaisModule;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.loyalty.LoyaltyModule;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.mainmenu.MainMenuModule;
import ru.altevel.order.OrderModule;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.payment.PaymentModule;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.paymenthistory.PaymentHistoryModule;
import ru.altevel.settings.SettingsModule;
import ru.altevel.support.SupportModule;
import ru.altevel.tables.TablesModule;
import ru.altevel.transport.TransportModule;
import ru.altevel.upd.UpdModule;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

/**
 * The type parameter mirrors the one on CashRegisterApplication, so
 * MembersInjector<CashRegisterApplication<T>> type-checks for any DependencyProvider subtype. No
 * code in this class reads or narrows T any further.
 */
public final class CashRegisterApplication_MembersInjector<T extends DependencyProvider> implements MembersInjector<CashRegisterApplication<T>> {
  /**
   * This field and the ones down to beerTapModuleProvider are the 21 module Providers. They feed
   * the ModuleApplication_MembersInjector calls at the top of injectMembers, and their declaration
   * order matches that call order.
   */
  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  private final Provider<LoyaltyModule> loyaltyModuleProvider;

  private final Provider<UpdModule> updModuleProvider;

  private final Provider<FiscalModule> fiscalModuleProvider;

  private final Provider<SupportModule> supportModuleProvider;

  private final Provider<OperationsModule> operationsModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<EgaisModule> egaisModuleProvider;

  private final Provider<ClientsModule> clientsModuleProvider;

  private final Provider<AppointmentsModule> appointmentsModuleProvider;

  private final Provider<MainMenuModule> mainMenuModuleProvider;

  private final Provider<OrderModule> orderModuleProvider;

  private final Provider<TablesModule> tablesModuleProvider;

  private final Provider<TransportModule> transportModuleProvider;

  private final Provider<AccountModule> accountModuleProvider;

  private final Provider<ShiftModule> shiftModuleProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<PaymentHistoryModule> paymentHistoryModuleProvider;

  private final Provider<PvzModule> pvzModuleProvider;

  /**
   * This is the last module Provider. Every field after it feeds the local inject method with the
   * matching name, and injectMembers calls those methods only after all 21 module steps have
   * finished.
   */
  private final Provider<BeerTapModule> beerTapModuleProvider;

  /**
   * This is the first of the 32 Providers resolved through this class's own static setters. Its
   * value goes to instance.preferencesManager.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<INetworkDataSource> networkDataSourceProvider;

  private final Provider<RootRepository> rootRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * This holds a Provider<IBuildInfoProvider>. injectMembers resolves it with get() and stores the
   * result in the instance's buildInfoProvider field, so the two members share a name but not a
   * type.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<UpdEventDispatcher> updEventDispatcherProvider;

  /**
   * The tariffs preferences helper and the tariff sync use case just below are separate Providers.
   * Each is resolved on its own, so nothing here ties the objects they return to each other.
   */
  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  private final Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<IRestSyncUseCase> restSyncUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MqttDispatcher> mqttDispatcherProvider;

  /**
   * This Provider is typed by the IOrderManager interface, so the object that injectMembers stores
   * on the instance can be any implementation the Provider returns.
   */
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<LogsUploadUseCase> logsUploadUseCaseProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<MonitoringEventRepository> monitoringEventRepositoryProvider;

  /**
   * This is the last field and the last Provider that injectMembers resolves. The instance's
   * singleAppMigrator is set only after every other dependency has been obtained without an
   * exception.
   */
  private final Provider<SingleAppMigrator> singleAppMigratorProvider;

  /**
   * The constructor only stores the Providers and makes no get() call, so building the injector
   * creates none of the dependencies and cannot fail on them. Null arguments are accepted without
   * a check and surface later as a NullPointerException in injectMembers, at the get() call for
   * that slot. The parameters are positional and must line up with create and with the assignments
   * below.
   */
  public CashRegisterApplication_MembersInjector(
                       Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider, 
                       Provider<LoyaltyModule> loyaltyModuleProvider, 
                       Provider<UpdModule> updModuleProvider, 
                       Provider<FiscalModule> fiscalModuleProvider, 
                       Provider<SupportModule> supportModuleProvider, 
                       Provider<OperationsModule> operationsModuleProvider, 
                       Provider<SettingsModule> settingsModuleProvider, 
                       Provider<EgaisModule> egaisModuleProvider, 
                       Provider<ClientsModule> clientsModuleProvider, 
                       Provider<AppointmentsModule> appointmentsModuleProvider, 
                       Provider<MainMenuModule> mainMenuModuleProvider, 
                       Provider<OrderModule> orderModuleProvider, 
                       Provider<TablesModule> tablesModuleProvider, 
                       Provider<TransportModule> transportModuleProvider, 
                       Provider<AccountModule> accountModuleProvider, 
                       Provider<ShiftModule> shiftModuleProvider, 
                       Provider<AuthModule> authModuleProvider, 
                       Provider<PaymentModule> paymentModuleProvider, 
                       Provider<PaymentHistoryModule> paymentHistoryModuleProvider, 
                       Provider<PvzModule> pvzModuleProvider, 
                       Provider<BeerTapModule> beerTapModuleProvider, 
                       Provider<PreferencesManager> preferencesManagerProvider, 
                       Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider, 
                       Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, 
                       Provider<INetConfigRepository> netConfigRepositoryProvider, 
                       Provider<INetworkDataSource> networkDataSourceProvider, 
                       Provider<RootRepository> rootRepositoryProvider, 
                       Provider<RegistrationRepository> registrationRepositoryProvider, 
                       Provider<ShiftUseCase> shiftUseCaseProvider, 
                       Provider<IPrintReceiptManager> printReceiptManagerProvider, 
                       Provider<FiscalPrinterManager> fiscalPrinterManagerProvider, 
                       Provider<ICredentialsManager> credentialsManagerProvider, 
                       Provider<ErrorManager> errorManagerProvider, 
                       Provider<IBuildInfoProvider> buildInfoProvider, 
                       Provider<TerminalManager> terminalManagerProvider, 
                       Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider, 
                       Provider<SyncPreferences> syncPreferencesProvider, 
                       Provider<UpdEventDispatcher> updEventDispatcherProvider, 
                       Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider, 
                       Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider, 
                       Provider<IScannersManager> scannersManagerProvider, 
                       Provider<IRestSyncUseCase> restSyncUseCaseProvider, 
                       Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, 
                       Provider<SigmaRetrofit> sigmaRetrofitProvider, 
                       Provider<MqttDispatcher> mqttDispatcherProvider, 
                       Provider<IOrderManager> orderManagerProvider, 
                       Provider<LogsUploadUseCase> logsUploadUseCaseProvider, 
                       Provider<ITransactionSessionFactory> transactionSessionFactoryProvider, 
                       Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider, 
                       Provider<SellPointPreferencesHelper> sellPointPrefsProvider, 
                       Provider<SubscriptionHelper> subscriptionHelperProvider, 
                       Provider<MonitoringEventRepository> monitoringEventRepositoryProvider, 
                       Provider<SingleAppMigrator> singleAppMigratorProvider) {
    // These are plain reference copies. The Provider objects themselves are kept, not their
    // values, so what each one returns is decided only at the later get() call in injectMembers.
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
    this.loyaltyModuleProvider = loyaltyModuleProvider;
    this.updModuleProvider = updModuleProvider;
    this.fiscalModuleProvider = fiscalModuleProvider;
    this.supportModuleProvider = supportModuleProvider;
    this.operationsModuleProvider = operationsModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.egaisModuleProvider = egaisModuleProvider;
    this.clientsModuleProvider = clientsModuleProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.mainMenuModuleProvider = mainMenuModuleProvider;
    this.orderModuleProvider = orderModuleProvider;
    this.tablesModuleProvider = tablesModuleProvider;
    this.transportModuleProvider = transportModuleProvider;
    this.accountModuleProvider = accountModuleProvider;
    this.shiftModuleProvider = shiftModuleProvider;
    this.authModuleProvider = authModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.paymentHistoryModuleProvider = paymentHistoryModuleProvider;
    this.pvzModuleProvider = pvzModuleProvider;
    this.beerTapModuleProvider = beerTapModuleProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.rootRepositoryProvider = rootRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.loyaltyPreferencesHelperProvider = loyaltyPreferencesHelperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.updEventDispatcherProvider = updEventDispatcherProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
    this.syncTariffsUseCaseProvider = syncTariffsUseCaseProvider;
    this.scannersManagerProvider = scannersManagerProvider;
    this.restSyncUseCaseProvider = restSyncUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mqttDispatcherProvider = mqttDispatcherProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.logsUploadUseCaseProvider = logsUploadUseCaseProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.forceSendDataUseCaseProvider = forceSendDataUseCaseProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.monitoringEventRepositoryProvider = monitoringEventRepositoryProvider;
    this.singleAppMigratorProvider = singleAppMigratorProvider;
  }

  /**
   * This static factory takes the same 53 parameters, in the same order, as the constructor and
   * forwards them unchanged. It returns the injector typed as the MembersInjector interface and
   * lets the compiler infer T from the call site. All 53 Provider element types differ, so
   * swapping two arguments here or in the forward call fails to compile instead of injecting the
   * wrong object.
   */
  public static <T extends DependencyProvider> MembersInjector<CashRegisterApplication<T>> create(
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<LoyaltyModule> loyaltyModuleProvider, Provider<UpdModule> updModuleProvider,
      Provider<FiscalModule> fiscalModuleProvider, Provider<SupportModule> supportModuleProvider,
      Provider<OperationsModule> operationsModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<EgaisModule> egaisModuleProvider,
      Provider<ClientsModule> clientsModuleProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<MainMenuModule> mainMenuModuleProvider, Provider<OrderModule> orderModuleProvider,
      Provider<TablesModule> tablesModuleProvider, Provider<TransportModule> transportModuleProvider,
      Provider<AccountModule> accountModuleProvider, Provider<ShiftModule> shiftModuleProvider,
      Provider<AuthModule> authModuleProvider, Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentHistoryModule> paymentHistoryModuleProvider,
      Provider<PvzModule> pvzModuleProvider, Provider<BeerTapModule> beerTapModuleProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<INetworkDataSource> networkDataSourceProvider,
      Provider<RootRepository> rootRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<UpdEventDispatcher> updEventDispatcherProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MqttDispatcher> mqttDispatcherProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<LogsUploadUseCase> logsUploadUseCaseProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<MonitoringEventRepository> monitoringEventRepositoryProvider,
      Provider<SingleAppMigrator> singleAppMigratorProvider) {
    // The arguments are forwarded in declaration order. For example, the first argument,
    // migrationPreferencesHelperProvider, becomes the field that injectMembers resolves first, and
    // the last, singleAppMigratorProvider, is resolved last.
    return new CashRegisterApplication_MembersInjector<T>(migrationPreferencesHelperProvider, loyaltyModuleProvider, updModuleProvider, fiscalModuleProvider, supportModuleProvider, operationsModuleProvider, settingsModuleProvider, egaisModuleProvider, clientsModuleProvider, appointmentsModuleProvider, mainMenuModuleProvider, orderModuleProvider, tablesModuleProvider, transportModuleProvider, accountModuleProvider, shiftModuleProvider, authModuleProvider, paymentModuleProvider, paymentHistoryModuleProvider, pvzModuleProvider, beerTapModuleProvider, preferencesManagerProvider, accountInfoPrefsProvider, deviceInfoPrefsProvider, netConfigRepositoryProvider, networkDataSourceProvider, rootRepositoryProvider, registrationRepositoryProvider, shiftUseCaseProvider, printReceiptManagerProvider, fiscalPrinterManagerProvider, credentialsManagerProvider, errorManagerProvider, buildInfoProvider, terminalManagerProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider, updEventDispatcherProvider, tariffsPreferencesHelperProvider, syncTariffsUseCaseProvider, scannersManagerProvider, restSyncUseCaseProvider, refreshTokenUseCaseProvider, sigmaRetrofitProvider, mqttDispatcherProvider, orderManagerProvider, logsUploadUseCaseProvider, transactionSessionFactoryProvider, forceSendDataUseCaseProvider, sellPointPrefsProvider, subscriptionHelperProvider, monitoringEventRepositoryProvider, singleAppMigratorProvider);
  }

  /**
   * injectMembers resolves every stored Provider once per call and writes each result into the
   * instance. Calling it twice on the same instance resolves all 53 Providers again and overwrites
   * the fields with the new results. Steps run strictly top to bottom with no catch, so if a get()
   * or an inject call throws, fields set before it keep their new values and later ones are left
   * untouched. Nothing here checks for a null instance; it is passed straight to the first helper
   * call.
   */
  @Override
  public void injectMembers(CashRegisterApplication<T> instance) {
    // The first 21 steps delegate to static helpers of ModuleApplication_MembersInjector. This
    // class declares no inject method of its own for these slots, so those helpers are the only
    // code that handles them here.
    ModuleApplication_MembersInjector.injectMigrationPreferencesHelper(instance, migrationPreferencesHelperProvider.get());
    ModuleApplication_MembersInjector.injectLoyaltyModule(instance, loyaltyModuleProvider.get());
    ModuleApplication_MembersInjector.injectUpdModule(instance, updModuleProvider.get());
    ModuleApplication_MembersInjector.injectFiscalModule(instance, fiscalModuleProvider.get());
    ModuleApplication_MembersInjector.injectSupportModule(instance, supportModuleProvider.get());
    ModuleApplication_MembersInjector.injectOperationsModule(instance, operationsModuleProvider.get());
    ModuleApplication_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
    // Each module step is a separate statement. An exception from egaisModuleProvider.get(), for
    // example, means the seven module helpers above have already run and the clients module step
    // and every later step never run.
    ModuleApplication_MembersInjector.injectEgaisModule(instance, egaisModuleProvider.get());
    ModuleApplication_MembersInjector.injectClientsModule(instance, clientsModuleProvider.get());
    ModuleApplication_MembersInjector.injectAppointmentsModule(instance, appointmentsModuleProvider.get());
    ModuleApplication_MembersInjector.injectMainMenuModule(instance, mainMenuModuleProvider.get());
    ModuleApplication_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
    ModuleApplication_MembersInjector.injectTablesModule(instance, tablesModuleProvider.get());
    ModuleApplication_MembersInjector.injectTransportModule(instance, transportModuleProvider.get());
    // The account, shift and auth module steps run before the local account, shift and auth
    // dependencies further down. Any module Provider whose get() depends on those objects gets
    // them through its own wiring, not from this instance.
    ModuleApplication_MembersInjector.injectAccountModule(instance, accountModuleProvider.get());
    ModuleApplication_MembersInjector.injectShiftModule(instance, shiftModuleProvider.get());
    ModuleApplication_MembersInjector.injectAuthModule(instance, authModuleProvider.get());
    ModuleApplication_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    ModuleApplication_MembersInjector.injectPaymentHistoryModule(instance, paymentHistoryModuleProvider.get());
    ModuleApplication_MembersInjector.injectPvzModule(instance, pvzModuleProvider.get());
    ModuleApplication_MembersInjector.injectBeerTapModule(instance, beerTapModuleProvider.get());
    // From this step on, each call uses a static method of this class that assigns one field of
    // CashRegisterApplication directly. The order follows the field declarations, starting with
    // preferencesManager.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    injectDeviceInfoPrefs(instance, deviceInfoPrefsProvider.get());
    injectNetConfigRepository(instance, netConfigRepositoryProvider.get());
    // The network data source is resolved before the root and registration repositories. A
    // Provider that builds all three does so in that order within this one call.
    injectNetworkDataSource(instance, networkDataSourceProvider.get());
    injectRootRepository(instance, rootRepositoryProvider.get());
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    // The shift use case is resolved here, well after the shift module step above. Its Provider is
    // called only now, not when the module was injected.
    injectShiftUseCase(instance, shiftUseCaseProvider.get());
    injectPrintReceiptManager(instance, printReceiptManagerProvider.get());
    injectFiscalPrinterManager(instance, fiscalPrinterManagerProvider.get());
    injectCredentialsManager(instance, credentialsManagerProvider.get());
    injectErrorManager(instance, errorManagerProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
    // Worked example: if terminalManagerProvider.get() throws, errorManager and buildInfoProvider
    // are already assigned, while loyaltyPreferencesHelper and every later field keep their prior
    // values.
    injectTerminalManager(instance, terminalManagerProvider.get());
    injectLoyaltyPreferencesHelper(instance, loyaltyPreferencesHelperProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
    injectUpdEventDispatcher(instance, updEventDispatcherProvider.get());
    // The tariffs preferences helper is set one step before the tariff sync use case, so a failure
    // in syncTariffsUseCaseProvider.get() leaves the helper assigned and the use case unset.
    injectTariffsPreferencesHelper(instance, tariffsPreferencesHelperProvider.get());
    injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
    injectScannersManager(instance, scannersManagerProvider.get());
    injectRestSyncUseCase(instance, restSyncUseCaseProvider.get());
    injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    // sigmaRetrofit, mqttDispatcher and orderManager are resolved in that order. If a Provider has
    // to construct one of them, it does so now, during injection, not when the application first
    // reads the field.
    injectSigmaRetrofit(instance, sigmaRetrofitProvider.get());
    injectMqttDispatcher(instance, mqttDispatcherProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectLogsUploadUseCase(instance, logsUploadUseCaseProvider.get());
    injectTransactionSessionFactory(instance, transactionSessionFactoryProvider.get());
    injectForceSendDataUseCase(instance, forceSendDataUseCaseProvider.get());
    injectSellPointPrefs(instance, sellPointPrefsProvider.get());
    injectSubscriptionHelper(instance, subscriptionHelperProvider.get());
    injectMonitoringEventRepository(instance, monitoringEventRepositoryProvider.get());
    // This is the final step. All 53 dependencies are in place only after it returns normally.
    injectSingleAppMigrator(instance, singleAppMigratorProvider.get());
  }

  /**
   * Writes the field directly, with no null check and no copy, so a null argument leaves
   * instance.preferencesManager null. The write compiles only because the field is visible from
   * the ru.zenlalio.core package. The same holds for every sibling setter below, each of which
   * writes its field in the same way.
   */
  public static <T extends DependencyProvider> void injectPreferencesManager(
      CashRegisterApplication<T> instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * This setter is public and static, like every local inject method below it. A caller can
   * therefore set this one field on an existing instance without building the 53-Provider
   * injector, though a later injectMembers call would overwrite it.
   */
  public static <T extends DependencyProvider> void injectAccountInfoPrefs(
      CashRegisterApplication<T> instance, AccountInfoPreferencesHelper accountInfoPrefs) {
    instance.accountInfoPrefs = accountInfoPrefs;
  }

  public static <T extends DependencyProvider> void injectDeviceInfoPrefs(
      CashRegisterApplication<T> instance, DeviceInfoPreferencesHelper deviceInfoPrefs) {
    instance.deviceInfoPrefs = deviceInfoPrefs;
  }

  /**
   * The parameter is typed by the INetConfigRepository interface, so any implementation is
   * accepted and stored as given.
   */
  public static <T extends DependencyProvider> void injectNetConfigRepository(
      CashRegisterApplication<T> instance, INetConfigRepository netConfigRepository) {
    instance.netConfigRepository = netConfigRepository;
  }

  public static <T extends DependencyProvider> void injectNetworkDataSource(
      CashRegisterApplication<T> instance, INetworkDataSource networkDataSource) {
    instance.networkDataSource = networkDataSource;
  }

  public static <T extends DependencyProvider> void injectRootRepository(
      CashRegisterApplication<T> instance, RootRepository rootRepository) {
    instance.rootRepository = rootRepository;
  }

  public static <T extends DependencyProvider> void injectRegistrationRepository(
      CashRegisterApplication<T> instance, RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  /**
   * This method takes a ShiftUseCase object, not a Provider. Resolution has already happened in
   * injectMembers, so this method does no lookup of its own.
   */
  public static <T extends DependencyProvider> void injectShiftUseCase(
      CashRegisterApplication<T> instance, ShiftUseCase shiftUseCase) {
    instance.shiftUseCase = shiftUseCase;
  }

  public static <T extends DependencyProvider> void injectPrintReceiptManager(
      CashRegisterApplication<T> instance, IPrintReceiptManager printReceiptManager) {
    instance.printReceiptManager = printReceiptManager;
  }

  public static <T extends DependencyProvider> void injectFiscalPrinterManager(
      CashRegisterApplication<T> instance, FiscalPrinterManager fiscalPrinterManager) {
    instance.fiscalPrinterManager = fiscalPrinterManager;
  }

  /**
   * Stores the credentials manager reference unchanged. Reading from it or validating it is left
   * to whatever code later uses instance.credentialsManager.
   */
  public static <T extends DependencyProvider> void injectCredentialsManager(
      CashRegisterApplication<T> instance, ICredentialsManager credentialsManager) {
    instance.credentialsManager = credentialsManager;
  }

  public static <T extends DependencyProvider> void injectErrorManager(
      CashRegisterApplication<T> instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }

  /**
   * Assigns the instance field buildInfoProvider, whose type is IBuildInfoProvider. The injector
   * field with the same name is a Provider and plays no part in this method.
   */
  public static <T extends DependencyProvider> void injectBuildInfoProvider(
      CashRegisterApplication<T> instance, IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }

  public static <T extends DependencyProvider> void injectTerminalManager(
      CashRegisterApplication<T> instance, TerminalManager terminalManager) {
    instance.terminalManager = terminalManager;
  }

  /**
   * A second call with a different LoyaltyPreferencesHelper simply replaces the earlier reference.
   * Nothing is merged or kept.
   */
  public static <T extends DependencyProvider> void injectLoyaltyPreferencesHelper(
      CashRegisterApplication<T> instance, LoyaltyPreferencesHelper loyaltyPreferencesHelper) {
    instance.loyaltyPreferencesHelper = loyaltyPreferencesHelper;
  }

  public static <T extends DependencyProvider> void injectSyncPreferences(
      CashRegisterApplication<T> instance, SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }

  /**
   * The dispatcher reference is stored as passed. Registering or starting it is not part of
   * injection.
   */
  public static <T extends DependencyProvider> void injectUpdEventDispatcher(
      CashRegisterApplication<T> instance, UpdEventDispatcher updEventDispatcher) {
    instance.updEventDispatcher = updEventDispatcher;
  }

  public static <T extends DependencyProvider> void injectTariffsPreferencesHelper(
      CashRegisterApplication<T> instance, TariffsPreferencesHelper tariffsPreferencesHelper) {
    instance.tariffsPreferencesHelper = tariffsPreferencesHelper;
  }

  public static <T extends DependencyProvider> void injectSyncTariffsUseCase(
      CashRegisterApplication<T> instance, SyncTariffsUseCase syncTariffsUseCase) {
    instance.syncTariffsUseCase = syncTariffsUseCase;
  }

  /**
   * The parameter is typed by the IScannersManager interface, so any implementation is accepted.
   * The concrete object is whatever the Provider passed to create returned.
   */
  public static <T extends DependencyProvider> void injectScannersManager(
      CashRegisterApplication<T> instance, IScannersManager scannersManager) {
    instance.scannersManager = scannersManager;
  }

  public static <T extends DependencyProvider> void injectRestSyncUseCase(
      CashRegisterApplication<T> instance, IRestSyncUseCase restSyncUseCase) {
    instance.restSyncUseCase = restSyncUseCase;
  }

  /**
   * Only stores the refresh-token use case. The use case itself is not invoked during injection.
   */
  public static <T extends DependencyProvider> void injectRefreshTokenUseCase(
      CashRegisterApplication<T> instance, RefreshTokenUseCase refreshTokenUseCase) {
    instance.refreshTokenUseCase = refreshTokenUseCase;
  }

  public static <T extends DependencyProvider> void injectSigmaRetrofit(
      CashRegisterApplication<T> instance, SigmaRetrofit sigmaRetrofit) {
    instance.sigmaRetrofit = sigmaRetrofit;
  }

  public static <T extends DependencyProvider> void injectMqttDispatcher(
      CashRegisterApplication<T> instance, MqttDispatcher mqttDispatcher) {
    instance.mqttDispatcher = mqttDispatcher;
  }

  /**
   * Stores the order manager through its interface type, matching the orderManagerProvider field
   * above.
   */
  public static <T extends DependencyProvider> void injectOrderManager(
      CashRegisterApplication<T> instance, IOrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static <T extends DependencyProvider> void injectLogsUploadUseCase(
      CashRegisterApplication<T> instance, LogsUploadUseCase logsUploadUseCase) {
    instance.logsUploadUseCase = logsUploadUseCase;
  }

  /**
   * Stores the factory object itself. No session is opened here, so nothing transactional happens
   * during injection.
   */
  public static <T extends DependencyProvider> void injectTransactionSessionFactory(
      CashRegisterApplication<T> instance, ITransactionSessionFactory transactionSessionFactory) {
    instance.transactionSessionFactory = transactionSessionFactory;
  }

  public static <T extends DependencyProvider> void injectForceSendDataUseCase(
      CashRegisterApplication<T> instance, ForceSendDataUseCase forceSendDataUseCase) {
    instance.forceSendDataUseCase = forceSendDataUseCase;
  }

  public static <T extends DependencyProvider> void injectSellPointPrefs(
      CashRegisterApplication<T> instance, SellPointPreferencesHelper sellPointPrefs) {
    instance.sellPointPrefs = sellPointPrefs;
  }

  /**
   * Like the other local setters, this is a plain overwrite of instance.subscriptionHelper with
   * the passed value, null included.
   */
  public static <T extends DependencyProvider> void injectSubscriptionHelper(
      CashRegisterApplication<T> instance, SubscriptionHelper subscriptionHelper) {
    instance.subscriptionHelper = subscriptionHelper;
  }

  public static <T extends DependencyProvider> void injectMonitoringEventRepository(
      CashRegisterApplication<T> instance, MonitoringEventRepository monitoringEventRepository) {
    instance.monitoringEventRepository = monitoringEventRepository;
  }

  /**
   * This is the last of the 32 direct setters and the target of the final injectMembers step. It
   * plainly overwrites instance.singleAppMigrator with whatever value is passed.
   */
  public static <T extends DependencyProvider> void injectSingleAppMigrator(
      CashRegisterApplication<T> instance, SingleAppMigrator singleAppMigrator) {
    instance.singleAppMigrator = singleAppMigrator;
  }
}
