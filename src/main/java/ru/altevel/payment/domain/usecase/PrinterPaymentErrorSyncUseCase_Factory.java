/*
 * Supplies PrinterPaymentErrorSyncUseCase to Dagger from a PrintReceiptRepository provider and an
 * ITransactionSessionFactory provider. get() resolves the repository first, then the session
 * factory, and passes both to newInstance(), which calls the constructor. No instance is kept, so
 * each get() builds a new use case.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.payment.data.repository.PrintReceiptRepository;

public final class PrinterPaymentErrorSyncUseCase_Factory implements Factory<PrinterPaymentErrorSyncUseCase> {
  private final Provider<PrintReceiptRepository> printReceiptRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  /**
   * Only stores the two providers, and neither is called or null-checked until get().
   */
  public PrinterPaymentErrorSyncUseCase_Factory(
      Provider<PrintReceiptRepository> printReceiptRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.printReceiptRepositoryProvider = printReceiptRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public PrinterPaymentErrorSyncUseCase get() {
    return newInstance(printReceiptRepositoryProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static PrinterPaymentErrorSyncUseCase_Factory create(
      Provider<PrintReceiptRepository> printReceiptRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new PrinterPaymentErrorSyncUseCase_Factory(printReceiptRepositoryProvider, transactionSessionFactoryProvider);
  }

  /**
   * Constructs the use case from resolved dependencies. get() delegates here, so this is the only
   * place in the file that calls the constructor.
   */
  public static PrinterPaymentErrorSyncUseCase newInstance(
      PrintReceiptRepository printReceiptRepository,
      ITransactionSessionFactory transactionSessionFactory) {
    return new PrinterPaymentErrorSyncUseCase(printReceiptRepository, transactionSessionFactory);
  }
}
