/*
 * Keeps menu product rows in step with stock remainders and lowercases product names for search
 * before updates. For each product variation id, the variation is loaded with its menu product and
 * unit filled in, and its remainder is read through ProductVariationDao. The owning menu product
 * row then gets the new remainderQuantity and unit short name, and the product is pushed to
 * IMenuInteractor.menuProductUpdateSubject. Failures are logged, not thrown.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.dao.MenuProductDao
import ru.altevel.mainmenu.data.db.dao.ProductUnitDao
import ru.altevel.mainmenu.data.db.dao.ProductVariationDao
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto
import ru.altevel.mainmenu.domain.IMenuInteractor

class OrmLiteMenuProductDataSource @Inject constructor(
    private val qaslDatabase: QaslDatabase
) : OrmliteCloudCacheServerDataSource(qaslDatabase), IMenuProductDataSource {
    /**
     * Loaded once on first use and kept for the life of this object, so units added to the table
     * afterwards are not found.
     */
    private val productUnits: List<ProductUnit> by lazy {
        productUnitDao().queryForAll()
    }

    /**
     * For a MenuProduct, searchName is set to the name lowercased in the default locale, so Latte
     * becomes latte. For any other item the base method's result is returned, from a second call
     * to it.
     */
    override fun <T> changeItemBeforeUpdate(item: T): T =
        (super.changeItemBeforeUpdate(item) as? MenuProduct)?.let {
            it.searchName = it.name.lowercase(Locale.getDefault())
            it as T
        } ?: super.changeItemBeforeUpdate(item)


    /**
     * Only each item's id is used, and the remainder written comes from the database, not from the
     * item's quantity. Per-item errors are caught inside, so the Completable still completes.
     */
    override fun updateMenuProduct(remainders: List<RemaindersCCSDto>): Completable = Completable
        .fromAction {
            remainders.forEach {
                updateMenuProductWithVariationId(it.id)
            }
        }

    override fun updateMenuProductWithVariationId(productVariationId: UUID) {
        try {
            val dao = menuProductDao()
            val productVariation = queryProductVariationById(productVariationId)
            val remainder = queryMenuProductRemainder(productVariationId)
            productVariation?.menuProduct?.let { menuProduct ->
                val updateStatement = dao.updateBuilder()
                updateStatement
                    .where()
                    .eq("UUID", menuProduct.id)
                // remainderUnits gets null when no cached unit has the variation's productUnitId.
                updateStatement
                    .updateColumnValue("remainderQuantity", remainder)
                    .updateColumnValue(
                        "remainderUnits",
                        productUnits.find { it.id == productVariation.productUnitId }?.shortName
                    )
                    .update()
                // The emitted object is the one loaded earlier, and this update does not change
                // its fields.
                IMenuInteractor.menuProductUpdateSubject.onNext(menuProduct)
            }
        } catch (ex: Exception) {
            timber().e("Cannot updateMenuProductWithVariationId $productVariationId : $ex")
        }
    }

    @Throws(SQLException::class)
    private fun queryMenuProductRemainder(productVariationId: UUID): BigDecimal =
        productVariationDao().queryMenuProductRemainderByProductVariationId(productVariationId)

    private fun queryProductVariationById(variationId: UUID): ProductVariation? {
        try {
            val variation = productVariationDao().queryForId(variationId) ?: return null
            val menuProductId = variation.menuProduct!!.id
            // An empty name is taken as an unfilled link, so the product is reloaded by id. A null
            // menuProduct throws at the line above, and the method returns null.
            if (variation.menuProduct!!.name.isEmpty()) {
                variation.menuProduct = menuProductDao().queryForId(menuProductId)
            }

            if (variation.productUnit?.type == null && variation.productUnit?.id != null) {
                variation.productUnit = productUnitDao().queryForId(variation.productUnit!!.id)
            }

            return variation
        } catch (ex: Exception) {
            timber().e("queryProductVariationById returned error $variationId : $ex")
        }

        return null
    }

    private fun productUnitDao(): ProductUnitDao =
        qaslDatabase.getDao(ProductUnitDao::class.java)

    private fun menuProductDao(): MenuProductDao =
        qaslDatabase.getDao(MenuProductDao::class.java)

    private fun productVariationDao(): ProductVariationDao =
        qaslDatabase.getDao(ProductVariationDao::class.java)
}
