/*
 * Copies one value from each of twenty-one Dagger providers into the matching field of an existing
 * ModuleApplication: one MigrationPreferencesHelper and twenty feature modules. The providers are
 * captured once, by the constructor or through create, and nothing is fetched until injectMembers
 * runs. injectMembers then goes through the providers in a fixed order, calls get() on each and
 * hands the result to a static setter that assigns one field. This class only fills fields and
 * never constructs ModuleApplication. Calling injectMembers again calls every provider again and
 * replaces all twenty-one fields.
 */
package ru.zenlalio.core;

import com.altevel.beertap.BeerTapModule;
import com.altevel.pvz.PvzModule;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.operations.OperationsModule;
import ru.zenlalio.shift.ShiftModule;
import ru.altevel.account.AccountModule;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.auth.AuthModule;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.clients.ClientsModule;
import ru.altevel.egais.EgaisModule;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.loyalty.LoyaltyModule;
import ru.altevel.mainmenu.MainMenuModule;
import ru.altevel.order.OrderModule;
import ru.altevel.payment.PaymentModule;
import ru.altevel.paymenthistory.PaymentHistoryModule;
import ru.altevel.settings.SettingsModule;
import ru.altevel.support.SupportModule;
import ru.altevel.tables.TablesModule;
import ru.altevel.transport.TransportModule;
import ru.altevel.upd.UpdModule;

/**
 * Silences every warning category for the whole class; it has no effect on behaviour at run time.
 */
@SuppressWarnings("ALL")
public final class ModuleApplication_MembersInjector implements MembersInjector<ModuleApplication> {
  /**
   * The fields keep providers, not values, so each injectMembers call asks every provider afresh.
   * Whether that yields a shared object or a new one depends on how the binding behind each
   * provider is scoped, which this class does not control.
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

  private final Provider<BeerTapModule> beerTapModuleProvider;

  /**
   * Stores the providers without checking them. A null provider shows up only as a
   * NullPointerException when injectMembers reaches its get() call, and by then the fields before
   * it have already been set.
   */
  public ModuleApplication_MembersInjector(Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider, Provider<LoyaltyModule> loyaltyModuleProvider, Provider<UpdModule> updModuleProvider, Provider<FiscalModule> fiscalModuleProvider, Provider<SupportModule> supportModuleProvider, Provider<OperationsModule> operationsModuleProvider, Provider<SettingsModule> settingsModuleProvider, Provider<EgaisModule> egaisModuleProvider, Provider<ClientsModule> clientsModuleProvider, Provider<AppointmentsModule> appointmentsModuleProvider, Provider<MainMenuModule> mainMenuModuleProvider, Provider<OrderModule> orderModuleProvider, Provider<TablesModule> tablesModuleProvider, Provider<TransportModule> transportModuleProvider, Provider<AccountModule> accountModuleProvider, Provider<ShiftModule> shiftModuleProvider, Provider<AuthModule> authModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<PaymentHistoryModule> paymentHistoryModuleProvider, Provider<PvzModule> pvzModuleProvider, Provider<BeerTapModule> beerTapModuleProvider) {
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
  }

  /**
   * Forwards its arguments to the constructor unchanged. Each Provider has a distinct type
   * argument, so passing two of them in the wrong order fails to compile instead of putting a
   * module into the wrong field.
   */
  public static MembersInjector<ModuleApplication> create(
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<LoyaltyModule> loyaltyModuleProvider, Provider<UpdModule> updModuleProvider,
      Provider<FiscalModule> fiscalModuleProvider, Provider<SupportModule> supportModuleProvider,
      Provider<OperationsModule> operationsModuleProvider,
      Provider<SettingsModule> settingsModuleProvider, Provider<EgaisModule> egaisModuleProvider,
      Provider<ClientsModule> clientsModuleProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<MainMenuModule> mainMenuModuleProvider, Provider<OrderModule> orderModuleProvider,
      Provider<TablesModule> tablesModuleProvider,
      Provider<TransportModule> transportModuleProvider,
      Provider<AccountModule> accountModuleProvider, Provider<ShiftModule> shiftModuleProvider,
      Provider<AuthModule> authModuleProvider, Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentHistoryModule> paymentHistoryModuleProvider,
      Provider<PvzModule> pvzModuleProvider, Provider<BeerTapModule> beerTapModuleProvider) {
    return new ModuleApplication_MembersInjector(migrationPreferencesHelperProvider, loyaltyModuleProvider, updModuleProvider, fiscalModuleProvider, supportModuleProvider, operationsModuleProvider, settingsModuleProvider, egaisModuleProvider, clientsModuleProvider, appointmentsModuleProvider, mainMenuModuleProvider, orderModuleProvider, tablesModuleProvider, transportModuleProvider, accountModuleProvider, shiftModuleProvider, authModuleProvider, paymentModuleProvider, paymentHistoryModuleProvider, pvzModuleProvider, beerTapModuleProvider);
  }

