/*
 * Assembles LoyaltyCampaignRepository objects from seven dependencies, each reached through its
 * own Provider: two other repositories, the QaslDatabase, SyncPreferences, SigmaRetrofit, a base
 * data source and the LoyaltyPreferencesHelper. Nothing is resolved until get() runs. get() then
 * pulls one value from each provider and passes them in constructor order to newInstance().
 * LoyaltyIdsLinkRepository and CumulativeThresholdRepository also have factories in this package,
 * and because a Factory is a Provider, those factories can fill the first two slots.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

public final class LoyaltyCampaignRepository_Factory implements Factory<LoyaltyCampaignRepository> {
    private final Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider;

    private final Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private final Provider<QaslDatabase> qaslDatabaseProvider;

    /**
     * This SyncPreferences provider is separate from loyaltyPreferencesHelperProvider below, and
     * the repository receives both.
     */
    private final Provider<SyncPreferences> prefsProvider;

    private final Provider<SigmaRetrofit> retrofitProvider;

    private final Provider<IBaseDataSource> defaultDataSourceProvider;

    private final Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

    /**
     * Stores the providers without calling them or checking for null, so a missing provider only
     * shows up at get().
     */
    public LoyaltyCampaignRepository_Factory(Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider, Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider, Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> retrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider, Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider) {
        this.loyaltyIdsLinkRepositoryProvider = loyaltyIdsLinkRepositoryProvider;
        this.cumulativeThresholdRepositoryProvider = cumulativeThresholdRepositoryProvider;
        this.qaslDatabaseProvider = qaslDatabaseProvider;
        this.prefsProvider = prefsProvider;
        this.retrofitProvider = retrofitProvider;
        this.defaultDataSourceProvider = defaultDataSourceProvider;
        this.loyaltyPreferencesHelperProvider = loyaltyPreferencesHelperProvider;
    }

    @Override
    public LoyaltyCampaignRepository get() {
        // Java evaluates these arguments left to right, so each provider is called once per get(),
        // in field order. If one throws, the later providers are not called and no repository is
        // built.
        return newInstance(loyaltyIdsLinkRepositoryProvider.get(), cumulativeThresholdRepositoryProvider.get(), qaslDatabaseProvider.get(), prefsProvider.get(), retrofitProvider.get(), defaultDataSourceProvider.get(), loyaltyPreferencesHelperProvider.get());
    }

    public static LoyaltyCampaignRepository_Factory create(Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider, Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider, Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> retrofitProvider, Provider<IBaseDataSource> defaultDataSourceProvider, Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider) {
        return new LoyaltyCampaignRepository_Factory(loyaltyIdsLinkRepositoryProvider, cumulativeThresholdRepositoryProvider, qaslDatabaseProvider, prefsProvider, retrofitProvider, defaultDataSourceProvider, loyaltyPreferencesHelperProvider);
    }

    /**
     * Builds the repository directly from ready objects, bypassing every provider; the parameter
     * order must match the repository constructor.
     */
    public static LoyaltyCampaignRepository newInstance(LoyaltyIdsLinkRepository loyaltyIdsLinkRepository, CumulativeThresholdRepository cumulativeThresholdRepository, QaslDatabase qaslDatabase, SyncPreferences prefs, SigmaRetrofit retrofit, IBaseDataSource defaultDataSource, LoyaltyPreferencesHelper loyaltyPreferencesHelper) {
        return new LoyaltyCampaignRepository(loyaltyIdsLinkRepository, cumulativeThresholdRepository, qaslDatabase, prefs, retrofit, defaultDataSource, loyaltyPreferencesHelper);
    }
}
