/*
 * Schema-migration steps run on an open ORMLite connection. Most of them rebuild one entity table
 * from its annotated class with TableUtils and then add the raw-SQL indexes held in the constants
 * below. Any rows the table held are discarded. fillShiftData is the only step that carries data
 * across: it reads the old t_shift rows into memory, drops that table and t_pending_request, and
 * writes the rows back through ShiftDao. The object holds no state, so each step stands alone.
 * Within a step the order is fixed as drop, create, then index, because the CREATE INDEX
 * statements have no IF NOT EXISTS.
 */
package ru.zenlalio.core.data.db.migration

import com.j256.ormlite.dao.LruObjectCache
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.stmt.StatementBuilder
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.support.DatabaseConnection
import com.j256.ormlite.table.TableUtils

import ru.zenlalio.core.content.syncV2.shift.createNewShift
import ru.zenlalio.core.data.db.BaseDatabaseHelper
import ru.zenlalio.core.db.safeExecuteStatement
import ru.zenlalio.shift.data.db.dao.ShiftDao
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.account.data.db.dao.UserDao
import ru.altevel.account.data.db.model.User
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemForWorkshop
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.payment.data.db.model.PaymentOperation

import timber.log.Timber

object MigrationBlobsHelper {

    /**
     * Raw statements used by fillShiftData. Nothing in this object recreates t_pending_request
     * after it is dropped.
     */
    const val DROP_SHIFT = "DROP TABLE t_shift"
    const val DROP_PENDINGS = "DROP TABLE t_pending_request"
    /**
     * Tables removed by deleteOldTables. None of them is recreated in this object.
     */
    const val DROP_PARLOR_TABLE_WITH_BLOBS = "DROP TABLE t_parlor"
    const val DROP_SPECIALIST_SELL_POINT_TABLE_WITH_BLOBS =
        "DROP TABLE t_specialist_sell_point_link"
    const val DROP_PARLOR_EXPERTISE_TABLE_WITH_BLOBS = "DROP TABLE t_expertise_parlor_link"
    const val DROP_VENDOR_TABLE_WITH_BLOBS = "DROP TABLE t_vendor_codes"
    const val DROP_BARCODES_TABLE_WITH_BLOBS = "DROP TABLE t_barcodes"
    /**
     * Each index statement runs right after its table is recreated. Dropping the table removes its
     * old indexes along with it, so these names are free again when CREATE INDEX runs.
     */
    const val MENU_ITEM_PRODUCT_ID_INDEX =
        "CREATE INDEX t_menu_item_productId_index ON t_menu_item(product_id)"
    const val MENU_ITEM_MENU_ID_INDEX =
        "CREATE INDEX t_menu_item_menuId_index ON t_menu_item(menu_id)"
    const val ORDER_SYNC_STATUS_OBJECT_INDEX =
        "CREATE INDEX t_order_sync_status_index ON t_order(syncStatusObject)"
    const val ORDER_ITEM_SYNC_STATUS_OBJECT_INDEX =
        "CREATE INDEX t_order_item_sync_status_index ON t_order_item(syncStatusObject)"
    const val ORDER_ITEM_SERVICE_SYNC_STATUS_OBJECT_INDEX =
        "CREATE INDEX t_order_item_service_sync_status_index ON t_order_item_service(syncStatusObject)"
    const val MENU_MODIFIER_SYNC_STATUS_OBJECT_INDEX =
        "CREATE INDEX t_modifier_sync_status_index ON t_modifier(syncStatusObject)"
    const val MENU_PRODUCT_SEARCHNAME_INDEX =
        "CREATE INDEX t_menu_product_searchname_index ON t_menu_product(searchName)"
    const val PRODUCT_VARIATION_SYNC_STATUS_OBJECT_INDEX =
        "CREATE INDEX t_product_variation_sync_status_index ON t_product_variation(syncStatusObject)"
    const val PRODUCT_VARIATION_VENDOR_CODE_INDEX =
        "CREATE INDEX t_product_variation_vendorcode_index ON t_product_variation(vendorCode)"
    const val PRODUCT_VARIATION_MENU_PRODUCT_INDEX =
        "CREATE INDEX t_product_variation_menuProductId_index ON t_product_variation(menuProduct)"

