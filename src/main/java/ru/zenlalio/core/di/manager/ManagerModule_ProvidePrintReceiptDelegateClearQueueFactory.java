/*
 * Supplies an IPrintReceiptDelegateClearQueue by passing a PrintReceiptDelegate from its Provider
 * to ManagerModule.providePrintReceiptDelegateClearQueue. get() resolves the delegate on each call
 * and relies on the static helper to run the module and refuse a null result.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;

public final class ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory implements Factory<IPrintReceiptDelegateClearQueue> {
  private final ManagerModule module;

  private final Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

  public ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory(ManagerModule module,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider) {
    this.module = module;
    this.printReceiptDelegateProvider = printReceiptDelegateProvider;
  }

  @Override
  public IPrintReceiptDelegateClearQueue get() {
    // The delegate is fetched again on every call; whether it is the same object each time depends
    // on its Provider.
    return providePrintReceiptDelegateClearQueue(module, printReceiptDelegateProvider.get());
  }

  public static ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory create(
      ManagerModule module, Provider<PrintReceiptDelegate> printReceiptDelegateProvider) {
    return new ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory(module, printReceiptDelegateProvider);
  }

  public static IPrintReceiptDelegateClearQueue providePrintReceiptDelegateClearQueue(
      ManagerModule instance, PrintReceiptDelegate printReceiptDelegate) {
    // A null return from the module becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePrintReceiptDelegateClearQueue(printReceiptDelegate));
  }
}