  /**
   * Each line evaluates provider.get() before its setter runs, so providers are called strictly
   * from top to bottom. If one of them throws, the fields above keep their new values, the fields
   * below keep what they held before, and the instance is left partly injected. A null instance
   * fails on the first setter, but only after the MigrationPreferencesHelper provider has already
   * been called.
   */
  @Override
  public void injectMembers(ModuleApplication instance) {
    // The helper is fetched and assigned before any module provider is asked for a value. No
    // setter reads another field, so reordering these lines would change only the order in which
    // the providers run.
    injectMigrationPreferencesHelper(instance, migrationPreferencesHelperProvider.get());
    injectLoyaltyModule(instance, loyaltyModuleProvider.get());
    injectUpdModule(instance, updModuleProvider.get());
    injectFiscalModule(instance, fiscalModuleProvider.get());
    injectSupportModule(instance, supportModuleProvider.get());
    injectOperationsModule(instance, operationsModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectEgaisModule(instance, egaisModuleProvider.get());
    injectClientsModule(instance, clientsModuleProvider.get());
    injectAppointmentsModule(instance, appointmentsModuleProvider.get());
    injectMainMenuModule(instance, mainMenuModuleProvider.get());
    injectOrderModule(instance, orderModuleProvider.get());
    injectTablesModule(instance, tablesModuleProvider.get());
    injectTransportModule(instance, transportModuleProvider.get());
    injectAccountModule(instance, accountModuleProvider.get());
    injectShiftModule(instance, shiftModuleProvider.get());
    injectAuthModule(instance, authModuleProvider.get());
    injectPaymentModule(instance, paymentModuleProvider.get());
    injectPaymentHistoryModule(instance, paymentHistoryModuleProvider.get());
    injectPvzModule(instance, pvzModuleProvider.get());
    // Last assignment of the pass; once it returns, every field handled by this class holds the
    // value its provider just produced.
    injectBeerTapModule(instance, beerTapModuleProvider.get());
  }

  /**
   * These static setters write the field directly, so ModuleApplication must keep these fields
   * non-private and stay in package ru.zenlalio.core. Each setter can also be used alone to set one
   * field, overwriting any earlier value, null included.
   */
  public static void injectMigrationPreferencesHelper(ModuleApplication instance,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    instance.migrationPreferencesHelper = migrationPreferencesHelper;
  }

  /**
   * Assigns the field without reading it first, so any LoyaltyModule already on the instance is
   * simply replaced; nothing is done to the old object.
   */
  public static void injectLoyaltyModule(ModuleApplication instance, LoyaltyModule loyaltyModule) {
    instance.loyaltyModule = loyaltyModule;
  }

  public static void injectUpdModule(ModuleApplication instance, UpdModule updModule) {
    instance.updModule = updModule;
  }

  public static void injectFiscalModule(ModuleApplication instance, FiscalModule fiscalModule) {
    instance.fiscalModule = fiscalModule;
  }

  public static void injectSupportModule(ModuleApplication instance, SupportModule supportModule) {
    instance.supportModule = supportModule;
  }

  /**
   * Every setter is public and static, so the surrounding component or a test can set one field
   * with an explicit object without building a full injector or touching the other twenty fields.
   */
  public static void injectOperationsModule(ModuleApplication instance,
      OperationsModule operationsModule) {
    instance.operationsModule = operationsModule;
  }

  public static void injectSettingsModule(ModuleApplication instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectEgaisModule(ModuleApplication instance, EgaisModule egaisModule) {
    instance.egaisModule = egaisModule;
  }

  public static void injectClientsModule(ModuleApplication instance, ClientsModule clientsModule) {
    instance.clientsModule = clientsModule;
  }

  public static void injectAppointmentsModule(ModuleApplication instance,
      AppointmentsModule appointmentsModule) {
    instance.appointmentsModule = appointmentsModule;
  }

  public static void injectMainMenuModule(ModuleApplication instance,
      MainMenuModule mainMenuModule) {
    instance.mainMenuModule = mainMenuModule;
  }

  public static void injectOrderModule(ModuleApplication instance, OrderModule orderModule) {
    instance.orderModule = orderModule;
  }

  public static void injectTablesModule(ModuleApplication instance, TablesModule tablesModule) {
    instance.tablesModule = tablesModule;
  }

  public static void injectTransportModule(ModuleApplication instance,
      TransportModule transportModule) {
    instance.transportModule = transportModule;
  }

  public static void injectAccountModule(ModuleApplication instance, AccountModule accountModule) {
    instance.accountModule = accountModule;
  }

  public static void injectShiftModule(ModuleApplication instance, ShiftModule shiftModule) {
    instance.shiftModule = shiftModule;
  }

  public static void injectAuthModule(ModuleApplication instance, AuthModule authModule) {
    instance.authModule = authModule;
  }

  public static void injectPaymentModule(ModuleApplication instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  public static void injectPaymentHistoryModule(ModuleApplication instance,
      PaymentHistoryModule paymentHistoryModule) {
    instance.paymentHistoryModule = paymentHistoryModule;
  }

  public static void injectPvzModule(ModuleApplication instance, PvzModule pvzModule) {
    instance.pvzModule = pvzModule;
  }

  /**
   * A value set here directly lasts only until the next injectMembers call, which overwrites it
   * with whatever beerTapModuleProvider returns.
   */
  public static void injectBeerTapModule(ModuleApplication instance, BeerTapModule beerTapModule) {
    instance.beerTapModule = beerTapModule;
  }
}
