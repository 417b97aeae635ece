/*
 * Builds OperationsMenuPresenter objects for Dagger from five Providers: shift use case, fiscal
 * manager, operations manager, build info and a base UI provider. The Providers are kept from
 * construction and read only in get, so each get call resolves all five again and constructs a new
 * presenter through newInstance. create wraps the Providers in a new factory; newInstance is the
 * direct path for callers holding resolved dependencies.
 */
package ru.zenlalio.operations.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.operations.domain.manager.IOperationsManager;
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;

public final class OperationsMenuPresenter_Factory implements Factory<OperationsMenuPresenter> {
  private final Provider<IModuleShiftUseCase> shiftUseCaseProvider;

  private final Provider<IFiscalManager> fiscalManagerProvider;

  private final Provider<IOperationsManager> operationsManagerProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Despite its name, this yields an IBaseUIProvider, which reaches the presenter as its fragment
   * argument.
   */
  private final Provider<IBaseUIProvider> fragmentProvider;

  public OperationsMenuPresenter_Factory(Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<IOperationsManager> operationsManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IBaseUIProvider> fragmentProvider) {
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.fiscalManagerProvider = fiscalManagerProvider;
    this.operationsManagerProvider = operationsManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OperationsMenuPresenter get() {
    // All five Providers are read on every call in constructor-parameter order; reordering here
    // would change nothing at runtime only if the types still line up, so keep it aligned with
    // newInstance.
    return newInstance(shiftUseCaseProvider.get(), fiscalManagerProvider.get(), operationsManagerProvider.get(), buildInfoProvider.get(), fragmentProvider.get());
  }

  public static OperationsMenuPresenter_Factory create(
      Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<IOperationsManager> operationsManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider, Provider<IBaseUIProvider> fragmentProvider) {
    return new OperationsMenuPresenter_Factory(shiftUseCaseProvider, fiscalManagerProvider, operationsManagerProvider, buildInfoProvider, fragmentProvider);
  }

  /**
   * The fragment parameter is the IBaseUIProvider from fragmentProvider; the presenter receives it
   * in the last constructor position.
   */
  public static OperationsMenuPresenter newInstance(IModuleShiftUseCase shiftUseCase,
      IFiscalManager fiscalManager, IOperationsManager operationsManager,
      IBuildInfoProvider buildInfoProvider, IBaseUIProvider fragment) {
    return new OperationsMenuPresenter(shiftUseCase, fiscalManager, operationsManager, buildInfoProvider, fragment);
  }
}
