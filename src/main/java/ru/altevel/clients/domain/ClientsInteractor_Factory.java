/*
 * Builds ClientsInteractor objects from three providers: the client repository, the loyalty card
 * repository and the save-client use case. The static create wraps the providers into a factory,
 * get pulls one value from each provider and hands them to newInstance, and newInstance can also
 * be called directly with ready dependencies.
 */
package ru.altevel.clients.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;

public final class ClientsInteractor_Factory implements Factory<ClientsInteractor> {
  private final Provider<CashBoxClientRepository> clientsRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider;

  public ClientsInteractor_Factory(
      Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider) {
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.saveClientSyncUseCaseProvider = saveClientSyncUseCaseProvider;
  }

  @Override
  public ClientsInteractor get() {
    // Each call asks every provider again and constructs a new interactor; whether the
    // dependencies are shared between calls depends only on the providers passed in.
    return newInstance(clientsRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), saveClientSyncUseCaseProvider.get());
  }

  public static ClientsInteractor_Factory create(
      Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider) {
    return new ClientsInteractor_Factory(clientsRepositoryProvider, loyaltyCardRepositoryProvider, saveClientSyncUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in this exact order, so any change to the ClientsInteractor
   * parameters must be mirrored here and in get.
   */
  public static ClientsInteractor newInstance(CashBoxClientRepository clientsRepository,
      LoyaltyCardRepository loyaltyCardRepository, SaveClientSyncUseCase saveClientSyncUseCase) {
    return new ClientsInteractor(clientsRepository, loyaltyCardRepository, saveClientSyncUseCase);
  }
}
