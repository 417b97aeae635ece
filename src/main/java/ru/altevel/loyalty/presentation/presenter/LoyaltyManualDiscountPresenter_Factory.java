/*
 * Supplies LoyaltyManualDiscountPresenter objects: each get() draws an ILoyaltyOrderUseCase from
 * the stored provider and constructs a new presenter around it through newInstance, so presenters
 * are never reused between calls.
 */
package ru.altevel.loyalty.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase;

public final class LoyaltyManualDiscountPresenter_Factory implements Factory<LoyaltyManualDiscountPresenter> {
  private final Provider<ILoyaltyOrderUseCase> interactorProvider;

  public LoyaltyManualDiscountPresenter_Factory(
      Provider<ILoyaltyOrderUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoyaltyManualDiscountPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LoyaltyManualDiscountPresenter_Factory create(
      Provider<ILoyaltyOrderUseCase> interactorProvider) {
    // Creating the factory requests nothing; the provider is first asked inside get().
    return new LoyaltyManualDiscountPresenter_Factory(interactorProvider);
  }

  public static LoyaltyManualDiscountPresenter newInstance(
      ILoyaltyOrderUseCase interactor) {
    return new LoyaltyManualDiscountPresenter(interactor);
  }
}
