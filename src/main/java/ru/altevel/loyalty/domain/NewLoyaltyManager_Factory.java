/*
 * Builds NewLoyaltyManager objects for the Dagger graph from a DiscountInfoUseCase and a
 * LoyaltyGetDiscountsUseCase. The graph calls create once with two providers. Each later get pulls
 * one value from each provider and passes both to newInstance, which runs the constructor.
 */
package ru.altevel.loyalty.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase;

public final class NewLoyaltyManager_Factory implements Factory<NewLoyaltyManager> {
  private final Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;

  private final Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider;

  public NewLoyaltyManager_Factory(Provider<DiscountInfoUseCase> discountInfoUseCaseProvider,
      Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider) {
    this.discountInfoUseCaseProvider = discountInfoUseCaseProvider;
    this.loyaltyGetDiscountsUseCaseProvider = loyaltyGetDiscountsUseCaseProvider;
  }

  @Override
  public NewLoyaltyManager get() {
    // Each call builds a new manager. The discount-info provider is asked first, so if it throws,
    // the second provider is never called and nothing is built.
    return newInstance(discountInfoUseCaseProvider.get(), loyaltyGetDiscountsUseCaseProvider.get());
  }

  public static NewLoyaltyManager_Factory create(
      Provider<DiscountInfoUseCase> discountInfoUseCaseProvider,
      Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider) {
    return new NewLoyaltyManager_Factory(discountInfoUseCaseProvider, loyaltyGetDiscountsUseCaseProvider);
  }

  public static NewLoyaltyManager newInstance(DiscountInfoUseCase diuc,
      LoyaltyGetDiscountsUseCase lgduc) {
    return new NewLoyaltyManager(diuc, lgduc);
  }
}
