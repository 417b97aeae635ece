/*
 * Binds BuildInfoProvider as the app-scoped implementation of IBuildInfoProvider, so consumers
 * inject the interface.
 */
package ru.zenlalio.core.di

import dagger.Binds
import dagger.Module

import ru.zenlalio.core.base.providers.BuildInfoProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider

@Module
interface IBuildInfoModule {
    @Binds
    @PerApp
    fun bindFeaturePrefs(provider: BuildInfoProvider): IBuildInfoProvider
}
