/*
 * Builds LoyaltyPreferencesHelper objects from a SharedPreferencesProvider, which is looked up
 * through a Provider only when get() runs, not when the factory is made.
 */
package ru.altevel.loyalty.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class LoyaltyPreferencesHelper_Factory implements Factory<LoyaltyPreferencesHelper> {
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public LoyaltyPreferencesHelper_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public LoyaltyPreferencesHelper get() {
        // Resolves the provider on every call, so each helper gets whatever the provider returns
        // at that moment; a null provider fails here with NullPointerException.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static LoyaltyPreferencesHelper_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        // Unlike the mapper factories, this returns a new factory object on each call.
        return new LoyaltyPreferencesHelper_Factory(sharedPreferencesProvider);
    }

    public static LoyaltyPreferencesHelper newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
        return new LoyaltyPreferencesHelper(sharedPreferencesProvider);
    }
}
