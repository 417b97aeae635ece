/*
 * Stores one menu entry that links a menu to a product and/or a category through foreign keys, and
 * shows its category to loyalty campaigns through ILoyaltyCampaignItem. Product and category are
 * refreshed whenever the item is loaded, but menu is not, so only the menu's id is filled in.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.mainmenu.data.db.dao.MenuItemDao

@DatabaseTable(daoClass = MenuItemDao::class, tableName = MenuItem.TABLE_NAME)
@RealDelete
class MenuItem() : CloudCacheServerDatabaseObject(), ILoyaltyCampaignItem {

    /**
     * Because foreignAutoRefresh is not set, ORMLite fills in only the id of the referenced Menu,
     * and that id is all that menuId and toString read.
     */
    @DatabaseField(columnName = FIELD_MENU_ID, foreign = true, index = true)
    @Mergeable
    var menu: Menu? = null

    @DatabaseField(
        columnName = FIELD_PRODUCT_ID,
        foreign = true,
        foreignAutoRefresh = true,
        index = true,
    )
    @Mergeable
    var product: MenuProduct? = null

    @DatabaseField(columnName = MENU_CATEGORY_ID, foreign = true, foreignAutoRefresh = true)
    @Mergeable
    var category: MenuCategory? = null

    /**
     * The category name takes precedence over the product name, and the result is the empty string
     * when neither exists. Example: category "Drinks" with product "Tea" gives "Drinks".
     */
    fun getMenuItemName() = category?.name ?: product?.name ?: ""

    val menuId: UUID?
        get() = menu?.id

    /**
     * Loyalty campaigns match only on the category id, so an item without a category returns null
     * here even when it has a product.
     */
    override fun getCategoryIdForLoyaltyCampaign(): UUID? = category?.id

    override fun toString(): String {
        return "MenuItem{" +
                super.toString() +
                ", menuID=" + (menu?.id?.toString() ?: "null") +
                ", productID=" + (product?.id ?: "null") +
                ", categoryID=" + (category?.id ?: "null") +
                '}'
    }

    companion object {
        const val TABLE_NAME = "t_menu_item"
        const val MENU_CATEGORY_ID = "category_id"
        private const val serialVersionUID = -7890696401354923197L
        const val INDEX_STATUS_SYNC_OBJECT = "t_menu_item_sync_status_index"
        const val FIELD_MENU_ID = "menu_id"
        const val FIELD_PRODUCT_ID = "product_id"
    }
}
