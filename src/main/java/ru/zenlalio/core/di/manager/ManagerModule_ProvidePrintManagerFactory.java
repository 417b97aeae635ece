/*
 * Builds an IPrintReceiptManager for dependency injection by passing ten dependencies to
 * ManagerModule.providePrintManager. The factory stores the module and one Provider per dependency
 * when it is constructed. Each get() call pulls one value from every Provider and passes them, in
 * a fixed order, to the static providePrintManager helper. That helper calls the module and
 * rejects a null result. The static create and providePrintManager methods let callers build the
 * factory, or run the module method directly, without going through get().
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.tables.domain.BoardsManager;

/**
 * Implements Dagger's Factory, which extends Provider, so a component can use it wherever a
 * Provider<IPrintReceiptManager> is expected.
 */
public final class ManagerModule_ProvidePrintManagerFactory implements Factory<IPrintReceiptManager> {
  /**
   * Module instance whose providePrintManager method does the actual construction; this class only
   * gathers that method's arguments.
   */
  private final ManagerModule module;

  private final Provider<ReceiptManager> receiptManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

  private final Provider<PaymentOperationSuccessUseCase> paymentOperationSuccessUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<SellPointDataSource> sellPointDataSourceProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  /**
   * Stores references only and calls no Provider here, so no dependency is resolved until get()
   * runs. Null arguments are not checked at this point; a null module or Provider surfaces later
   * as a NullPointerException inside get().
   */
  public ManagerModule_ProvidePrintManagerFactory(ManagerModule module,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<PaymentOperationSuccessUseCase> paymentOperationSuccessUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<IFeatureHelper> featureHelperProvider, Provider<BoardsManager> boardsManagerProvider) {
    this.module = module;
    this.receiptManagerProvider = receiptManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.printerPaymentErrorSyncUseCaseProvider = printerPaymentErrorSyncUseCaseProvider;
    this.paymentOperationSuccessUseCaseProvider = paymentOperationSuccessUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.sellPointDataSourceProvider = sellPointDataSourceProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.boardsManagerProvider = boardsManagerProvider;
  }

  @Override
  public IPrintReceiptManager get() {
    // Java evaluates the ten Provider.get() calls left to right, from receipt manager to boards
    // manager, before the module is called. If any Provider throws, the later ones are never asked
    // and no manager is built. Nothing is cached in this class, so every call runs the module
    // method again.
    return providePrintManager(module, receiptManagerProvider.get(), credentialsManagerProvider.get(), sellPointPreferencesHelperProvider.get(), printerPaymentErrorSyncUseCaseProvider.get(), paymentOperationSuccessUseCaseProvider.get(), subscriptionHelperProvider.get(), fiscalPrinterManagerProvider.get(), sellPointDataSourceProvider.get(), featureHelperProvider.get(), boardsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven arguments in the same order.
   */
  public static ManagerModule_ProvidePrintManagerFactory create(ManagerModule module,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<PaymentOperationSuccessUseCase> paymentOperationSuccessUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<IFeatureHelper> featureHelperProvider, Provider<BoardsManager> boardsManagerProvider) {
    return new ManagerModule_ProvidePrintManagerFactory(module, receiptManagerProvider, credentialsManagerProvider, sellPointPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, paymentOperationSuccessUseCaseProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, sellPointDataSourceProvider, featureHelperProvider, boardsManagerProvider);
  }

  public static IPrintReceiptManager providePrintManager(ManagerModule instance,
      ReceiptManager receiptManager, ICredentialsManager credentialsManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      PrinterPaymentErrorSyncUseCase printerPaymentErrorSyncUseCase,
      PaymentOperationSuccessUseCase paymentOperationSuccessUseCase,
      SubscriptionHelper subscriptionHelper, FiscalPrinterManager fiscalPrinterManager,
      SellPointDataSource sellPointDataSource, IFeatureHelper featureHelper,
      BoardsManager boardsManager) {
    // Calls the module with values that are already resolved, bypassing the Providers.
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null manager.
    return Preconditions.checkNotNullFromProvides(instance.providePrintManager(receiptManager, credentialsManager, sellPointPreferencesHelper, printerPaymentErrorSyncUseCase, paymentOperationSuccessUseCase, subscriptionHelper, fiscalPrinterManager, sellPointDataSource, featureHelper, boardsManager));
  }
}
