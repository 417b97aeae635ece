/*
 * Supplies AddDiscountPresenter objects through Dagger's Factory interface. The constructor or
 * create stores four providers, and each get() pulls one value from every provider and passes the
 * four values to newInstance. Because newInstance always uses new, every get() call returns a
 * distinct presenter, while sharing of its dependencies is decided only by the supplied providers.
 */
package ru.altevel.loyalty.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.loyalty.contract.ILoyaltyOrderUseCase;
import ru.altevel.loyalty.domain.NewLoyaltyManager;

public final class AddDiscountPresenter_Factory implements Factory<AddDiscountPresenter> {
  /**
   * All four providers are fixed at construction and read again on every get(); none is
   * null-checked here, so a null provider only fails once get() runs.
   */
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<ILoyaltyOrderUseCase> loyaltyInteractorProvider;

  private final Provider<NewLoyaltyManager> newLoyaltyManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AddDiscountPresenter_Factory(Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ILoyaltyOrderUseCase> loyaltyInteractorProvider,
      Provider<NewLoyaltyManager> newLoyaltyManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    this.newLoyaltyManagerProvider = newLoyaltyManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddDiscountPresenter get() {
    // Java evaluates the arguments left to right, so providers are asked in constructor order; if
    // one throws, the later ones are never asked and no presenter is built.
    return newInstance(subscriptionHelperProvider.get(), loyaltyInteractorProvider.get(), newLoyaltyManagerProvider.get(), resourceProvider.get());
  }

  public static AddDiscountPresenter_Factory create(
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ILoyaltyOrderUseCase> loyaltyInteractorProvider,
      Provider<NewLoyaltyManager> newLoyaltyManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddDiscountPresenter_Factory(subscriptionHelperProvider, loyaltyInteractorProvider, newLoyaltyManagerProvider, resourceProvider);
  }

  /**
   * Builds a presenter from ready values without any provider; the parameter order mirrors the
   * presenter constructor and must stay in step with it.
   */
  public static AddDiscountPresenter newInstance(SubscriptionHelper subscriptionHelper,
      ILoyaltyOrderUseCase loyaltyInteractor, NewLoyaltyManager newLoyaltyManager,
      ResourceProvider resourceProvider) {
    return new AddDiscountPresenter(subscriptionHelper, loyaltyInteractor, newLoyaltyManager, resourceProvider);
  }
}
