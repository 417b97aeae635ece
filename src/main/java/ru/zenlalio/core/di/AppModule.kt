/*
 * Root Dagger module of AppComponent. Through includes it pulls in every feature and
 * infrastructure module, so their bindings are reachable from the one app-scoped graph. Its own
 * two providers expose the application object and its context, both taken from an instance that is
 * read once, when the module is constructed.
 */
package ru.zenlalio.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.ModulesContractsModule
import ru.zenlalio.core.ModulesFragmentsProvidersModule
import ru.zenlalio.core.di.global.DataModule
import ru.zenlalio.core.di.global.HelpersModule
import ru.zenlalio.core.di.global.InteractorModule
import ru.zenlalio.core.di.global.NetworkDataSourceModule
import ru.zenlalio.core.di.global.RepositoryModule
import ru.zenlalio.core.di.global.UseCaseModule
import ru.zenlalio.core.di.global.UtilModule
import ru.zenlalio.core.di.manager.ManagerModule
import ru.zenlalio.core.di.service.ServiceModule
import ru.zenlalio.core.rest_synchronization.di.OrmLiteDataSourcesModule
import ru.zenlalio.core.rest_synchronization.di.RestEntitiesModule
import ru.zenlalio.core.rest_synchronization.di.RestSynchronizationModule
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule
import ru.zenlalio.core.synchronization.di.SynchronizationModule
import ru.zenlalio.core.websocket.di.IWebSocketModule
import ru.altevel.base.di.BaseModule
import ru.altevel.base.di.DialogModule
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.permissions.PermissionsModule

@Module(
    includes = [
        BaseModule::class,
        IBuildInfoModule::class,
        DataModule::class,
        ManagerModule::class,
        RepositoryModule::class,
        RestEntitiesModule::class,
        SynchronizationModule::class,
        RestSynchronizationModule::class,
        UseCaseModule::class,
        NetworkDataSourceModule::class,
        InteractorModule::class,
        OrmLiteDataSourcesModule::class,
        ServerDataSourcesModule::class,
        ServiceModule::class,
        UtilModule::class,
        PermissionsModule::class,
        DialogModule::class,
        IWebSocketModule::class,

        ModulesContractsModule::class,
        ModulesFragmentsProvidersModule::class,
        HelpersModule::class,
    ]
)
open class AppModule {
    /**
     * Read from CashRegisterApplication.getInstance() when the module is constructed, so the
     * application instance must already exist by the time AppComponent is built.
     */
    private val cashRegisterApplication: CashRegisterApplication<*> = CashRegisterApplication.getInstance()

    @Provides
    @PerApp
    fun providesApplication(): CashRegisterApplication<*> = cashRegisterApplication

    @Provides
    @PerApp
    fun provideApplicationContext(): Context {
        // Returns the application-level context rather than an activity context, so app-scoped
        // objects that keep it do not keep a screen alive.
        return cashRegisterApplication.applicationContext
    }
}
