/*
 * Dagger factory for UuidWrapper, which needs no dependencies; each get call goes through
 * newInstance and builds a new object.
 */
package ru.altevel.base.domain.wrapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
        "rawtypes"
})
public final class UuidWrapper_Factory implements Factory<UuidWrapper> {
    public UuidWrapper get() {
        return newInstance();
    }

    public static UuidWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UuidWrapper newInstance() {
        return new UuidWrapper();
    }

    // Holder class defers creating the shared factory until create first touches it, using JVM
    // class initialization.
    private static final class InstanceHolder {
        private static final UuidWrapper_Factory INSTANCE = new UuidWrapper_Factory();
    }
}
