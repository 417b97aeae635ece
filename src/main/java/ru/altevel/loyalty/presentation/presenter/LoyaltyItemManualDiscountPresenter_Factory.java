/*
 * Supplies LoyaltyItemManualDiscountPresenter objects: get() asks the single stored provider for
 * an ILoyaltyOrderUseCase and passes it to newInstance, which always constructs a new presenter,
 * so no two get() calls return the same instance.
 */
package ru.altevel.loyalty.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase;

public final class LoyaltyItemManualDiscountPresenter_Factory implements Factory<LoyaltyItemManualDiscountPresenter> {
  private final Provider<ILoyaltyOrderUseCase> interactorProvider;

  public LoyaltyItemManualDiscountPresenter_Factory(
      Provider<ILoyaltyOrderUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoyaltyItemManualDiscountPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LoyaltyItemManualDiscountPresenter_Factory create(
      Provider<ILoyaltyOrderUseCase> interactorProvider) {
    // Only wraps the provider; no use case is requested until get() is called.
    return new LoyaltyItemManualDiscountPresenter_Factory(interactorProvider);
  }

  public static LoyaltyItemManualDiscountPresenter newInstance(
      ILoyaltyOrderUseCase interactor) {
    return new LoyaltyItemManualDiscountPresenter(interactor);
  }
}
