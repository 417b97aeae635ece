/*
 * Supplies DiscountMapper objects through one shared factory object, and each get() call builds a
 * new mapper because the mapper takes no dependencies.
 */
package ru.altevel.loyalty.data.mapper;

import dagger.internal.Factory;

public final class DiscountMapper_Factory implements Factory<DiscountMapper> {
    @Override
    public DiscountMapper get() {
        return newInstance();
    }

    public static DiscountMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DiscountMapper newInstance() {
        return new DiscountMapper();
    }

    /**
     * The JVM creates INSTANCE once, the first time create() touches this holder class.
     */
    private static final class InstanceHolder {
        private static final DiscountMapper_Factory INSTANCE = new DiscountMapper_Factory();
    }
}
