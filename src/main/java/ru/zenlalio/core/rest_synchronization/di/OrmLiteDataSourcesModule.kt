/*
 * Dagger module that maps each database data-source interface to a concrete implementation, most
 * of them prefixed OrmLite or Orm. Every binding pairs @Binds with @PerApp, so all callers asking
 * for an interface share one instance for the life of the app-scoped component. Dagger builds each
 * implementation from its own injectable constructor.
 */
package ru.zenlalio.core.rest_synchronization.di

import dagger.Binds
import dagger.Module

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.datasource.IMenuCategoryDataSource
import ru.altevel.mainmenu.data.db.datasource.IMenuModifierDataSource
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource
import ru.altevel.mainmenu.data.db.datasource.IProductVariationDataSource
import ru.altevel.mainmenu.data.db.datasource.ISpecialistDataSource
import ru.altevel.mainmenu.data.db.datasource.ISpecialistSchedulesDataSource
import ru.altevel.mainmenu.data.db.datasource.MenuCategoryDataSource
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource
import ru.altevel.order.data.db.datasource.IOrderDataSource
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource

@Module
interface OrmLiteDataSourcesModule {

    @PerApp
    @Binds
    fun provideBaseDataSource(dataSource: OrmLiteBaseDataSource): IBaseDataSource

    @PerApp
    @Binds
    fun provideMenuCategoryDataSource(dataSource: MenuCategoryDataSource): IMenuCategoryDataSource

    @PerApp
    @Binds
    fun provideMenuModifierDataSource(dataSource: MenuModifierDataSource): IMenuModifierDataSource

    /**
     * The menu-product and specialist bindings use OrmLite-prefixed classes, while category,
     * modifier and variation use unprefixed ones. Swapping an implementation means changing only
     * the parameter type here.
     */
    @PerApp
    @Binds
    fun provideMenuProductDataSource(dataSource: OrmLiteMenuProductDataSource): IMenuProductDataSource

    @PerApp
    @Binds
    fun provideOrderDataSource(dataSource: OrmLiteOrderDataSource): IOrderDataSource

    @PerApp
    @Binds
    fun provideProductVariationDataSource(dataSource: ProductVariationDataSource): IProductVariationDataSource

    @PerApp
    @Binds
    fun provideSpecialistDataSource(dataSource: OrmLiteSpecialistDataSource): ISpecialistDataSource

    @PerApp
    @Binds
    fun provideOrmSpecialistSchedulesDataSource(dataSource: OrmSpecialistSchedulesDataSource): ISpecialistSchedulesDataSource

    /**
     * Binding IDatabaseCloudCacheServerDataSource again in another module of the same component
     * would make Dagger fail the build with a duplicate binding.
     */
    @PerApp
    @Binds
    fun provideOrmliteCloudCacheServerDataSource(dataSource: OrmliteCloudCacheServerDataSource): IDatabaseCloudCacheServerDataSource
}