    /**
     * Each drop is a separate statement with no IF EXISTS, so how an already-missing table is
     * handled rests on safeExecuteStatement.
     */
    fun deleteOldTables(databaseConnection: DatabaseConnection) {
        databaseConnection.safeExecuteStatement(DROP_PARLOR_TABLE_WITH_BLOBS)
        databaseConnection.safeExecuteStatement(DROP_SPECIALIST_SELL_POINT_TABLE_WITH_BLOBS)
        databaseConnection.safeExecuteStatement(DROP_PARLOR_EXPERTISE_TABLE_WITH_BLOBS)
        databaseConnection.safeExecuteStatement(DROP_VENDOR_TABLE_WITH_BLOBS)
        databaseConnection.safeExecuteStatement(DROP_BARCODES_TABLE_WITH_BLOBS)
    }

    /**
     * Rebuilds t_menu_item as an empty table from the MenuItem annotations; no existing rows are
     * read or written back. The true flag makes ORMLite ignore drop errors, so a table that is
     * already missing does not stop the create.
     */
    fun fillMenuItemSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<MenuItem, Any>(connectionSource, MenuItem::class.java, true)
        TableUtils.createTable(connectionSource, MenuItem::class.java)
        // Both indexes must follow createTable, since the table does not exist between the drop
        // and the create.
        databaseConnection.safeExecuteStatement(MENU_ITEM_PRODUCT_ID_INDEX)
        databaseConnection.safeExecuteStatement(MENU_ITEM_MENU_ID_INDEX)
    }

    /**
     * Same drop-and-create with no extra indexes; existing payment operations are discarded.
     */
    fun fillPaymentOperationSerializableData(connectionSource: ConnectionSource) {
        TableUtils.dropTable<PaymentOperation, Any>(connectionSource, PaymentOperation::class.java, true)
        TableUtils.createTable(connectionSource, PaymentOperation::class.java)
    }

    /**
     * Moves shifts from the old t_shift layout into the table built from the current Shift class,
     * and assigns each one to a single existing user.
     */
    fun fillShiftData(databaseConnection: DatabaseConnection, databaseHelper: BaseDatabaseHelper) {
        // A raw SELECT with an empty field-type array, so rows come back as untyped columns rather
        // than mapped through the Shift class, whose table is only created further down.
        val compiledStat = databaseConnection.compileStatement(
            "SELECT * FROM t_shift",
            StatementBuilder.StatementType.SELECT,
            arrayOf<FieldType>(),
            0,
            false
        )

        // The old rows have to be copied into memory here, before the drops below destroy them.
        // The LruObjectCache is handed to runQuery together with the query.
        val list = Shift.oldShiftDataToRowList(compiledStat.runQuery(LruObjectCache(1000)))

        // t_pending_request is dropped alongside the shifts and is not recreated in this method.
        databaseConnection.safeExecuteStatement(DROP_SHIFT)
        databaseConnection.safeExecuteStatement(DROP_PENDINGS)

        // Uses databaseHelper.connectionSource rather than the passed connection. The table has to
        // exist before the DAOs below write to it.
        TableUtils.createTable(
            databaseHelper.connectionSource,
            Shift::class.java
        )

        val shiftDao = databaseHelper.getDao(Shift::class.java) as ShiftDao
        val userDao = databaseHelper.getDao(User::class.java) as UserDao

        // When the old table had no rows, the new table simply stays empty.
        if (list.isNotEmpty()) {
            // Old shifts are assigned to the first non-deleted user
            timber().i("fillShiftData for old shifts: ${list.size}")
            // The user is queried once for all rows. If no user has isDeleted false, someUser is
            // null and the !! below throws inside the try. Every row is then logged and skipped
            // rather than ending the migration.
            val someUser = userDao.queryBuilder().where()
                .eq("isDeleted", false).queryForFirst()
            list.forEach { map ->
                try {
                    // createOrUpdate updates instead of failing when the built shift's id already
                    // exists in the new table.
                    shiftDao.createOrUpdate(createNewShift(map, someUser!!.id))
                    timber().d("fillShiftData for old shift is done: ${map["UUID"]}")
                } catch (e: Exception) {
                    // A failure on one row is logged and the loop goes on to the next row.
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Discards and recreates the workshop order-item table, with no indexes.
     */
    fun fillOrderItemWorkshopSerializableData(connectionSource: ConnectionSource) {
        TableUtils.dropTable<OrderItemForWorkshop, Any>(connectionSource, OrderItemForWorkshop::class.java, true)
        TableUtils.createTable(connectionSource, OrderItemForWorkshop::class.java)
    }

    /**
     * Rebuilds t_order empty, then indexes syncStatusObject. That index statement would fail on a
     * missing table, so it stays after createTable.
     */
    fun fillOrderSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<Order, Any>(connectionSource, Order::class.java, true)
        TableUtils.createTable(connectionSource, Order::class.java)
        databaseConnection.safeExecuteStatement(ORDER_SYNC_STATUS_OBJECT_INDEX)
    }

    /**
     * Same pattern for t_order_item, with its own syncStatusObject index.
     */
    fun fillOrderItemSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<OrderItem, Any>(connectionSource, OrderItem::class.java, true)
        TableUtils.createTable(connectionSource, OrderItem::class.java)
        databaseConnection.safeExecuteStatement(ORDER_ITEM_SYNC_STATUS_OBJECT_INDEX)
    }

    /**
     * Same pattern for t_order_item_service, with its own syncStatusObject index.
     */
    fun fillOrderItemServiceSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<OrderItemService, Any>(connectionSource, OrderItemService::class.java, true)
        TableUtils.createTable(connectionSource, OrderItemService::class.java)
        databaseConnection.safeExecuteStatement(ORDER_ITEM_SERVICE_SYNC_STATUS_OBJECT_INDEX)
    }

    /**
     * The menu-category, specialist and service steps rebuild their tables with no indexes and
     * copy no rows.
     */
    fun fillMenuCategorySerializableData(connectionSource: ConnectionSource) {
        // Drop and recreate the table
        TableUtils.dropTable<MenuCategory, Any>(connectionSource, MenuCategory::class.java, true)
        TableUtils.createTable(connectionSource, MenuCategory::class.java)
    }

    fun fillSpecialistSerializableData(connectionSource: ConnectionSource) {
        // Drop and recreate the table
        TableUtils.dropTable<Specialist, Any>(connectionSource, Specialist::class.java, true)
        TableUtils.createTable(connectionSource, Specialist::class.java)
    }

    fun fillServiceSerializableData(connectionSource: ConnectionSource) {
        // Drop and recreate the table
        TableUtils.dropTable<Service, Any>(connectionSource, Service::class.java, true)
        TableUtils.createTable(connectionSource, Service::class.java)
    }

    /**
     * Rebuilds t_product_variation and adds three separate single-column indexes, on
     * syncStatusObject, vendorCode and menuProduct.
     */
    fun fillProductVariationSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<ProductVariation, Any>(connectionSource, ProductVariation::class.java, true)
        TableUtils.createTable(connectionSource, ProductVariation::class.java)
        databaseConnection.safeExecuteStatement(PRODUCT_VARIATION_SYNC_STATUS_OBJECT_INDEX)
        databaseConnection.safeExecuteStatement(PRODUCT_VARIATION_VENDOR_CODE_INDEX)
        databaseConnection.safeExecuteStatement(PRODUCT_VARIATION_MENU_PRODUCT_INDEX)
    }

    fun fillMenuModifierSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<MenuModifier, Any>(connectionSource, MenuModifier::class.java, true)
        TableUtils.createTable(connectionSource, MenuModifier::class.java)
        databaseConnection.safeExecuteStatement(MENU_MODIFIER_SYNC_STATUS_OBJECT_INDEX)
    }

    /**
     * Rebuilds t_menu_product; the searchName index is its only index here.
     */
    fun fillMenuProductSerializableData(
        databaseConnection: DatabaseConnection,
        connectionSource: ConnectionSource
    ) {
        // Drop and recreate the table
        TableUtils.dropTable<MenuProduct, Any>(connectionSource, MenuProduct::class.java, true)
        TableUtils.createTable(connectionSource, MenuProduct::class.java)
        databaseConnection.safeExecuteStatement(MENU_PRODUCT_SEARCHNAME_INDEX)
    }

    /**
     * Loyalty card discount values are discarded and their table rebuilt, like the other
     * drop-and-create steps.
     */
    fun fillLoyaltyCardDiscountValueData(connectionSource: ConnectionSource) {
        // Drop and recreate the table
        TableUtils.dropTable<LoyaltyCardDiscountValue, Any>(connectionSource, LoyaltyCardDiscountValue::class.java, true)
        TableUtils.createTable(connectionSource, LoyaltyCardDiscountValue::class.java)
    }
}
