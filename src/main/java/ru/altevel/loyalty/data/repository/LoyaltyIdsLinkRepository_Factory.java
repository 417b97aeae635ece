/*
 * Builds LoyaltyIdsLinkRepository objects around a LoyaltyIdsLinkDataSource supplied by a
 * Provider; get() reads the provider and constructs a fresh repository on each call.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource;

/**
 * Because Factory extends Provider, this factory can serve as the first provider passed to
 * LoyaltyCampaignRepository_Factory.
 */
public final class LoyaltyIdsLinkRepository_Factory implements Factory<LoyaltyIdsLinkRepository> {
    private final Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider;

    public LoyaltyIdsLinkRepository_Factory(Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider) {
        this.loyaltyIdsLinkDataSourceProvider = loyaltyIdsLinkDataSourceProvider;
    }

    @Override
    public LoyaltyIdsLinkRepository get() {
        return newInstance(loyaltyIdsLinkDataSourceProvider.get());
    }

    public static LoyaltyIdsLinkRepository_Factory create(Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider) {
        return new LoyaltyIdsLinkRepository_Factory(loyaltyIdsLinkDataSourceProvider);
    }

    public static LoyaltyIdsLinkRepository newInstance(LoyaltyIdsLinkDataSource loyaltyIdsLinkDataSource) {
        // A null data source is passed on unchecked to the repository constructor.
        return new LoyaltyIdsLinkRepository(loyaltyIdsLinkDataSource);
    }
}
