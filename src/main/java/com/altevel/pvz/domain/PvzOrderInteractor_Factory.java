/*
 * Creates PvzOrderInteractor objects by pulling a PvzOrderRepository and an
 * OrderManagerActionsUseCase from two providers and handing them to newInstance. The repository
 * provider may itself be backed by PvzOrderRepository_Factory, so one get() here can chain into
 * building the repository. Nothing is cached, so each get() builds a fresh interactor.
 */
package com.altevel.pvz.domain;

import com.altevel.pvz.data.PvzOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;

public final class PvzOrderInteractor_Factory implements Factory<PvzOrderInteractor> {
  private final Provider<PvzOrderRepository> pvzOrderRepositoryProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerProvider;

  public PvzOrderInteractor_Factory(Provider<PvzOrderRepository> pvzOrderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerProvider) {
    this.pvzOrderRepositoryProvider = pvzOrderRepositoryProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public PvzOrderInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // order manager provider, and the values keep that order as constructor arguments.
    return newInstance(pvzOrderRepositoryProvider.get(), orderManagerProvider.get());
  }

  public static PvzOrderInteractor_Factory create(
      Provider<PvzOrderRepository> pvzOrderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerProvider) {
    return new PvzOrderInteractor_Factory(pvzOrderRepositoryProvider, orderManagerProvider);
  }

  public static PvzOrderInteractor newInstance(PvzOrderRepository pvzOrderRepository,
      OrderManagerActionsUseCase orderManagerActionsUseCase) {
    return new PvzOrderInteractor(pvzOrderRepository, orderManagerActionsUseCase);
  }
}
