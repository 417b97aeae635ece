/*
 * Supplies LoyaltyCardDiscountValueMapper objects through a single shared factory. get() and
 * newInstance() each construct a fresh mapper with no arguments, so callers never share a mapper
 * through this class.
 */
package ru.altevel.loyalty.data.mapper;

import dagger.internal.Factory;

public final class LoyaltyCardDiscountValueMapper_Factory implements Factory<LoyaltyCardDiscountValueMapper> {
    @Override
    public LoyaltyCardDiscountValueMapper get() {
        return newInstance();
    }

    public static LoyaltyCardDiscountValueMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoyaltyCardDiscountValueMapper newInstance() {
        return new LoyaltyCardDiscountValueMapper();
    }

    /**
     * This class loads on the first use of create(), so INSTANCE is built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final LoyaltyCardDiscountValueMapper_Factory INSTANCE = new LoyaltyCardDiscountValueMapper_Factory();
    }
}
