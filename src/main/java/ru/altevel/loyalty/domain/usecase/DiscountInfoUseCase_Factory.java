/*
 * Supplies DiscountInfoUseCase objects by pairing a CalculateGiftsUseCase with a
 * LoyaltyCardDiscountValueRepository. The two providers are kept from construction and read only
 * inside get, which forwards the pair to newInstance. This lets the graph wire the factory before
 * either dependency has been built.
 */
package ru.altevel.loyalty.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;

public final class DiscountInfoUseCase_Factory implements Factory<DiscountInfoUseCase> {
  private final Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

  private final Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountRepositoryProvider;

  public DiscountInfoUseCase_Factory(
      Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountRepositoryProvider) {
    this.calculateGiftsUseCaseProvider = calculateGiftsUseCaseProvider;
    this.loyaltyCardDiscountRepositoryProvider = loyaltyCardDiscountRepositoryProvider;
  }

  @Override
  public DiscountInfoUseCase get() {
    // The gifts use case is fetched before the repository. Every call yields a new
    // DiscountInfoUseCase, and whether its dependencies are shared objects depends on the
    // providers handed to create.
    return newInstance(calculateGiftsUseCaseProvider.get(), loyaltyCardDiscountRepositoryProvider.get());
  }

  public static DiscountInfoUseCase_Factory create(
      Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountRepositoryProvider) {
    return new DiscountInfoUseCase_Factory(calculateGiftsUseCaseProvider, loyaltyCardDiscountRepositoryProvider);
  }

  public static DiscountInfoUseCase newInstance(CalculateGiftsUseCase calculateGiftsUseCase,
      LoyaltyCardDiscountValueRepository loyaltyCardDiscountRepository) {
    return new DiscountInfoUseCase(calculateGiftsUseCase, loyaltyCardDiscountRepository);
  }
}
