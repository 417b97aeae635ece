/*
 * Supplies LoyaltyTariffHelper objects built around a SubscriptionHelper, which comes from the
 * account package rather than the loyalty one. The provider is stored at construction and queried
 * on each get, so every helper receives whatever SubscriptionHelper the provider yields at that
 * moment.
 */
package ru.altevel.loyalty.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;

public final class LoyaltyTariffHelper_Factory implements Factory<LoyaltyTariffHelper> {
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public LoyaltyTariffHelper_Factory(Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public LoyaltyTariffHelper get() {
    return newInstance(subscriptionHelperProvider.get());
  }

  public static LoyaltyTariffHelper_Factory create(
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new LoyaltyTariffHelper_Factory(subscriptionHelperProvider);
  }

  public static LoyaltyTariffHelper newInstance(SubscriptionHelper subscriptionHelper) {
    return new LoyaltyTariffHelper(subscriptionHelper);
  }
}
