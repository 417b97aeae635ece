/*
 * Dagger factory for CancelDepositUseCase that calls its constructor directly with a
 * TariffsRepository. get pulls the repository from its provider each time, and every call creates
 * a new use case instance.
 */
package ru.altevel.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.repository.TariffsRepository;

public final class CancelDepositUseCase_Factory implements Factory<CancelDepositUseCase> {
  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  public CancelDepositUseCase_Factory(Provider<TariffsRepository> tariffsRepositoryProvider) {
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
  }

  @Override
  public CancelDepositUseCase get() {
    return newInstance(tariffsRepositoryProvider.get());
  }

  public static CancelDepositUseCase_Factory create(
      Provider<TariffsRepository> tariffsRepositoryProvider) {
    return new CancelDepositUseCase_Factory(tariffsRepositoryProvider);
  }

  /**
   * Unlike the module-backed factories, no null check is applied to the result or the argument
   * here.
   */
  public static CancelDepositUseCase newInstance(TariffsRepository tariffsRepository) {
    return new CancelDepositUseCase(tariffsRepository);
  }
}
