/*
 * Maps a modifier row that extends MenuModifierBase with a product unit and a remaining quantity.
 * The unit appears twice, once as an auto-refreshed foreign object and once as a plain UUID
 * column.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.mainmenu.data.db.dao.MenuModifierDao

@DatabaseTable(daoClass = MenuModifierDao::class, tableName = MenuModifier.TABLE_NAME)
@RealDelete
data class MenuModifier(

    @DatabaseField(columnName = PRODUCT_UNIT, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var productUnit: ProductUnit? = null,

    @DatabaseField(columnName = PRODUCT_UNIT_ID, dataType = DataType.UUID)
    @Mergeable
    var productUnitId: UUID? = null,

    @Mergeable
    @DatabaseField(columnName = FIELD_REMAINDER_QUANTITY, dataType = DataType.BIG_DECIMAL)
    var remainderQuantity: BigDecimal? = null,

    ) : MenuModifierBase() {

    companion object {
        const val INDEX_STATUS_SYNC_OBJECT = "t_modifier_sync_status_index"
        const val TABLE_NAME = "t_modifier"
        private const val serialVersionUID = -5545584297539919565L
        /**
         * The constant values are crossed: the foreign productUnit property lives in column
         * "productUnitId" and the UUID productUnitId property lives in column "productUnit".
         */
        const val PRODUCT_UNIT = "productUnitId"
        const val PRODUCT_UNIT_ID = "productUnit"
        /**
         * remainderQuantity uses DataType.BIG_DECIMAL, which ORMLite stores as text, so the exact
         * value and scale survive a round trip.
         */
        const val FIELD_REMAINDER_QUANTITY = "remainderQuantity"
    }

}
