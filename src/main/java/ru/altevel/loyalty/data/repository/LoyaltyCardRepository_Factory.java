/*
 * Builds LoyaltyCardRepository objects from six providers: the QaslDatabase, SyncPreferences,
 * SigmaRetrofit, a server-side source typed ILoyaltyCardCCSDataSource, a database-side source
 * typed IDatabaseCloudCacheServerDataSource and a LoyaltyCardMapper. The providers are stored at
 * construction and read only in get(), which builds a new repository on each call through
 * newInstance(). LoyaltyCardMapper_Factory can serve the mapper slot, because a Factory is itself
 * a Provider.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource;

public final class LoyaltyCardRepository_Factory implements Factory<LoyaltyCardRepository> {
    private final Provider<QaslDatabase> qaslDatabaseProvider;

    private final Provider<SyncPreferences> prefsProvider;

    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

    /**
     * This server-side source comes before the database source in every argument list here, unlike
     * in the discount value factory.
     */
    private final Provider<ILoyaltyCardCCSDataSource> serverCloudCacheServerDataSourceProvider;

    private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

    private final Provider<LoyaltyCardMapper> mapperProvider;

    /**
     * The field assignments follow parameter order; keep them aligned when adding a dependency,
     * because get() reads the fields by name.
     */
    public LoyaltyCardRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ILoyaltyCardCCSDataSource> serverCloudCacheServerDataSourceProvider, Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider, Provider<LoyaltyCardMapper> mapperProvider) {
        this.qaslDatabaseProvider = qaslDatabaseProvider;
        this.prefsProvider = prefsProvider;
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
        this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public LoyaltyCardRepository get() {
        // When LoyaltyCardMapper_Factory is the mapper provider, mapperProvider.get() makes a new
        // mapper, so no two repositories built here share one.
        return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), mapperProvider.get());
    }

    public static LoyaltyCardRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ILoyaltyCardCCSDataSource> serverCloudCacheServerDataSourceProvider, Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider, Provider<LoyaltyCardMapper> mapperProvider) {
        return new LoyaltyCardRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, mapperProvider);
    }

    /**
     * Bypasses all providers for callers that already hold the six objects; the order must match
     * the repository constructor.
     */
    public static LoyaltyCardRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs, SigmaRetrofit sigmaRetrofit, ILoyaltyCardCCSDataSource serverCloudCacheServerDataSource, IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource, LoyaltyCardMapper mapper) {
        return new LoyaltyCardRepository(qaslDatabase, prefs, sigmaRetrofit, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, mapper);
    }
}
