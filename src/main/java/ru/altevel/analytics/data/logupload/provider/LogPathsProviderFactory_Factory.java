/*
 * Builds LogPathsProviderFactory objects from four dependencies: an Android Context, a
 * SQLiteOpenHelper, a SharedPreferencesProvider and a PermissionsProvider. create wraps the four
 * providers in a factory, get asks each of them once per call, and newInstance runs the
 * constructor with the results.
 */
package ru.altevel.analytics.data.logupload.provider;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.domain.permissions.PermissionsProvider;

public final class LogPathsProviderFactory_Factory implements Factory<LogPathsProviderFactory> {
    /**
     * The providers are kept instead of their values, so no dependency is resolved until get is
     * called.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SQLiteOpenHelper> helperProvider;
    private final Provider<SharedPreferencesProvider> preferencesProvider;
    private final Provider<PermissionsProvider> permissionsProvider;

    public LogPathsProviderFactory_Factory(Provider<Context> contextProvider, Provider<SQLiteOpenHelper> helperProvider, Provider<SharedPreferencesProvider> preferencesProvider, Provider<PermissionsProvider> permissionsProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.preferencesProvider = preferencesProvider;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public LogPathsProviderFactory get() {
        // Java evaluates arguments left to right, so the context provider is asked first and the
        // permissions provider last; if one throws, the later ones are not asked and nothing is
        // built.
        return newInstance(contextProvider.get(), helperProvider.get(), preferencesProvider.get(), permissionsProvider.get());
    }

    public static LogPathsProviderFactory_Factory create(Provider<Context> contextProvider, Provider<SQLiteOpenHelper> helperProvider, Provider<SharedPreferencesProvider> preferencesProvider, Provider<PermissionsProvider> permissionsProvider) {
        return new LogPathsProviderFactory_Factory(contextProvider, helperProvider, preferencesProvider, permissionsProvider);
    }

    public static LogPathsProviderFactory newInstance(Context context, SQLiteOpenHelper helper, SharedPreferencesProvider preferences, PermissionsProvider permissionsProvider) {
        return new LogPathsProviderFactory(context, helper, preferences, permissionsProvider);
    }
}
