/*
 * Produces LoyaltyCardCategoryRepository objects from the same four dependency types as the
 * sell-point repository factory: QaslDatabase, SyncPreferences, SigmaRetrofit and an
 * IBaseDataSource. Each is wrapped in a Provider and read only when get() builds a new repository.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class LoyaltyCardCategoryRepository_Factory implements Factory<LoyaltyCardCategoryRepository> {
    private final Provider<QaslDatabase> qaslDatabaseProvider;

    private final Provider<SyncPreferences> prefsProvider;

    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private final Provider<IBaseDataSource> defaultDataSourceProvider;

    /**
     * Only stores the providers and calls none of them, so the dependencies need not be ready
     * until get() runs.
     */
    public LoyaltyCardCategoryRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider) {
        this.qaslDatabaseProvider = qaslDatabaseProvider;
        this.prefsProvider = prefsProvider;
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.defaultDataSourceProvider = defaultDataSourceProvider;
    }

    @Override
    public LoyaltyCardCategoryRepository get() {
        // Each call pulls a value from all four providers and makes a new repository; a null or
        // throwing provider stops the build before the constructor runs.
        return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get());
    }

    /**
     * Returns a new factory each time rather than a shared one, since the factory's only state is
     * the providers passed in.
     */
    public static LoyaltyCardCategoryRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider) {
        return new LoyaltyCardCategoryRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider);
    }

    public static LoyaltyCardCategoryRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs, SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource) {
        return new LoyaltyCardCategoryRepository(qaslDatabase, prefs, sigmaRetrofit, defaultDataSource);
    }
}
