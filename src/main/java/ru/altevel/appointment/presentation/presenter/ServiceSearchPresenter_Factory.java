/*
 * Supplies ServiceSearchPresenter instances that depend only on a ServiceRepository. get()
 * resolves the stored provider on every call and hands the repository to newInstance, so each
 * request yields a new presenter.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.ServiceRepository;

public final class ServiceSearchPresenter_Factory implements Factory<ServiceSearchPresenter> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public ServiceSearchPresenter_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public ServiceSearchPresenter get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static ServiceSearchPresenter_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new ServiceSearchPresenter_Factory(serviceRepositoryProvider);
  }

  /**
   * Builds the presenter from an already resolved repository, for callers that do not go through a
   * provider.
   */
  public static ServiceSearchPresenter newInstance(ServiceRepository serviceRepository) {
    return new ServiceSearchPresenter(serviceRepository);
  }
}
