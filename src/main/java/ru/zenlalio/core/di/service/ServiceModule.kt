/*
 * Dagger module that creates the MainServiceBinder and binds SntpSynchronizer as
 * ISntpTimeProvider, both under PerApp.
 */
package ru.zenlalio.core.di.service

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.service.MainServiceBinder
import ru.zenlalio.core.service.sntp.SntpSynchronizer
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.ISntpTimeProvider

@Module
class ServiceModule {
    @Provides
    @PerApp
    fun providesMainServiceBinder() : MainServiceBinder = MainServiceBinder()

    @Provides
    @PerApp
    fun providesSntpSynchronizer(
        sntpSynchronizer: SntpSynchronizer
    ): ISntpTimeProvider = sntpSynchronizer
}
