/*
 * Wires the free-price data path, in which an ORMLite data source over QaslDatabase and the
 * sell-point preferences feeds NewFreePriceRepository. It also exposes NetConfigRepository as
 * INetConfigRepository, with every binding app-scoped.
 */
package ru.zenlalio.core.di.global

import dagger.Module
import dagger.Provides

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource
import ru.altevel.mainmenu.data.db.datasource.OrmliteNewFreePriceDataSource
import ru.altevel.mainmenu.data.repository.NewFreePriceRepository
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository
import ru.altevel.settings.data.NetConfigRepository

@Module
class RepositoryModule {

    @PerApp
    @Provides
    fun provideNewFreePriceDataSource(qaslDatabase: QaslDatabase?, pointPreferencesHelper: SellPointPreferencesHelper?): INewFreePriceDataSource {
        // Nullable parameters are forced with !!, so a null QaslDatabase or preferences helper
        // fails here on first request.
        return OrmliteNewFreePriceDataSource(qaslDatabase!!, pointPreferencesHelper!!)
    }

    @PerApp
    @Provides
    fun provideNewFreePriceRepository(dataSource: INewFreePriceDataSource?): INewFreePriceRepository {
        // The repository receives the single app-scoped data source provided above.
        return NewFreePriceRepository(dataSource!!)
    }

    @PerApp
    @Provides
    fun provideNetConfigRepository(netConfigRepository: NetConfigRepository): INetConfigRepository {
        // Returns the injected instance unchanged, so NetConfigRepository must itself be
        // obtainable from the graph.
        return netConfigRepository
    }
}
