/*
 * Provides ITariffModuleUpdates by handing a SyncTariffsUseCase to
 * ManagerModule.provideTariffModuleUpdates. The use case is pulled from its Provider on each get()
 * call, and the static helper refuses a null result.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;

public final class ManagerModule_ProvideTariffModuleUpdatesFactory implements Factory<ITariffModuleUpdates> {
  private final ManagerModule module;

  private final Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

  public ManagerModule_ProvideTariffModuleUpdatesFactory(ManagerModule module,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider) {
    this.module = module;
    this.syncTariffsUseCaseProvider = syncTariffsUseCaseProvider;
  }

  @Override
  public ITariffModuleUpdates get() {
    // Each call runs the module method again with whatever the Provider returns at that moment.
    return provideTariffModuleUpdates(module, syncTariffsUseCaseProvider.get());
  }

  public static ManagerModule_ProvideTariffModuleUpdatesFactory create(ManagerModule module,
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider) {
    // Static form of the constructor; it resolves nothing.
    return new ManagerModule_ProvideTariffModuleUpdatesFactory(module, syncTariffsUseCaseProvider);
  }

  public static ITariffModuleUpdates provideTariffModuleUpdates(ManagerModule instance,
      SyncTariffsUseCase syncTariffsUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffModuleUpdates(syncTariffsUseCase));
  }
}
