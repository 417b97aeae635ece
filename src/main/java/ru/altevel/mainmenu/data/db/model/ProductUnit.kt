/*
 * Stores a unit of measure in t_product_unit as a short display name plus a ProductUnitType of
 * WEIGHT, INTEGER or DECIMAL.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.ProductUnitDao

@DatabaseTable(tableName = ProductUnit.TABLE_NAME, daoClass = ProductUnitDao::class)
class ProductUnit : BaseDbo
{

    // ORMLite uses this no-argument constructor when it builds objects from query results.
    constructor() : super() {}

    //e.g. кг, шт
    @Mergeable
    @DatabaseField(dataType = DataType.STRING, columnName = "shortName")
    var shortName: String? = null

    // ENUM_STRING stores the constant's name, so renaming a ProductUnitType constant leaves
    // existing rows holding a name that no longer matches any constant.
    @Mergeable
    @DatabaseField(dataType = DataType.ENUM_STRING, columnName = "type")
    var type: ProductUnitType? = null

    override fun toString(): String {
        return ("ProductUnit{" + super.toString() +
                ", shortName='" + shortName + '\'' +
                ", type=" + type +
                '}')
    }

    enum class ProductUnitType
    {
        WEIGHT,
        INTEGER,
        DECIMAL
    }

    companion object
    {
        const val TABLE_NAME = "t_product_unit"

        private const val serialVersionUID = 9154175680928984003L
    }
}
