/*
 * Builds PrintReceiptRepository objects from three sources: a PaymentScriptDataSource, a
 * MenuAndProductsQueriesDbSource and a PrinterPaymentErrorDataSource. Unlike several other
 * repository factories here, it holds no preferences, SigmaRetrofit or mapper provider. get()
 * resolves the three providers in constructor order and passes them to newInstance, which
 * constructs a new repository on each call.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource;

public final class PrintReceiptRepository_Factory implements Factory<PrintReceiptRepository> {
  private final Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider;

  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  /**
   * Typed as PrinterPaymentErrorDataSource, the same type PaymentOperationRepository_Factory
   * requests under the same field name; it is passed third.
   */
  private final Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider;

  public PrintReceiptRepository_Factory(
      Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider) {
    this.paymentScriptDataSourceProvider = paymentScriptDataSourceProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.printersAndChecksQueriesDbSourceProvider = printersAndChecksQueriesDbSourceProvider;
  }

  @Override
  public PrintReceiptRepository get() {
    // Resolution order is the script source, then the menu and products source, then the printer
    // error source; an exception from any provider leaves no repository built.
    return newInstance(paymentScriptDataSourceProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), printersAndChecksQueriesDbSourceProvider.get());
  }

  public static PrintReceiptRepository_Factory create(
      Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<PrinterPaymentErrorDataSource> printersAndChecksQueriesDbSourceProvider) {
    return new PrintReceiptRepository_Factory(paymentScriptDataSourceProvider, menuAndProductsQueriesDbSourceProvider, printersAndChecksQueriesDbSourceProvider);
  }

  public static PrintReceiptRepository newInstance(
      PaymentScriptDataSource paymentScriptDataSource,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      PrinterPaymentErrorDataSource printersAndChecksQueriesDbSource) {
    return new PrintReceiptRepository(paymentScriptDataSource, menuAndProductsQueriesDbSource, printersAndChecksQueriesDbSource);
  }
}
