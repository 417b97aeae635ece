/*
 * Builds LoyaltyCardDiscountValueRepository objects from six provided dependencies: the
 * QaslDatabase, SyncPreferences, SigmaRetrofit, a database-side source typed
 * IDatabaseCloudCacheServerDataSource, a network source typed
 * ILoyaltyCardDiscountValueCCSDataSource and a LoyaltyCardDiscountValueMapper. get() resolves each
 * Provider once and hands the results to newInstance(), which calls the repository constructor.
 * LoyaltyCardDiscountValueMapper_Factory can fill the mapper slot, and its get() yields a fresh
 * mapper on each call.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource;

public final class LoyaltyCardDiscountValueRepository_Factory implements Factory<LoyaltyCardDiscountValueRepository> {
    private final Provider<QaslDatabase> qaslDatabaseProvider;

    private final Provider<SyncPreferences> prefsProvider;

    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

    /**
     * Holds the database-side data source, which is passed before the network data source;
     * LoyaltyCardRepository_Factory uses the reverse order.
     */
    private final Provider<IDatabaseCloudCacheServerDataSource> defaultDataSourceProvider;

    private final Provider<ILoyaltyCardDiscountValueCCSDataSource> networkDataSourceProvider;

    /**
     * If this provider is LoyaltyCardDiscountValueMapper_Factory, each repository gets its own
     * mapper object.
     */
    private final Provider<LoyaltyCardDiscountValueMapper> mapperProvider;

    /**
     * Assigns each provider to its field unchanged, without calling any of them yet.
     */
    public LoyaltyCardDiscountValueRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IDatabaseCloudCacheServerDataSource> defaultDataSourceProvider, Provider<ILoyaltyCardDiscountValueCCSDataSource> networkDataSourceProvider, Provider<LoyaltyCardDiscountValueMapper> mapperProvider) {
        this.qaslDatabaseProvider = qaslDatabaseProvider;
        this.prefsProvider = prefsProvider;
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.defaultDataSourceProvider = defaultDataSourceProvider;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public LoyaltyCardDiscountValueRepository get() {
        // Providers are read left to right, one call each. Nothing is cached between get() calls,
        // so two calls give two repositories.
        return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), networkDataSourceProvider.get(), mapperProvider.get());
    }

    public static LoyaltyCardDiscountValueRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IDatabaseCloudCacheServerDataSource> defaultDataSourceProvider, Provider<ILoyaltyCardDiscountValueCCSDataSource> networkDataSourceProvider, Provider<LoyaltyCardDiscountValueMapper> mapperProvider) {
        return new LoyaltyCardDiscountValueRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, networkDataSourceProvider, mapperProvider);
    }

    /**
     * Passes the arguments straight to the constructor in the same order, with no null checks.
     */
    public static LoyaltyCardDiscountValueRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs, SigmaRetrofit sigmaRetrofit, IDatabaseCloudCacheServerDataSource defaultDataSource, ILoyaltyCardDiscountValueCCSDataSource networkDataSource, LoyaltyCardDiscountValueMapper mapper) {
        return new LoyaltyCardDiscountValueRepository(qaslDatabase, prefs, sigmaRetrofit, defaultDataSource, networkDataSource, mapper);
    }
}
