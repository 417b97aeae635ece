/*
 * Builds BeerMainMenuUseCase objects for Dagger from an IMarkingDataRepository. The factory holds
 * a provider for the repository, and get() reads it and forwards the value to newInstance, which
 * invokes the constructor. create() and newInstance() are the static entry points for
 * provider-based and direct construction.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;

@SuppressWarnings("all")
public final class BeerMainMenuUseCase_Factory implements Factory<BeerMainMenuUseCase> {
  private final Provider<IMarkingDataRepository> markingDataRepoProvider;

  @SuppressWarnings("unchecked")
  public BeerMainMenuUseCase_Factory(Provider<IMarkingDataRepository> markingDataRepoProvider) {
    this.markingDataRepoProvider = markingDataRepoProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public BeerMainMenuUseCase get() {
    // Each call yields a new use case, with the repository taken afresh from its provider.
    return newInstance(markingDataRepoProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static BeerMainMenuUseCase_Factory create(
      Provider<IMarkingDataRepository> markingDataRepoProvider) {
    return new BeerMainMenuUseCase_Factory(markingDataRepoProvider);
  }

  @SuppressWarnings("unchecked")
  public static BeerMainMenuUseCase newInstance(IMarkingDataRepository markingDataRepo) {
    return new BeerMainMenuUseCase(markingDataRepo);
  }
}
