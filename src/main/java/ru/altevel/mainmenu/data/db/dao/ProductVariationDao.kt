/*
 * Reads ProductVariation rows for three purposes: the non-deleted variations of one product,
 * variations where productUnitId is set but the productUnit_id link is null, and the summed
 * remainder quantity of every variation of the product that owns a given variation. The sum runs
 * as raw SQL built from a format template and is mapped by a row mapper that reads only the second
 * result column.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.toBigDecimal
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import timber.log.Timber
import java.math.BigDecimal
import java.sql.SQLException
import java.util.ArrayList
import java.util.UUID

class ProductVariationDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<ProductVariation, UUID>(connectionSource, ProductVariation::class.java, true) {

    companion object {

        /**
         * Index 1 is total_remainders, because index 0 is menuProduct in the select list.
         */
        private val sumRemaindersMapper =
            RawRowMapper<BigDecimal> { _, rawResultData ->
                rawResultData[1].toBigDecimal()
            }

        /**
         * The subquery finds the menuProduct of the variation whose UUID fills %s, and the outer
         * query then sums remainderQuantity over every row of that product, including rows flagged
         * deleted.
         */
        private const val SUM_REMAINDER_QUERY = """
            SELECT
                menuProduct,
                SUM(remainderQuantity) AS total_remainders
            FROM
                t_product_variation
            WHERE
                menuProduct IN (
                    SELECT
                        menuProduct
                    FROM
                        t_product_variation
                    WHERE
                        UUID = '%s'
                    )
        """

        private const val TOTAL_REMAINDER_FIELD = "total_remainders"

    }

    fun query(menuProduct: MenuProduct): List<ProductVariation> {
        return try {
            // Matches on the product's id. A SQLException is logged and yields an empty list.
            queryBuilder().where()
                .eq("menuProduct", menuProduct.id)
                .and()
                .eq("isDeleted", false)
                .query()
        } catch (e: SQLException) {
            Timber.tag(this::class.java.simpleName).e(e)
            ArrayList()
        }
    }

    /**
     * Unlike query, this method lets SQLException reach the caller and does not filter out deleted
     * rows.
     */
    @Throws(SQLException::class)
    fun queryForVariationWithProductUnitNull(): MutableList<ProductVariation>? {
        return queryBuilder().where()
            .isNull("productUnit_id")
            .and()
            .isNotNull("productUnitId")
            .query()
    }

    /**
     * Sums the remainders of all variations of the product that owns the given variation.
     */
    @Throws(SQLException::class)
    fun queryMenuProductRemainderByProductVariationId(productVariationId: UUID): BigDecimal {
        val query = String.format(SUM_REMAINDER_QUERY, productVariationId)
        return queryRaw(query, sumRemaindersMapper).use {
            // An empty result gives zero, and use closes the raw results even if mapping throws.
            val remainder = it.firstOrNull() ?: BigDecimal.ZERO
            timber().i("[REMAINDERS] query sum remainder for: $productVariationId = $remainder")
            remainder
        }
    }

}
