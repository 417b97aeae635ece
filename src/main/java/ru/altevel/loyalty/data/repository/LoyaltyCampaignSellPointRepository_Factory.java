/*
 * Creates LoyaltyCampaignSellPointRepository objects from four dependencies: the QaslDatabase,
 * SyncPreferences, SigmaRetrofit and an IBaseDataSource, each held as a Provider. The factory
 * holds no repository itself. Every get() resolves all four providers and builds a fresh
 * repository through newInstance().
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class LoyaltyCampaignSellPointRepository_Factory implements Factory<LoyaltyCampaignSellPointRepository> {
    private final Provider<QaslDatabase> qaslDatabaseProvider;

    private final Provider<SyncPreferences> prefsProvider;

    private final Provider<SigmaRetrofit> retrofitProvider;

    private final Provider<IBaseDataSource> defaultDataSourceProvider;

    /**
     * Keeps the providers unresolved, so building the factory does not require the database or
     * network objects to exist yet.
     */
    public LoyaltyCampaignSellPointRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> retrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider) {
        this.qaslDatabaseProvider = qaslDatabaseProvider;
        this.prefsProvider = prefsProvider;
        this.retrofitProvider = retrofitProvider;
        this.defaultDataSourceProvider = defaultDataSourceProvider;
    }

    @Override
    public LoyaltyCampaignSellPointRepository get() {
        // Arguments are evaluated left to right, so the database provider is asked first and the
        // data source provider last.
        return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), retrofitProvider.get(), defaultDataSourceProvider.get());
    }

    public static LoyaltyCampaignSellPointRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> retrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider) {
        return new LoyaltyCampaignSellPointRepository_Factory(qaslDatabaseProvider, prefsProvider, retrofitProvider, defaultDataSourceProvider);
    }

    /**
     * Argument order matches the repository constructor: database, preferences, network client,
     * then data source.
     */
    public static LoyaltyCampaignSellPointRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs, SigmaRetrofit retrofit, IBaseDataSource defaultDataSource) {
        return new LoyaltyCampaignSellPointRepository(qaslDatabase, prefs, retrofit, defaultDataSource);
    }
}
