/*
 * Gives product creation one entry point to two sources: blocking local database queries for a
 * menu's categories and for product units, and a server lookup of a product by barcode. The
 * database calls return their lists directly on the calling thread. The barcode lookup returns an
 * Rx Single, so its work and any failure reach the caller only through subscription.
 */
package ru.altevel.mainmenu.data.repository

import io.reactivex.Single
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair

@PerApp
class CreateProductRepository @Inject constructor(
        private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
        private val serverCreateProductDataSource: ServerCreateProductDataSource

) {

    /**
     * Each pair is passed through unchanged from the database source, with its UUID and category
     * exactly as that source builds them.
     */
    fun queryAllCategoriesWithItsMenuItemIdsFromMenu(menuId: UUID): List<Pair<UUID, MenuCategory>> {
        return menuAndProductsQueriesDbSource.queryAllCategoriesWithItsMenuItemIdsFromMenu(menuId)
    }

    fun queryAllProductUnits(): List<ProductUnit> {
        return menuAndProductsQueriesDbSource.queryAllProductUnits()
    }

    /**
     * The product that the barcode service knows for this barcode.
     */
    fun getProduct(barcode: String): Single<RateGoodProduct> {
        // Nothing is cached here, so each call starts a new lookup on the server data source.
        return serverCreateProductDataSource.getProduct(barcode)
    }
}
