/*
 * Turns a ReceiptManager into the ISettingsReceiptManager binding through
 * ManagerModule.provideSettingsReceiptManager. get() resolves the ReceiptManager from its Provider
 * on every call and delegates to the static helper.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.settings.contract.ISettingsReceiptManager;

public final class ManagerModule_ProvideSettingsReceiptManagerFactory implements Factory<ISettingsReceiptManager> {
  private final ManagerModule module;

  private final Provider<ReceiptManager> receiptManagerProvider;

  public ManagerModule_ProvideSettingsReceiptManagerFactory(ManagerModule module,
      Provider<ReceiptManager> receiptManagerProvider) {
    this.module = module;
    // Only the Provider is stored; the ReceiptManager itself is not requested until get() runs.
    this.receiptManagerProvider = receiptManagerProvider;
  }

  @Override
  public ISettingsReceiptManager get() {
    return provideSettingsReceiptManager(module, receiptManagerProvider.get());
  }

  public static ManagerModule_ProvideSettingsReceiptManagerFactory create(ManagerModule module,
      Provider<ReceiptManager> receiptManagerProvider) {
    return new ManagerModule_ProvideSettingsReceiptManagerFactory(module, receiptManagerProvider);
  }

  public static ISettingsReceiptManager provideSettingsReceiptManager(ManagerModule instance,
      ReceiptManager receiptManager) {
    // A null from the module method is turned into a NullPointerException before it can be
    // injected anywhere.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsReceiptManager(receiptManager));
  }
}
