/*
 * Persists a menu product in the ORMLite table t_menu_product and converts it into the domain
 * ProductModel. Plain columns hold the name, price, image path, barcode and stock remainders. Two
 * columns are reached through typed accessors. productType maps the stored name string to the
 * ProductType enum. workshopsIds goes through workshopsObject, which is bound to the workshopsJson
 * column by a property reference. Unknown type names decode as UNKNOWN, and a missing price
 * becomes zero when ProductModel is built.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.mainmenu.data.db.dao.MenuProductDao
import ru.altevel.mainmenu.domain.model.ProductModel

@DatabaseTable(tableName = MenuProduct.TABLE_NAME, daoClass = MenuProductDao::class)
@RealDelete
class MenuProduct : CloudCacheServerDatabaseObject
{

    // ORMLite needs this no-argument constructor to create an instance before it fills the fields
    // from a row.
    constructor() : super()


    @DatabaseField(columnName = FIELD_BARCODE, dataType = DataType.STRING)
    var barcode: String? = null

    @Mergeable
    @DatabaseField(columnName = NAME_COLUMN_NAME, dataType = DataType.STRING)
    var name: String = ""

    @Mergeable
    @DatabaseField(columnName = FIELD_PRICE, dataType = DataType.BIG_DECIMAL)
    var price: BigDecimal? = null

    @Mergeable
    @DatabaseField(columnName = FIELD_IMAGE, dataType = DataType.STRING)
    var image: String? = null

    // Holds the serialized workshop id list. It is private so that callers change it only through
    // workshopsIds.
    @Mergeable
    @DatabaseField(columnName = FIELD_WORKSHOPS, dataType = DataType.STRING)
    private var workshopsJson: String? = null

    // The schema declares this column non-null with an empty default and indexes it as
    // _i_search_name.
    @Suppress("unused")
    @Mergeable
    @DatabaseField(
        columnName = FIELD_SEARCH_NAME,
        defaultValue = "",
        index = true,
        indexName = "_i_search_name",
        canBeNull = false,
    )
    var searchName: String? = null

    @DatabaseField(columnName = FIELD_PRODUCT_TYPE, dataType = DataType.STRING)
    var productTypeName: String? = null

    @DatabaseField(columnName = FIELD_REMAINDERS_QUANTITY, dataType = DataType.BIG_DECIMAL)
    var remainderQuantity: BigDecimal? = null

    @DatabaseField(columnName = FIELD_REMAINDERS_UNITS, dataType = DataType.STRING)
    var remainderUnits: String? = null


    // Appends the stored image path directly to FAKE_HOST with no separator, so an image of
    // "/p/1.png" yields FAKE_HOST followed by "/p/1.png". A null image gives an empty string
    // rather than a URL.
    @Suppress("unused")
    val imageUrl: String
        get() = when (val image = image) {
            null -> ""
            else -> FAKE_HOST + image
        }

    // Decoded from productTypeName on every read. Null stays null, an exact constant name such as
    // "BEER" gives BEER, and any other text, including "beer", gives UNKNOWN because valueOf is
    // case-sensitive. Writing stores the enum name, and writing null clears the column.
    var productType: ProductType?
        get() = ProductType.getByName(productTypeName)
        set(value) {
            productTypeName = value?.name
        }

    // Declared after workshopsJson, so that field is already initialized. The property reference
    // lets the wrapper read and write that column.
    private val workshopsObject = SerializableGsonParamenter(
        MenuProductWorkshopLink::class.java,
        this::workshopsJson,
    )

    // The setter wraps the list, null included, in a new MenuProductWorkshopLink. The getter
    // returns null when the wrapper holds no value.
    var workshopsIds: ArrayList<UUID>?
        set(value) {
            workshopsObject.currentValue = MenuProductWorkshopLink(value)
        }
        get() = workshopsObject.currentValue?.ids


    // Prints the raw workshop JSON rather than decoded ids, and leaves out the barcode, type and
    // remainder fields.
    override fun toString(): String {
        return "MenuProduct{" + super.toString() +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", image='" + image + '\'' +
                ", workshops=" + workshopsJson +
                ", searchName='" + searchName + '\'' +
                '}'
    }

    // A null price becomes BigDecimal.ZERO here, so the domain model never receives a null price.
    fun toProductModel() = ProductModel(
        menuProductId = id,
        name = name,
        price = price ?: BigDecimal.ZERO,
    )

    companion object
    {
        const val FIELD_BARCODE = "barcode"

        const val FIELD_PRICE = "price"

        const val FIELD_REMAINDERS_QUANTITY = "remainderQuantity"
        const val FIELD_REMAINDERS_UNITS = "remainderUnits"

        const val NAME_COLUMN_NAME = "name"

        const val FIELD_SEARCH_NAME = "searchName"

        const val FIELD_WORKSHOPS = "workshopsJson"

        const val FIELD_IMAGE = "image"

        const val FIELD_PRODUCT_TYPE = "productType"

        const val TABLE_NAME = "t_menu_product"

        // Expands to "t_menu_product_sync_status_index".
        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"

        const val FAKE_HOST = "https://fake.host.ru"
    }
}
