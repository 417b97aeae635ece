/*
 * Builds a FixPrinterPaymentErrorSyncUseCase from a payment operation repository and a transaction
 * session factory. Both providers are stored at construction, and each get() resolves them in that
 * order and builds a new use case through newInstance().
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.payment.data.repository.IPaymentOperationRepository;

public final class FixPrinterPaymentErrorSyncUseCase_Factory implements Factory<FixPrinterPaymentErrorSyncUseCase> {
  /**
   * The field is named for payment history, but its type is IPaymentOperationRepository. The value
   * is passed on as the constructor's first argument.
   */
  private final Provider<IPaymentOperationRepository> paymentHistoryRepositoryProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public FixPrinterPaymentErrorSyncUseCase_Factory(
      Provider<IPaymentOperationRepository> paymentHistoryRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.paymentHistoryRepositoryProvider = paymentHistoryRepositoryProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public FixPrinterPaymentErrorSyncUseCase get() {
    // Builds a new use case on every call. The repository is resolved before the session factory.
    return newInstance(paymentHistoryRepositoryProvider.get(), sessionFactoryProvider.get());
  }

  public static FixPrinterPaymentErrorSyncUseCase_Factory create(
      Provider<IPaymentOperationRepository> paymentHistoryRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new FixPrinterPaymentErrorSyncUseCase_Factory(paymentHistoryRepositoryProvider, sessionFactoryProvider);
  }

  public static FixPrinterPaymentErrorSyncUseCase newInstance(
      IPaymentOperationRepository paymentHistoryRepository,
      ITransactionSessionFactory sessionFactory) {
    return new FixPrinterPaymentErrorSyncUseCase(paymentHistoryRepository, sessionFactory);
  }
}
