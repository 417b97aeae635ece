/*
 * Dagger factory for SntpTimeSyncer that holds providers for an Android Context and an
 * ISntpTimeProvider. get resolves both at call time, in that order, and passes them to
 * newInstance, which calls the constructor directly. The static create and newInstance entry
 * points let generated components build either the factory or the object itself.
 */
package ru.altevel.base.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.ISntpTimeProvider;

@SuppressWarnings({
    "unchecked",
        "rawtypes"
})
public final class SntpTimeSyncer_Factory implements Factory<SntpTimeSyncer> {
    private final Provider<Context> contextProvider;

    private final Provider<ISntpTimeProvider> sntpTimeProvider;

    public SntpTimeSyncer_Factory(Provider<Context> contextProvider,
            Provider<ISntpTimeProvider> sntpTimeProvider) {
        this.contextProvider = contextProvider;
        this.sntpTimeProvider = sntpTimeProvider;
    }

    public SntpTimeSyncer get() {
        return newInstance(contextProvider.get(), sntpTimeProvider.get());
    }

    public static SntpTimeSyncer_Factory create(Provider<Context> contextProvider,
            Provider<ISntpTimeProvider> sntpTimeProvider) {
        return new SntpTimeSyncer_Factory(contextProvider, sntpTimeProvider);
    }

    public static SntpTimeSyncer newInstance(Context context,
                                             ISntpTimeProvider sntpTimeProvider) {
        return new SntpTimeSyncer(context, sntpTimeProvider);
    }
}
