/*
 * Builds ClientsUseCase objects from a client repository provider and a loyalty card repository
 * provider; get reads both and passes them through newInstance, which is shared by factory
 * instances and direct callers.
 */
package ru.altevel.clients.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;

public final class ClientsUseCase_Factory implements Factory<ClientsUseCase> {
  private final Provider<CashBoxClientRepository> clientsRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  public ClientsUseCase_Factory(Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider) {
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
  }

  @Override
  public ClientsUseCase get() {
    // Providers are read in declaration order on every call, and each call yields a new use case.
    return newInstance(clientsRepositoryProvider.get(), loyaltyCardRepositoryProvider.get());
  }

  public static ClientsUseCase_Factory create(
      Provider<CashBoxClientRepository> clientsRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider) {
    return new ClientsUseCase_Factory(clientsRepositoryProvider, loyaltyCardRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold both repositories, skipping providers entirely.
   */
  public static ClientsUseCase newInstance(CashBoxClientRepository clientsRepository,
      LoyaltyCardRepository loyaltyCardRepository) {
    return new ClientsUseCase(clientsRepository, loyaltyCardRepository);
  }
}
