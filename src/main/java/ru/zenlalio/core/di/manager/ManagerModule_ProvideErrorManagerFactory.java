/*
 * Builds the concrete ErrorManager, not an interface, from an IGlobalAlertUseCase and a
 * FiscalPrinterManager via ManagerModule.provideErrorManager. Both dependencies are resolved from
 * their providers inside get(), the alert use case first, and the pair is handed to the module;
 * the static provideErrorManager accepts already-resolved values for direct use.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.manager.impl.ErrorManager;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

public final class ManagerModule_ProvideErrorManagerFactory implements Factory<ErrorManager> {
  private final ManagerModule module;

  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  public ManagerModule_ProvideErrorManagerFactory(ManagerModule module,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    this.module = module;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
  }

  @Override
  public ErrorManager get() {
    // Resolution order is the alert use case, then the fiscal printer manager; a failure in the
    // first stops the second from being requested.
    return provideErrorManager(module, globalAlertUseCaseProvider.get(), fiscalPrinterManagerProvider.get());
  }

  public static ManagerModule_ProvideErrorManagerFactory create(ManagerModule module,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    return new ManagerModule_ProvideErrorManagerFactory(module, globalAlertUseCaseProvider, fiscalPrinterManagerProvider);
  }

  public static ErrorManager provideErrorManager(ManagerModule instance,
      IGlobalAlertUseCase globalAlertUseCase, FiscalPrinterManager fiscalPrinterManager) {
    // A null ErrorManager from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorManager(globalAlertUseCase, fiscalPrinterManager));
  }
}
