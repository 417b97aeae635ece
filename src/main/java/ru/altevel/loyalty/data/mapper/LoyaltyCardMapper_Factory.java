/*
 * Supplies LoyaltyCardMapper objects: create() hands out one shared factory, and each get() call
 * constructs a separate mapper with no dependencies.
 */
package ru.altevel.loyalty.data.mapper;

import dagger.internal.Factory;

public final class LoyaltyCardMapper_Factory implements Factory<LoyaltyCardMapper> {
    @Override
    public LoyaltyCardMapper get() {
        // Delegates to newInstance(), so both paths build the mapper the same way.
        return newInstance();
    }

    public static LoyaltyCardMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoyaltyCardMapper newInstance() {
        return new LoyaltyCardMapper();
    }

    private static final class InstanceHolder {
        private static final LoyaltyCardMapper_Factory INSTANCE = new LoyaltyCardMapper_Factory();
    }
}
