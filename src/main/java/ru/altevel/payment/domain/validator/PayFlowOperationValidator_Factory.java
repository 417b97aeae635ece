/*
 * Builds PayFlowOperationValidator objects for Dagger from three providers: the fiscal printer
 * manager, the terminal manager and the subscription helper. create() stores the providers, and
 * get() resolves them on every call and passes them to newInstance(). newInstance() calls the
 * validator's constructor in the same order, so each get() returns a new validator.
 */
package ru.altevel.payment.domain.validator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

public final class PayFlowOperationValidator_Factory implements Factory<PayFlowOperationValidator> {
  /**
   * The providers are stored and not their values, so the managers and the subscription helper are
   * obtained only when a validator is built.
   */
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public PayFlowOperationValidator_Factory(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public PayFlowOperationValidator get() {
    // Java evaluates arguments left to right, so the fiscal printer manager is resolved first and
    // the subscription helper last. If a provider throws, no validator is created.
    return newInstance(
        fiscalPrinterManagerProvider.get(), terminalManagerProvider.get(), subscriptionHelperProvider.get());
  }

  public static PayFlowOperationValidator_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new PayFlowOperationValidator_Factory(
        fiscalPrinterManagerProvider, terminalManagerProvider, subscriptionHelperProvider);
  }

  /**
   * Forwards ready dependencies to the constructor unchanged, bypassing the providers.
   */
  public static PayFlowOperationValidator newInstance(
      FiscalPrinterManager fiscalPrinterManager,
      TerminalManager terminalManager,
      SubscriptionHelper subscriptionHelper) {
    return new PayFlowOperationValidator(fiscalPrinterManager, terminalManager, subscriptionHelper);
  }
}
