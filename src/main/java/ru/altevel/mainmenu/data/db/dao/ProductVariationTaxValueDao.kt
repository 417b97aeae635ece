/*
 * Stores ProductVariationTaxValue rows, passing true as the third QaslDao argument, and looks up
 * the default tax value. The create, update and delete overrides only call the base hooks, so
 * their behaviour matches QaslDao.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import java.sql.SQLException
import java.util.UUID

class ProductVariationTaxValueDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<ProductVariationTaxValue, UUID>(connectionSource, ProductVariationTaxValue::class.java, true) {

    override fun onInteractorCreate(data: ProductVariationTaxValue) {
        super.onInteractorCreate(data)
    }

    override fun onInteractorUpdate(data: ProductVariationTaxValue) {
        super.onInteractorUpdate(data)
    }

    override fun onInteractorDelete(data: ProductVariationTaxValue) {
        super.onInteractorDelete(data)
    }

    /**
     * Returns the first non-deleted row with defaultTax set; when several rows qualify, the
     * database decides which comes first. A SQLException is logged and gives null.
     */
    fun queryDefaultProductVariationTaxValue(): ProductVariationTaxValue? {
        return try {
            queryBuilder().where()
                .eq("defaultTax", true)
                .and().eq("isDeleted", false).queryForFirst()
        } catch (e: SQLException) {
            timber().e(e)
            null
        }
    }

}
