/*
 * Assembles a PaymentOperationRepository for Dagger from twelve providers: sync and sell point
 * preferences, payment operation, script, printer error and menu data sources, a SigmaRetrofit
 * client, a CCS source, a database source and a PaymentOperationMapper. The constructor and create
 * only store the providers; get() resolves every one and passes the instances by position to
 * newInstance, which calls the repository constructor. Each get() therefore constructs a new
 * repository. The field, parameter and argument lists all keep one order, and the positional calls
 * depend on it, since two of the parameters share a type.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource;
import ru.altevel.payment.data.mapper.PaymentOperationMapper;
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource;

public final class PaymentOperationRepository_Factory implements Factory<PaymentOperationRepository> {
  /**
   * Kept unresolved so that nothing is created until get() is called.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  /**
   * One of two providers typed PaymentOperationDataSource; it fills the third constructor
   * argument, while paymentQueriesDbSourceProvider fills the sixth. Because the types match,
   * swapping them would still compile, so their positions have to be kept by hand.
   */
  private final Provider<PaymentOperationDataSource> paymentOperationDataSourceProvider;

  private final Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider;

  /**
   * Typed as PrinterPaymentErrorDataSource whatever its name says; it is passed as the fifth
   * argument.
   */
  private final Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider;

  /**
   * Second PaymentOperationDataSource provider; it may resolve to the same object as the third
   * argument or to a different one, depending on how that type is bound.
   */
  private final Provider<PaymentOperationDataSource> paymentQueriesDbSourceProvider;

  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Holds the PaymentOperationCCSDataSource from the network package; it and the database source
   * in the next field fill the tenth and eleventh arguments.
   */
  private final Provider<PaymentOperationCCSDataSource> serverCloudCacheServerDataSourceProvider;

  private final Provider<PaymentOperationDbDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<PaymentOperationMapper> dataMapperProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider shows up as a
   * NullPointerException on the first get().
   */
  public PaymentOperationRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PaymentOperationDataSource> paymentOperationDataSourceProvider,
      Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider,
      Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider,
      Provider<PaymentOperationDataSource> paymentQueriesDbSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<PaymentOperationCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<PaymentOperationDbDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<PaymentOperationMapper> dataMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.paymentOperationDataSourceProvider = paymentOperationDataSourceProvider;
    this.paymentScriptDataSourceProvider = paymentScriptDataSourceProvider;
    this.printersAndChecksQueriesDbSourceProvider = printersAndChecksQueriesDbSourceProvider;
    this.paymentQueriesDbSourceProvider = paymentQueriesDbSourceProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.menuModifiersQueriesDbSourceProvider = menuModifiersQueriesDbSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public PaymentOperationRepository get() {
    // All twelve providers are resolved in one expression, left to right, matching the
    // constructor; a failure in any of them aborts construction before the repository exists.
    return newInstance(prefsProvider.get(), sellPointPrefsProvider.get(), paymentOperationDataSourceProvider.get(), paymentScriptDataSourceProvider.get(), printersAndChecksQueriesDbSourceProvider.get(), paymentQueriesDbSourceProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), menuModifiersQueriesDbSourceProvider.get(), sigmaRetrofitProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), dataMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps no cache, so every call produces a separate
   * factory with the same providers.
   */
  public static PaymentOperationRepository_Factory create(
      Provider<SyncPreferences> prefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<PaymentOperationDataSource> paymentOperationDataSourceProvider,
      Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider,
      Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider,
      Provider<PaymentOperationDataSource> paymentQueriesDbSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<PaymentOperationCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<PaymentOperationDbDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<PaymentOperationMapper> dataMapperProvider) {
    return new PaymentOperationRepository_Factory(prefsProvider, sellPointPrefsProvider, paymentOperationDataSourceProvider, paymentScriptDataSourceProvider, printersAndChecksQueriesDbSourceProvider, paymentQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, sigmaRetrofitProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, dataMapperProvider);
  }

  /**
   * Builds the repository from ready instances without providers; the two
   * PaymentOperationDataSource parameters go third and sixth, matching the constructor.
   */
  public static PaymentOperationRepository newInstance(SyncPreferences prefs,
      SellPointPreferencesHelper sellPointPrefs,
      PaymentOperationDataSource paymentOperationDataSource,
      PaymentScriptDataSource paymentScriptDataSource,
      PrinterPaymentErrorDataSource printersAndChecksQueriesDbSource,
      PaymentOperationDataSource paymentQueriesDbSource,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      MenuModifiersQueriesDbSource menuModifiersQueriesDbSource, SigmaRetrofit sigmaRetrofit,
      PaymentOperationCCSDataSource serverCloudCacheServerDataSource,
      PaymentOperationDbDataSource databaseCloudCacheServerDataSource,
      PaymentOperationMapper dataMapper) {
    return new PaymentOperationRepository(prefs, sellPointPrefs, paymentOperationDataSource, paymentScriptDataSource, printersAndChecksQueriesDbSource, paymentQueriesDbSource, menuAndProductsQueriesDbSource, menuModifiersQueriesDbSource, sigmaRetrofit, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, dataMapper);
  }
}
