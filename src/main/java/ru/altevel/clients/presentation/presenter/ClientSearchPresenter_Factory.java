/*
 * Builds ClientSearchPresenter objects from a clients interactor provider and a scanners manager
 * provider, reading both on each get call and passing them on to newInstance.
 */
package ru.altevel.clients.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.clients.domain.ClientsInteractor;

public final class ClientSearchPresenter_Factory implements Factory<ClientSearchPresenter> {
  private final Provider<ClientsInteractor> clientsInteractorProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  public ClientSearchPresenter_Factory(
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<IScannersManager> scannerManagerProvider) {
    this.clientsInteractorProvider = clientsInteractorProvider;
    this.scannerManagerProvider = scannerManagerProvider;
  }

  @Override
  public ClientSearchPresenter get() {
    // A new presenter per call; the interactor is read before the scanner manager.
    return newInstance(clientsInteractorProvider.get(), scannerManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is obtained until get runs.
   */
  public static ClientSearchPresenter_Factory create(
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<IScannersManager> scannerManagerProvider) {
    return new ClientSearchPresenter_Factory(clientsInteractorProvider, scannerManagerProvider);
  }

  /**
   * Lets callers build the presenter from ready dependencies without any providers.
   */
  public static ClientSearchPresenter newInstance(ClientsInteractor clientsInteractor,
      IScannersManager scannerManager) {
    return new ClientSearchPresenter(clientsInteractor, scannerManager);
  }
}
