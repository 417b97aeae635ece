/*
 * Builds OperationsIncomeOutcomePresenter objects for Dagger from two Providers, one for the
 * fiscal manager and one for the operations manager. get resolves both Providers on each call and
 * passes them to newInstance, which constructs a new presenter; create only wraps the Providers in
 * a new factory.
 */
package ru.zenlalio.operations.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.operations.domain.manager.IOperationsManager;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;

public final class OperationsIncomeOutcomePresenter_Factory implements Factory<OperationsIncomeOutcomePresenter> {
  private final Provider<IFiscalManager> fiscalManagerProvider;

  private final Provider<IOperationsManager> operationsManagerProvider;

  public OperationsIncomeOutcomePresenter_Factory(
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<IOperationsManager> operationsManagerProvider) {
    this.fiscalManagerProvider = fiscalManagerProvider;
    this.operationsManagerProvider = operationsManagerProvider;
  }

  @Override
  public OperationsIncomeOutcomePresenter get() {
    // Fiscal manager is resolved before the operations manager, matching the order newInstance and
    // the presenter constructor expect.
    return newInstance(fiscalManagerProvider.get(), operationsManagerProvider.get());
  }

  public static OperationsIncomeOutcomePresenter_Factory create(
      Provider<IFiscalManager> fiscalManagerProvider,
      Provider<IOperationsManager> operationsManagerProvider) {
    return new OperationsIncomeOutcomePresenter_Factory(fiscalManagerProvider, operationsManagerProvider);
  }

  public static OperationsIncomeOutcomePresenter newInstance(IFiscalManager fiscalManager,
      IOperationsManager operationsManager) {
    return new OperationsIncomeOutcomePresenter(fiscalManager, operationsManager);
  }
}
