/*
 * Routes both the base and the main-menu UI provider interfaces to SigmaUIProvider, whose app
 * scope gives both bindings one shared instance.
 */
package ru.zenlalio.core

import dagger.Binds
import dagger.Module
import ru.zenlalio.core.base.providers.SigmaUIProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.mainmenu.presentation.provider.IMainMenuUIProvider

@Module
interface ModulesFragmentsProvidersModule {

    @Binds
    @PerApp
    fun bindBaseUIProvider(provider: SigmaUIProvider): IBaseUIProvider

    @Binds
    @PerApp
    fun bindMainMenuUIProvider(provider: SigmaUIProvider): IMainMenuUIProvider

}
