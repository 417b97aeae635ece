/*
 * Produces an IOperationsFrRecalculateInteractor from seven collaborators by passing them to
 * InteractorModule.provideOperationsFrRecalculateInteractor. The seven are a fiscal printer
 * manager, a shift use case, a receipt manager, a credentials manager, printer preferences, a
 * subscription helper and menu-and-products queries. The constructor only stores the module and
 * the seven providers, and nothing is resolved until get(). Each get() then resolves every
 * provider once, in parameter order, and hands the values to the static method, which throws
 * NullPointerException if the module returns null. No result is kept, so every get() yields
 * whatever the module builds on that call.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.payment.domain.usecase.ReceiptManager;

public final class InteractorModule_ProvideOperationsFrRecalculateInteractorFactory implements Factory<IOperationsFrRecalculateInteractor> {
  private final InteractorModule module;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<ReceiptManager> receiptManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  /**
   * The providers are stored without null checks, so a null provider fails only later, as a
   * NullPointerException inside get().
   */
  public InteractorModule_ProvideOperationsFrRecalculateInteractorFactory(
      InteractorModule module, Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    this.module = module;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
  }

  @Override
  public IOperationsFrRecalculateInteractor get() {
    // Dependencies resolve in argument order, from the fiscal printer manager first to the
    // menu-and-products queries last. If, for example, the receipt manager provider throws, the
    // credentials, printer preferences, subscription and queries providers are never touched.
    return provideOperationsFrRecalculateInteractor(module, fiscalPrinterManagerProvider.get(), shiftUseCaseProvider.get(), receiptManagerProvider.get(), credentialsManagerProvider.get(), printerPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), menuAndProductsQueriesProvider.get());
  }

  /**
   * This method takes the same arguments in the same order as the constructor. A new dependency
   * has to be added to the constructor, this method, get() and the static provide method together.
   */
  public static InteractorModule_ProvideOperationsFrRecalculateInteractorFactory create(
      InteractorModule module, Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    return new InteractorModule_ProvideOperationsFrRecalculateInteractorFactory(module, fiscalPrinterManagerProvider, shiftUseCaseProvider, receiptManagerProvider, credentialsManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, menuAndProductsQueriesProvider);
  }

  /**
   * This method takes values that are already resolved, so a caller can build the interactor
   * without providers. The seven arguments go to the module unchanged and in the same order.
   */
  public static IOperationsFrRecalculateInteractor provideOperationsFrRecalculateInteractor(
      InteractorModule instance, FiscalPrinterManager fiscalPrinterManager,
      ShiftUseCase shiftUseCase, ReceiptManager receiptManager,
      ICredentialsManager credentialsManager, PrinterPreferencesHelper printerPreferencesHelper,
      SubscriptionHelper subscriptionHelper, MenuAndProductsQueries menuAndProductsQueries) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationsFrRecalculateInteractor(fiscalPrinterManager, shiftUseCase, receiptManager, credentialsManager, printerPreferencesHelper, subscriptionHelper, menuAndProductsQueries));
  }
}
