/*
 * Dagger module that binds four synchronization contracts to their implementations, each as one
 * app-scoped instance. The contracts are the REST sync repository provider, the sync manager, the
 * sync ordering provider and the REST sync use case.
 */
package ru.zenlalio.core.rest_synchronization.di

import dagger.Binds
import dagger.Module

import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.domain.provider.ISyncOrderingProvider
import ru.altevel.base.domain.provider.SyncOrderingProvider
import ru.altevel.base.domain.usecase.IRestSyncUseCase
import ru.altevel.base.domain.usecase.ISyncManager
import ru.altevel.base.domain.usecase.SynchronizationManager

@Module
abstract class RestSynchronizationModule {

    @Binds
    @PerApp
    abstract fun provideRestSyncRepoProvider(provider: RestSyncRepoProvider): IRestSyncRepoProvider

    @Binds
    @PerApp
    abstract fun provideSyncManager(syncManager: SynchronizationManager): ISyncManager

    @Binds
    @PerApp
    abstract fun provideSyncOrderingProvider(provider: SyncOrderingProvider): ISyncOrderingProvider

    @Binds
    @PerApp
    abstract fun provideSyncUseCase(useCaseRest: RestSyncUseCase): IRestSyncUseCase
}
