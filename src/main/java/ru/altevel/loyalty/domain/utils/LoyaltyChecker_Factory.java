/*
 * Supplies LoyaltyChecker objects with no dependencies. create returns one factory held lazily in
 * InstanceHolder, while get still builds a new LoyaltyChecker on every call.
 */
package ru.altevel.loyalty.domain.utils;

import dagger.internal.Factory;

public final class LoyaltyChecker_Factory implements Factory<LoyaltyChecker> {
  @Override
  public LoyaltyChecker get() {
    return newInstance();
  }

  public static LoyaltyChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoyaltyChecker newInstance() {
    return new LoyaltyChecker();
  }

  private static final class InstanceHolder {
    private static final LoyaltyChecker_Factory INSTANCE = new LoyaltyChecker_Factory();
  }
}
