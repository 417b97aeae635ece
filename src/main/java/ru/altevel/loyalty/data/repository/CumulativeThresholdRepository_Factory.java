/*
 * Builds CumulativeThresholdRepository objects around a CumulativeThresholdDataSource fetched
 * through a Provider when get() is called. create() wraps the provider in a new factory, and
 * newInstance() skips the provider for callers that already hold a data source.
 */
package ru.altevel.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;

public final class CumulativeThresholdRepository_Factory implements Factory<CumulativeThresholdRepository> {
    private final Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    public CumulativeThresholdRepository_Factory(Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider) {
        this.cumulativeThresholdDataSourceProvider = cumulativeThresholdDataSourceProvider;
    }

    @Override
    public CumulativeThresholdRepository get() {
        // Asks the provider for a data source on every call, so whether repositories share one
        // data source depends on what that provider returns.
        return newInstance(cumulativeThresholdDataSourceProvider.get());
    }

    public static CumulativeThresholdRepository_Factory create(Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider) {
        return new CumulativeThresholdRepository_Factory(cumulativeThresholdDataSourceProvider);
    }

    public static CumulativeThresholdRepository newInstance(CumulativeThresholdDataSource cumulativeThresholdDataSource) {
        return new CumulativeThresholdRepository(cumulativeThresholdDataSource);
    }
}
