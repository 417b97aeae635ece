/*
 * Upgrades an existing on-device database schema from a stored version to the current one, as a
 * side effect of constructing Migration: the init block passes oldVersion to doMigrations, which
 * issues a long, ordered sequence of SQL statements through connection.safeExecuteStatement. The
 * SQL text lives in the companion constants. Most steps run on every upgrade, steps guarded by
 * migrationNumber <= N run only for databases at version N or older, and one step runs only for
 * versions 57 to 59. Other steps create tables from model classes with ORMLite TableUtils, rewrite
 * rows through DAOs from databaseHelper, or call MigrationBlobsHelper and MigrationSyncHelper.
 * Order matters because later statements use tables and columns added earlier in the same run.
 */
package ru.zenlalio.core.data.db.migration

import com.j256.ormlite.support.DatabaseConnection
import com.j256.ormlite.table.TableUtils
import java.util.Locale
import java.util.TimeZone
import ru.zenlalio.core.data.db.BaseDatabaseHelper
import ru.zenlalio.core.db.safeExecuteStatement
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.altevel.base.data.db.model.MonitoringEvent
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.clients.data.db.dao.ClientsDao
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.maindata.order.TradingType
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules
import ru.altevel.payment.data.db.dao.PaymentScriptDao
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.db.model.QrcData

/**
 * Класс выполнения миграций.
 */
class Migration(
    oldVersion: Int,
    private val databaseHelper: BaseDatabaseHelper,
    private val connection: DatabaseConnection
) {

    /**
     * Holds the SQL text for every step. The const strings are fixed at compile time. The plain
     * val entries are built once, when the companion is first initialized, so any timestamp or
     * time zone they embed is the value at that moment, not when the statement later runs.
     */
    companion object {
        /**
         * Table names reused by the string templates below; changing one changes every statement
         * that interpolates it, for example all the payment-operation ALTERs built on
         * TABLE_NAME_PO.
         */
        const val TABLE_NAME_PO = "t_payment_operation"
        const val TABLE_NAME_CLIENTS = "t_cash_box_client"

        const val TABLE_NAME_USER = "t_user"

        /**
         * Issued only for databases at version 1 or older, immediately before
         * fillClientsSearchString writes this column.
         */
        const val CLIENTS_SEARCH_STRING =
            "alter table $TABLE_NAME_CLIENTS add column searchString varchar null;"
        /**
         * Issued only when migrationNumber is 2 or less.
         */
        const val PO_SHIFT_ID =
            "alter table $TABLE_NAME_PO add column shiftId varchar null;"
        const val USER_INN =
            "alter table $TABLE_NAME_USER add column inn varchar null;"
        const val PO_EGAIS_URL =
            "alter table $TABLE_NAME_PO add column egaisUrl varchar null;"
        const val PO_EGAIS_SIGN =
            "alter table $TABLE_NAME_PO add column egaisSign varchar null;"
        const val CREATE_TRANSPORT_TABLE =
            "CREATE TABLE t_transport_number (\n" +
                    "	title VARCHAR,\n" +
                    "	last_usage BIGINT,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        /**
         * Created on every upgrade. Later constants add the type, syncStatusObject,
         * updatedTimeStamp, createdTimeStamp and readAt columns, so the full notification schema
         * is this DDL plus those ALTERs.
         */
        const val CREATE_USER_NOTIFICATION_TABLE =
            "CREATE TABLE t_user_notification (\n" +
                    "	title VARCHAR,\n" +
                    "	message VARCHAR,\n" +
                    "	description VARCHAR,\n" +
                    "	userId VARCHAR,\n" +
                    "	isRead SMALLINT,\n" +
                    "	updatedAt BIGINT,\n" +
                    "	startShowAt BIGINT,\n" +
                    "	endShowAt BIGINT,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val DROP_SELL_POINT_TABLE = "DROP TABLE t_sell_point"
        /**
         * Replacement for t_sell_point with the complete column list and a foreign key from
         * menu_id to t_menu(UUID). doMigrations fills it from the old table, drops the old table
         * and renames this one into its place.
         */
        const val CREATE_SELL_POINT_TABLE_20191021 =
            "CREATE TABLE t_sell_point20191021 (UUID VARCHAR PRIMARY KEY, menu_id VARCHAR, name VARCHAR, inn VARCHAR, address VARCHAR, " +
                    "loyalEntityName VARCHAR, useTables SMALLINT, payMeLogin VARCHAR, payMePassword VARCHAR, timeZone VARCHAR, printOrderNumbers SMALLINT, useTaps SMALLINT DEFAULT 0, isDeleted SMALLINT, " +
                    "FOREIGN KEY(menu_id) REFERENCES t_menu(UUID));"
        /**
         * Copies every row column by column. Each listed source column must already exist in
         * t_sell_point, which is why timeZone, printOrderNumbers and useTaps are added before this
         * statement runs.
         */
        const val INSERT_SELL_POINT_20191021_TABLE = "INSERT INTO t_sell_point20191021 " +
                "(UUID, menu_id, name, inn, address, loyalEntityName, useTables, payMeLogin, " +
                "payMePassword, timeZone, printOrderNumbers, useTaps, isDeleted) " +
                "SELECT UUID, menu_id, name, inn, address, loyalEntityName, useTables, payMeLogin, " +
                "payMePassword, timeZone, printOrderNumbers, useTaps, isDeleted FROM t_sell_point"
        const val RENAME_SELL_POINT_TABLE_20191021_TO_SELL_POINT =
            "ALTER TABLE t_sell_point20191021 RENAME TO t_sell_point"
        const val PRODUCT_VARIATION_TAX_VALUE_ADD_SERVICE_TAX =
            "ALTER TABLE t_product_variation_tax_value ADD COLUMN defaultServiceTax INTEGER DEFAULT 0"
        const val MENU_CATEGORY_ADD_SNO =
            "ALTER TABLE t_menu_category ADD COLUMN taxationType VARCHAR"
        /**
         * Needs marking_data to exist, so doMigrations issues it right after
         * DATA_MATRIX_CREATE_TABLE.
         */
        const val CREATE_DATA_MATRIX_INDEX =
            "CREATE UNIQUE INDEX i_data_matrix ON marking_data(data_matrix)"
        const val LOYALTY_IDS_LINK_TABLE = "CREATE TABLE t_loyalty_ids_link (\n" +
                "	loyalty_product_id VARCHAR,\n" +
                "	type VARCHAR NOT NULL,\n" +
                "	count INTEGER NULL,\n" +
                "	loyalty_campaign VARCHAR NULL,\n" +
                "	ids_type VARCHAR NOT NULL,\n" +
                "	UUID VARCHAR PRIMARY KEY,\n" +
                "	isDeleted SMALLINT\n" +
                ")\n"
        const val CUMULATIVE_THRESHOLD_TABLE = "CREATE TABLE t_cumulative_threshold (\n" +
                "	threshold BIGINT NULL,\n" +
                "	discount_percent BIGINT NULL,\n" +
                "	loyalty_campaign VARCHAR NULL,\n" +
                "	UUID VARCHAR PRIMARY KEY,\n" +
                "	isDeleted SMALLINT\n" +
                ")\n"
        /**
         * Created before DROP_LOYALTY_CAMPAIGN_TABLE runs. No statement here copies rows from
         * t_loyalty_campaign into this table.
         */
        const val LOYALTY_CAMPAIGN_NEW_TABLE =
            "CREATE TABLE t_loyalty_campaign_new (\n" +
                    "	actionApplyingAmount BIGINT,\n" +
                    "	actionApplyingType VARCHAR,\n" +
                    "	actionTargetType VARCHAR,\n" +
                    "	campaignType VARCHAR,\n" +
                    "	condBillAmount BIGINT,\n" +
                    "	condDaysOfWeekMask INTEGER,\n" +
                    "	condEndDate BIGINT,\n" +
                    "	condEndTime BIGINT,\n" +
                    "	condStartDate BIGINT,\n" +
                    "	condStartTime BIGINT,\n" +
                    "	createdDate BIGINT,\n" +
                    "	description VARCHAR,\n" +
                    "	active SMALLINT,\n" +
                    "	condOnCashierDecision SMALLINT,\n" +
                    "	personal SMALLINT,\n" +
                    "	summed SMALLINT,\n" +
                    "	name VARCHAR,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val DROP_LOYALTY_CAMPAIGN_TABLE = "DROP TABLE t_loyalty_campaign"
        const val USER_NOTIFICATION_TABLE_COLUMN_TYPE =
            "ALTER TABLE t_user_notification ADD COLUMN type VARCHAR DEFAULT Release"
        const val ADD_FISCAL_DOCUMENT_SIGN_COLUMN_TO_PAYMENT_OPERATION_TABLE =
            "ALTER TABLE 'main'.'t_payment_operation' ADD COLUMN 'fiscalDocumentSign' text"
        /**
         * marking_data starts here without sync or timestamp columns. quantity, units,
         * parent_matrix, the sync fields, beer_tap, valid_until and the rest are added by later
         * constants.
         */
        const val DATA_MATRIX_CREATE_TABLE =
            "CREATE TABLE marking_data (\n" +
                    "	UUID VARCHAR PRIMARY KEY NOT NULL,\n" +
                    "	data_matrix VARCHAR UNIQUE NOT NULL,\n" +
                    "	parent_id VARCHAR,\n" +
                    "	is_sold SMALLINT,\n" +
                    "	product_variation_id VARCHAR,\n" +
                    "	product_type CHARACTER,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val MARKING_RULES_CREATE_TABLE =
            "CREATE TABLE marking_rules (\n" +
                    "	UUID VARCHAR PRIMARY KEY NOT NULL,\n" +
                    "	product_type VARCHAR NOT NULL,\n" +
                    "	sell_without_docs SMALLINT,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val PAYMENT_OPERATION_FISCAL_DOCUMENT_NUMBER =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN fiscalDocumentNumber INTEGER NULL"
        const val APPOINTMENT_ADD_SPECIALIST_COLUMN =
            "ALTER TABLE t_appointment ADD COLUMN specialist_id VARCHAR NULL"
        const val MARKING_RULES_ADD_SELL_BY_MAX_PRICE =
            "ALTER TABLE marking_rules ADD COLUMN sell_by_max_fixed_price INTEGER DEFAULT 0"
        const val PAYMENT_OPERATION_ADD_SNO =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN taxationSystem VARCHAR"
        /**
         * Built from TimeZone.getDefault().id when the companion initializes, so existing rows get
         * the device zone of that moment. With a default zone of Europe/Moscow, the statement ends
         * DEFAULT 'Europe/Moscow'.
         */
        val SELL_POINT_ADD_TIME_ZONE_COLUMN =
            "ALTER TABLE t_sell_point ADD COLUMN timeZone VARCHAR DEFAULT '" + TimeZone.getDefault().id + "'"
        const val SELL_POINT_PRINT_ORDER_NUMBERS =
            "ALTER TABLE t_sell_point ADD COLUMN printOrderNumbers INTEGER DEFAULT 0"
        const val PAYMENT_OPERATION_CUSTOMER_NUMBER =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN customerNumber INTEGER NULL"
        /**
         * The default is the text form of TradingType.Sell in single quotes, so rows that exist
         * when the column is added receive that value.
         */
        val PAYMENT_OPERATION_RECEIPT_PAYMENT_TYPE =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN tradingType VARCHAR DEFAULT '" + TradingType.Sell + "'"
        const val PAYMENT_OPERATION_TOTAL_PRICE =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN totalPriceWithChange VARCHAR NULL"
        const val MENU_ENABLE_WORKSHOPS =
            "ALTER TABLE t_menu ADD COLUMN enableWorkshops INTEGER DEFAULT 1"
        const val CASHBOXCLIENT_CUSTOMER_DATA =
            "ALTER TABLE $TABLE_NAME_CLIENTS ADD COLUMN \u0441ustomerData VARCHAR"
        const val CASHBOXCLIENT_CUSTOMER_INN =
            "ALTER TABLE $TABLE_NAME_CLIENTS ADD COLUMN \u0441ustomerInn VARCHAR"
        const val APPOINTMENT_ADD_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_appointment ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val APPOINTMENT_ADD_UPDATE_TIME_STAMP =
            "ALTER TABLE t_appointment ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val APPOINTMENT_ADD_CREATED_TIME_STAMP =
            "ALTER TABLE t_appointment ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val PRINTER_PAYMENT_ERROR_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_printer_payment_error ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val PRINTER_PAYMENT_ERROR_UPDATE_TIME_STAMP =
            "ALTER TABLE t_printer_payment_error ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val PRINTER_PAYMENT_ERROR_CREATED_TIME_STAMP =
            "ALTER TABLE t_printer_payment_error ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val CASH_BOX_CLIENT_SYNC_STATUS_OBJECT =
            "ALTER TABLE $TABLE_NAME_CLIENTS ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val CASH_BOX_CLIENT_UPDATE_TIME_STAMP =
            "ALTER TABLE $TABLE_NAME_CLIENTS ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val CASH_BOX_CLIENT_CREATED_TIME_STAMP =
            "ALTER TABLE $TABLE_NAME_CLIENTS ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val PAYMENT_OPERATION_SYNC_STATUS_OBJECT =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val PAYMENT_OPERATION_UPDATE_TIME_STAMP =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val PAYMENT_OPERATION_CREATED_TIME_STAMP =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val LOYALTY_CARD_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_loyalty_card ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val LOYALTY_CARD_UPDATE_TIME_STAMP =
            "ALTER TABLE t_loyalty_card ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val LOYALTY_CARD_CREATED_TIME_STAMP =
            "ALTER TABLE t_loyalty_card ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val MENU_ITEM_MENU_ITEM_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_menu_item_parent ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val MENU_ITEM_MENU_ITEM_UPDATE_TIME_STAMP =
            "ALTER TABLE t_menu_item_parent ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val MENU_ITEM_MENU_ITEM_CREATED_TIME_STAMP =
            "ALTER TABLE t_menu_item_parent ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val ELECTRONIC_RECEIPT_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_electronic_receipt ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val ELECTRONIC_RECEIPT_UPDATE_TIME_STAMP =
            "ALTER TABLE t_electronic_receipt ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val ELECTRONIC_RECEIPT_CREATED_TIME_STAMP =
            "ALTER TABLE t_electronic_receipt ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        /**
         * Each syncStatusObject index needs its column, so doMigrations requests these after the
         * matching ADD COLUMN statements in the same run.
         */
        const val APPOINTMENT_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_appointment_sync_status_index ON t_appointment(syncStatusObject)"
        const val PRINTER_PAYMENT_ERROR_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_printer_payment_error_sync_status_index ON t_printer_payment_error(syncStatusObject)"
        const val CASH_BOX_CLIENT_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_cash_box_client_sync_status_index ON t_cash_box_client(syncStatusObject)"
        const val PAYMENT_OPERATION_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_payment_operation_sync_status_index ON t_payment_operation(syncStatusObject)"
        const val LOYALTY_CARD_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_loyalty_card_sync_status_index ON t_loyalty_card(syncStatusObject)"
        const val MENU_ITEM_MENU_ITEM_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_menu_item_parent_sync_status_index ON t_menu_item_parent(syncStatusObject)"
        const val ELECTRONIC_RECEIPT_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_electronic_receipt_sync_status_index ON t_electronic_receipt(syncStatusObject)"
        /**
         * These BLOB columns go onto t_loyalty_campaign, which doMigrations drops later in the
         * same run, after LOYALTY_CAMPAIGN_NEW_TABLE.
         */
        const val LOYALTY_CAMPAIGN_COND_SERVICE_IDS =
            "ALTER TABLE t_loyalty_campaign ADD COLUMN condServiceIds BLOB"
        const val LOYALTY_CAMPAIGN_COND_SERVICE_CATEGORY_IDS =
            "ALTER TABLE t_loyalty_campaign ADD COLUMN condServiceCategoryIds BLOB"
        const val LOYALTY_CAMPAIGN_ACTION_SERVICE_IDS =
            "ALTER TABLE t_loyalty_campaign ADD COLUMN actionServiceIds BLOB"
        const val LOYALTY_CAMPAIGN_ACTION_SERVICE_CATEGORY_IDS =
            "ALTER TABLE t_loyalty_campaign ADD COLUMN actionServiceCategoryIds BLOB"
        const val LOYALTY_CARD_ADD_CREATOR_ID =
            "ALTER TABLE t_loyalty_card ADD COLUMN creatorId VARCHAR NULL"
        /**
         * Unconditional UPDATE over all loyalty cards. It marks each card NOT_SYNC, sets
         * createdTimeStamp to the companion-initialization time T and resets updatedTimeStamp to
         * 0, so every card gets the same T.
         */
        val LOYALTY_CARD_CCS_MIGRATION =
            "UPDATE t_loyalty_card SET syncStatusObject = 'NOT_SYNC'" +
                    ", createdTimeStamp = ${System.currentTimeMillis()}, updatedTimeStamp = 0"
        const val LOYALTY_CARD_DISCOUNT_VALUE_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_loyalty_card_discount_value ADD COLUMN syncStatusObject VARCHAR DEFAULT NOT_SYNC"
        const val LOYALTY_CARD_DISCOUNT_VALUE_CREATED_TIME_STAMP =
            "ALTER TABLE t_loyalty_card_discount_value ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val LOYALTY_CARD_DISCOUNT_VALUE_UPDATE_TIME_STAMP =
            "ALTER TABLE t_loyalty_card_discount_value ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val LOYALTY_CARD_DISCOUNT_VALUE_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_loyalty_card_discount_value_sync_status_index ON t_loyalty_card_discount_value(syncStatusObject)"
        /**
         * Marks every client MODIFIED. The two System.currentTimeMillis() calls are separate, so
         * createdTimeStamp and updatedTimeStamp in the text can differ by a millisecond or so.
         */
        val CLIENT_CCS_MIGRATION =
            "UPDATE $TABLE_NAME_CLIENTS SET syncStatusObject = 'MODIFIED'" +
                    ", createdTimeStamp = ${System.currentTimeMillis()}, updatedTimeStamp = ${System.currentTimeMillis()} "
        val KIRGIZIA_CREATE_TABLE_VAT =
            "CREATE TABLE kirgizia_vat (\n" +
                    "	kg_code INTEGER PRIMARY KEY,\n" +
                    "	kg_rate BIGINT" +
                    ")\n"
        val KIRGIZIA_CREATE_TABLE_ST =
            "CREATE TABLE kirgizia_st (\n" +
                    "	kg_code INTEGER PRIMARY KEY,\n" +
                    "	kg_rate BIGINT" +
                    ")\n"
        /**
         * kirgizia_position is keyed by kg_name. KIRGIZIA_TAX_SYSTEM_FIELD adds kg_taxSystem to it
         * afterwards, defaulting to 0.
         */
        val KIRGIZIA_CREATE_TABLE_POSITION =
            "CREATE TABLE kirgizia_position (\n" +
                    "	kg_name VARCHAR PRIMARY KEY,\n" +
                    "	kg_itemType INTEGER,\n" +
                    "	kg_vatCode INTEGER,\n" +
                    "	kg_cashStCode INTEGER,\n" +
                    "	kg_cardStCode INTEGER\n" +
                    ")\n"
        val KIRGIZIA_TAX_SYSTEM_FIELD =
            "ALTER TABLE kirgizia_position ADD COLUMN kg_taxSystem SMALLINT DEFAULT 0"
        /**
         * The default is a literal number, the companion-initialization time. Existing
         * notifications receive it, and later inserts that omit createdTimeStamp also get that
         * same fixed number, not their own time.
         */
        val USER_NOTIFICATION_VALUE_CREATED_TIME_STAMP =
            "ALTER TABLE t_user_notification ADD COLUMN createdTimeStamp BIGINT DEFAULT ${System.currentTimeMillis()}"
        val USER_NOTIFICATION_READ_AT =
            "ALTER TABLE t_user_notification ADD COLUMN readAt BIGINT DEFAULT 0"
        const val USER_NOTIFICATION_VALUE_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_user_notification ADD COLUMN syncStatusObject VARCHAR DEFAULT 'SYNC'"
        const val USER_NOTIFICATION_VALUE_UPDATE_TIME_STAMP =
            "ALTER TABLE t_user_notification ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        /**
         * Touches only clients whose createdTimeStamp or updatedTimeStamp is 0. Those rows are
         * marked MODIFIED and their updatedTimeStamp is set to the companion-initialization time.
         */
        val CLIENT_CCS_MIGRATION_2 =
            "UPDATE $TABLE_NAME_CLIENTS SET syncStatusObject = 'MODIFIED', " +
                    "createdTimeStamp=0, updatedTimeStamp = ${System.currentTimeMillis()} " +
                    "WHERE createdTimeStamp=0 OR updatedTimeStamp=0"
        const val ADD_FIELD_KG_CASH_SALES_TAX =
            "ALTER TABLE t_product_variation ADD COLUMN cashSalesTax VARCHAR NULL"
        const val ADD_FIELD_KG_CASHLESS_SALES_TAX =
            "ALTER TABLE t_product_variation ADD COLUMN cashlessSalesTax VARCHAR NULL"
        const val ADD_FIELD_KG_TAXATION_CATEGORY =
            "ALTER TABLE t_product_variation ADD COLUMN taxationCategoryIndex VARCHAR NULL"
        const val DROP_CHANGE_SET_TABLE = "DROP TABLE t_change_set"
        /**
         * Hard-deletes every client flagged isDeleted=1. It is issued on every upgrade, so
         * soft-deleted clients never survive a migration run.
         */
        const val CASH_BOX_CLIENT_DELETE_DELETED_CLIENTS =
            "DELETE FROM $TABLE_NAME_CLIENTS WHERE isDeleted=1"
        val ORDER_ITEM_IS_MARKED =
            "ALTER TABLE t_order_item ADD COLUMN isMarked INT DEFAULT 0"
        val ORDER_ITEM_IS_EXCISE =
            "ALTER TABLE t_order_item ADD COLUMN isExcise INT DEFAULT 0"
        val PRODUCT_VARIATION_IS_EXCISE =
            "ALTER TABLE t_product_variation ADD COLUMN isExcise INT DEFAULT 0"
        /**
         * Has no DEFAULT, so existing order items get NULL in packCount.
         */
        val ORDER_ITEM_PACK_COUNT = "ALTER TABLE t_order_item ADD COLUMN packCount BIGINT"
        /**
         * Four shift counters for account payments. Each defaults to 0, so existing shifts start
         * with zero totals and counts.
         */
        const val SHIFT_ACCOUNT_TOTAL =
            "ALTER TABLE t_shift ADD COLUMN accountTotal BIGINT DEFAULT 0"
        const val SHIFT_ACCOUNT_NUM =
            "ALTER TABLE t_shift ADD COLUMN accountNum INT DEFAULT 0"
        const val SHIFT_ACCOUNT_REFUND_TOTAL =
            "ALTER TABLE t_shift ADD COLUMN accountRefundTotal BIGINT DEFAULT 0"
        const val SHIFT_ACCOUNT_REFUND_NUM =
            "ALTER TABLE t_shift ADD COLUMN accountRefundNum INT DEFAULT 0"
        const val PRODUCT_VARIATION_ADD_FIELD_EXT_PRODUCT_ID =
            "ALTER TABLE t_product_variation ADD COLUMN extProductId VARCHAR NULL"
        const val SERVICE_PRODUCT_UNIT_ID =
            "ALTER TABLE t_service ADD COLUMN productUnitId VARCHAR NULL"
        const val SERVICE_ADD_FIELD_KG_CASH_SALES_TAX =
            "ALTER TABLE t_service ADD COLUMN cashSalesTax VARCHAR NULL"
        const val SERVICE_ADD_FIELD_KG_CASHLESS_SALES_TAX =
            "ALTER TABLE t_service ADD COLUMN cashlessSalesTax VARCHAR NULL"
        /**
         * The same counter pattern for QR-code payments and refunds, each defaulting to 0.
         */
        const val SHIFT_QR_CODE_TOTAL =
            "ALTER TABLE t_shift ADD COLUMN qrCodeTotal BIGINT DEFAULT 0"
        const val SHIFT_QR_CODE_NUM =
            "ALTER TABLE t_shift ADD COLUMN qrCodeNum INT DEFAULT 0"
        const val SHIFT_QR_CODE_REFUND_TOTAL =
            "ALTER TABLE t_shift ADD COLUMN qrCodeRefundTotal BIGINT DEFAULT 0"
        const val SHIFT_QR_CODE_REFUND_NUM =
            "ALTER TABLE t_shift ADD COLUMN qrCodeRefundNum INT DEFAULT 0"
        /**
         * Inserts one payment script row with a fixed UUID, the listed name, method Combo, and
         * fiscalRecords, isDefault and isActive all set to 1. Because the UUID never changes,
         * every upgrade issues the insert for the same row.
         */
        const val PAYMENT_SCRIPT_INSERT_COMBO =
            "INSERT INTO t_payment_script (UUID,name,method," +
                    "fiscalRecords,isDefault,isActive) VALUES" +
                    "('8f11ce41-2ba4-4518-80ea-88386194c41b', 'Комбооплата', 'Combo', 1, 1, 1);"
        const val ORDER_ADD_FIELD_QR_CODE_LINK =
            "ALTER TABLE t_order ADD COLUMN qr_code_link VARCHAR NULL"
        const val ORDER_ADD_FIELD_QR_CODE_TRANS_ID =
            "ALTER TABLE t_order ADD COLUMN qr_code_trans_id VARCHAR NULL"
        const val ORDER_ADD_FIELD_QR_CODE_PAYMENT_SUM =
            "ALTER TABLE t_order ADD COLUMN qr_code_payment_sum BIGINT DEFAULT 0"
        const val SERVICE_ADD_FIELD_EXT_PRODUCT_ID =
            "ALTER TABLE t_service ADD COLUMN extProductId VARCHAR NULL"
        const val PO_ADD_EMAIL_OR_PHONE =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN emailOrPhone VARCHAR NULL"
        /**
         * Interpolates the text form of SyncStatusObject.SYNC as the column default.
         */
        val SERVICE_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_service ADD COLUMN syncStatusObject VARCHAR DEFAULT ${SyncStatusObject.SYNC}"
        const val SERVICE_UPDATE_TIME_STAMP =
            "ALTER TABLE t_service ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val SERVICE_CREATED_TIME_STAMP =
            "ALTER TABLE t_service ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val SERVICE_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_service_sync_status_index ON t_service(syncStatusObject)"
        val EXPERTISE_SYNC_STATUS_OBJECT =
            "ALTER TABLE t_expertise ADD COLUMN syncStatusObject VARCHAR DEFAULT ${SyncStatusObject.SYNC}"
        const val EXPERTISE_UPDATE_TIME_STAMP =
            "ALTER TABLE t_expertise ADD COLUMN updatedTimeStamp BIGINT DEFAULT 0"
        const val EXPERTISE_CREATED_TIME_STAMP =
            "ALTER TABLE t_expertise ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val EXPERTISE_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX t_expertise_sync_status_index ON t_expertise(syncStatusObject)"
        const val APPOINTMENT_ADD_SELL_POINT_ID =
            "ALTER TABLE t_appointment ADD COLUMN sellPointID VARCHAR NULL"
        const val SPECIALIST_ADD_SPEC_PIC_COLUMN =
            "ALTER TABLE t_specialist ADD COLUMN user_pic VARCHAR"
        const val ORDER_ITEM_UNITS =
            "ALTER TABLE t_order_item ADD COLUMN freePriceUnits VARCHAR DEFAULT NULL"
        const val ORDER_ITEM_PRODUCT_TYPE =
            "ALTER TABLE t_order_item ADD COLUMN freePriceProductType VARCHAR DEFAULT NULL"
        const val MARKING_DATA_QUANTITY =
            "ALTER TABLE marking_data ADD COLUMN quantity BIGINT DEFAULT NULL"
        const val MARKING_DATA_UNITS =
            "ALTER TABLE marking_data ADD COLUMN units VARCHAR DEFAULT NULL"
        /**
         * Must run before the parent_matrix index that doMigrations creates inline.
         */
        const val MARKING_DATA_ADD_PARENT =
            "ALTER TABLE marking_data ADD COLUMN parent_matrix VARCHAR NULL;"
        const val CREATE_QRC_TIPS_TABLE =
            "CREATE TABLE t_qrc_tips (\n" +
                    "	user_id VARCHAR,\n" +
                    "	company_id VARCHAR,\n" +
                    "	qr_code TEXT,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val ORDER_ADD_ORDER_PVZ_NUMBER =
            "ALTER TABLE t_order ADD COLUMN number_pvz VARCHAR NULL"
        const val APPOINTMENT_ADD_NOTES_COLUMN =
            "ALTER TABLE t_appointment ADD COLUMN notes VARCHAR"
        const val MARKING_DATA_CREATED_TIME_STAMP =
            "ALTER TABLE marking_data ADD COLUMN createdTimeStamp BIGINT DEFAULT 0"
        const val MARKING_DATA_SYNC_STATUS_OBJECT_INDEX =
            "CREATE INDEX marking_data_sync_status_index ON marking_data(syncStatusObject)"
        const val MARKING_DATA_UPDATE_TIME_INDEX =
            "CREATE INDEX marking_data_uts_index ON marking_data(updatedTimeStamp)"
        /**
         * Like the notification createdTimeStamp, the default is the literal
         * companion-initialization time, so existing rows and later inserts without a value share
         * that number.
         */
        val MARKING_DATA_UPDATE_TIME_STAMP =
            "ALTER TABLE marking_data ADD COLUMN updatedTimeStamp BIGINT DEFAULT ${System.currentTimeMillis()}"
        val MARKING_DATA_SYNC_STATUS_OBJECT =
            "ALTER TABLE marking_data ADD COLUMN syncStatusObject VARCHAR DEFAULT ${SyncStatusObject.SYNC}"
        const val MENU_PRODUCT_ADD_TYPE =
            "ALTER TABLE t_menu_product ADD COLUMN productType VARCHAR NULL"
        const val ORDER_TYPE_ADD_ORDER_SIGN =
            "ALTER TABLE t_order_type ADD COLUMN orderSign VARCHAR NULL"
        const val PAYMENT_OPERATION_ADD_ORDER_SIGN =
            "ALTER TABLE t_payment_operation ADD COLUMN orderSign VARCHAR NULL"
        const val CREATE_SUPPLIER_TABLE =
            "CREATE TABLE t_supplier (\n" +
                    "	name VARCHAR,\n" +
                    "	description VARCHAR,\n" +
                    "	agentType VARCHAR,\n" +
                    "	agentData VARCHAR,\n" +
                    "	inn VARCHAR,\n" +
                    "	phoneNumbers VARCHAR,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        /**
         * A raw triple-quoted string without trimIndent, so its newlines and indentation reach the
         * database as whitespace. The SYNC default is interpolated when the companion initializes.
         * Unlike most tables here, this one is created with its sync and timestamp columns from
         * the start.
         */
        val CREATE_ORDER_ITEM_FISCALS_TABLE = """
            CREATE TABLE t_order_item_fiscals (
                unit_price BIGINT,
                measurement_unit VARCHAR,
                vat VARCHAR,
                payment_object VARCHAR,
                agent_sign VARCHAR,
                agent_data VARCHAR,
                supplier_data VARCHAR,
                marking_data VARCHAR,
                marking_data_statuses VARCHAR,
                
                quantity BIGINT,
                name VARCHAR,
                price BIGINT,
                orderId VARCHAR,
                discount VARCHAR,
                appliedLoyaltyCampaignIds VARCHAR,
                isBonus SMALLINT,
                manualDiscount VARCHAR,
                sellPointId VARCHAR,
                customPaymentAmount BIGINT,
                paymentMethod VARCHAR,
                
                UUID VARCHAR PRIMARY KEY,
                isDeleted SMALLINT,
                syncStatusObject VARCHAR DEFAULT ${SyncStatusObject.SYNC},
                updatedTimeStamp BIGINT DEFAULT 0,
                createdTimeStamp BIGINT DEFAULT 0
            )
        """
        const val ORDER_ADD_TAXATION_SYSTEM =
            "ALTER TABLE t_order ADD COLUMN taxation_system VARCHAR NULL"
        /**
         * Must run before the sell-point rebuild, whose INSERT ... SELECT reads useTaps from the
         * old t_sell_point.
         */
        const val SELL_POINT_ADD_USE_TAPS =
            "ALTER TABLE t_sell_point ADD COLUMN useTaps SMALLINT DEFAULT 0"
        const val CREATE_BEER_TAP_TABLE =
            "CREATE TABLE t_beer_tap (\n" +
                    "	name VARCHAR,\n" +
                    "	lineCode VARCHAR,\n" +
                    "	UUID VARCHAR PRIMARY KEY,\n" +
                    "	isDeleted SMALLINT\n" +
                    ")\n"
        const val ADD_TAP_ID =
            "ALTER TABLE marking_data ADD COLUMN beer_tap VARCHAR NULL"
        /**
         * Has no default, so existing marking rows get NULL.
         */
        const val ADD_VALID_UNTIL =
            "ALTER TABLE marking_data ADD COLUMN valid_until BIGINT"
        const val ADD_FIELD_INITIAL_QUANTITY =
            "ALTER TABLE marking_data ADD COLUMN initial_quantity BIGINT"
        const val ADD_FIELD_FULL_DM =
            "ALTER TABLE marking_data ADD COLUMN backend_full_dm VARCHAR NULL"
        const val ADD_FIELD_SELL_POINT_ID =
            "ALTER TABLE t_beer_tap ADD COLUMN sellPointId VARCHAR NULL"
        const val ADD_FIELD_REMAINDER =
            "ALTER TABLE marking_data ADD COLUMN remainder BIGINT"
        const val ADD_ORDER_CUSTOMER_INN =
            "ALTER TABLE t_order ADD COLUMN customer_inn VARCHAR NULL"
        const val ADD_ORDER_CUSTOMER_NAME =
            "ALTER TABLE t_order ADD COLUMN customer_name VARCHAR NULL"
        const val ADD_FISCAL_DATE_TIME =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN fiscalDocumentDateTime VARCHAR NULL"
        const val ADD_PO_FIELD_TRANSPORT_TICKET_SERIAL =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportTicketSerial VARCHAR NULL"

        const val ADD_PO_FIELD_TRANSPORT_TICKET_NUMBER =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportTicketNumber VARCHAR NULL"
        const val ADD_PO_FIELD_TRANSPORT_NUMBER =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportNumber VARCHAR NULL"
        const val ADD_PO_FIELD_TRANSPORT_ROUTE_ID =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportRouteId VARCHAR NULL"
        const val ADD_PO_FIELD_TRANSPORT_TYPE =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportType VARCHAR NULL"
        const val ADD_PO_FIELD_TRANSPORT_SELL_POINT =
            "ALTER TABLE $TABLE_NAME_PO ADD COLUMN transportSellPointName VARCHAR NULL"
        /**
         * Версия последней миграции в базе данных.
         */
        const val DATABASE_VERSION = 90

        /**
         * Page size for fillClientsSearchString. Each query fetches at most 100 clients, starting
         * at page index times 100.
         */
        const val QUERY_LIMIT: Long = 100
    }

    /**
     * Running the migration is the constructor's only effect. databaseHelper and connection are
     * constructor properties, so they are already assigned when this block calls doMigrations.
     */
    init {
        doMigrations(oldVersion)
    }

    /**
     * Метод выполнения миграций.
     *
     * @param migrationNumber версия базы, с которой нужно выполнить апгрейд.
     */
    private fun doMigrations(migrationNumber: Int) {
        // Each gate means "database at version N or older". For example, oldVersion 1 runs this
        // block and every later one. oldVersion 45 skips the <=1, <=2, <=24, <=30 and <=44 blocks
        // but still runs <=47 and the later gates. The column must exist before
        // fillClientsSearchString writes it.
        if (migrationNumber <= 1) {
            connection.safeExecuteStatement(CLIENTS_SEARCH_STRING)
            fillClientsSearchString()
        }

        if (migrationNumber <= 2) {
            connection.safeExecuteStatement(PO_SHIFT_ID)
        }

        // From here on, most statements run on every upgrade whatever migrationNumber is. How a
        // repeated ADD COLUMN or CREATE TABLE is handled against a schema that already has it is
        // decided inside safeExecuteStatement.
        connection.safeExecuteStatement(USER_INN)
        connection.safeExecuteStatement(PO_EGAIS_URL)
        connection.safeExecuteStatement(PO_EGAIS_SIGN)

        connection.safeExecuteStatement(ADD_FISCAL_DOCUMENT_SIGN_COLUMN_TO_PAYMENT_OPERATION_TABLE)

        // Table first, then its unique index, which cannot be built without the table.
        connection.safeExecuteStatement(DATA_MATRIX_CREATE_TABLE)
        connection.safeExecuteStatement(CREATE_DATA_MATRIX_INDEX)

        connection.safeExecuteStatement(MARKING_RULES_CREATE_TABLE)

        connection.safeExecuteStatement(PAYMENT_OPERATION_FISCAL_DOCUMENT_NUMBER)
        connection.safeExecuteStatement(APPOINTMENT_ADD_SPECIALIST_COLUMN)
        connection.safeExecuteStatement(MARKING_RULES_ADD_SELL_BY_MAX_PRICE)
        connection.safeExecuteStatement(PAYMENT_OPERATION_ADD_SNO)

        // printOrderNumbers and timeZone are added before the sell-point rebuild, because its
        // INSERT ... SELECT reads both columns.
        connection.safeExecuteStatement(SELL_POINT_PRINT_ORDER_NUMBERS)

        connection.safeExecuteStatement(SELL_POINT_ADD_TIME_ZONE_COLUMN)

        connection.safeExecuteStatement(PAYMENT_OPERATION_CUSTOMER_NUMBER)

        connection.safeExecuteStatement(PAYMENT_OPERATION_RECEIPT_PAYMENT_TYPE)

        connection.safeExecuteStatement(PAYMENT_OPERATION_TOTAL_PRICE)

        connection.safeExecuteStatement(MENU_ENABLE_WORKSHOPS)

        connection.safeExecuteStatement(CASHBOXCLIENT_CUSTOMER_DATA)

        connection.safeExecuteStatement(CASHBOXCLIENT_CUSTOMER_INN)

        // The sync status and both timestamp columns are added table by table here. The indexes
        // and the <=44 UPDATEs further down depend on them.
        connection.safeExecuteStatement(APPOINTMENT_ADD_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(APPOINTMENT_ADD_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(APPOINTMENT_ADD_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(PRINTER_PAYMENT_ERROR_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(PRINTER_PAYMENT_ERROR_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(PRINTER_PAYMENT_ERROR_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(CASH_BOX_CLIENT_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(CASH_BOX_CLIENT_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(CASH_BOX_CLIENT_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(PAYMENT_OPERATION_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(PAYMENT_OPERATION_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(PAYMENT_OPERATION_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(LOYALTY_CARD_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(LOYALTY_CARD_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(LOYALTY_CARD_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(MENU_ITEM_MENU_ITEM_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(MENU_ITEM_MENU_ITEM_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(MENU_ITEM_MENU_ITEM_CREATED_TIME_STAMP)

        // Only databases at version 24 or older get the electronic-receipt sync columns, but the
        // matching index is requested on every upgrade.
        if (migrationNumber <= 24) {
            connection.safeExecuteStatement(ELECTRONIC_RECEIPT_SYNC_STATUS_OBJECT)
            connection.safeExecuteStatement(ELECTRONIC_RECEIPT_UPDATE_TIME_STAMP)
            connection.safeExecuteStatement(ELECTRONIC_RECEIPT_CREATED_TIME_STAMP)
        }

        // All these indexes are requested after their syncStatusObject columns were added earlier
        // in this run.
        connection.safeExecuteStatement(APPOINTMENT_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(PRINTER_PAYMENT_ERROR_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(CASH_BOX_CLIENT_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(PAYMENT_OPERATION_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(LOYALTY_CARD_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(MENU_ITEM_MENU_ITEM_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(ELECTRONIC_RECEIPT_SYNC_STATUS_OBJECT_INDEX)

        // These ALTERs target t_loyalty_campaign before it is dropped a few steps later.
        connection.safeExecuteStatement(LOYALTY_CAMPAIGN_COND_SERVICE_IDS)
        connection.safeExecuteStatement(LOYALTY_CAMPAIGN_COND_SERVICE_CATEGORY_IDS)
        connection.safeExecuteStatement(LOYALTY_CAMPAIGN_ACTION_SERVICE_IDS)
        connection.safeExecuteStatement(LOYALTY_CAMPAIGN_ACTION_SERVICE_CATEGORY_IDS)
        connection.safeExecuteStatement(LOYALTY_CARD_ADD_CREATOR_ID)
        connection.safeExecuteStatement(LOYALTY_CARD_DISCOUNT_VALUE_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(LOYALTY_CARD_DISCOUNT_VALUE_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(LOYALTY_CARD_DISCOUNT_VALUE_CREATED_TIME_STAMP)
        connection.safeExecuteStatement(LOYALTY_CARD_DISCOUNT_VALUE_SYNC_STATUS_OBJECT_INDEX)

        // Rebuilds t_sell_point in four ordered steps: create the copy, copy the rows, drop the
        // original, rename the copy. useTaps is added first so the copy can read it from older
        // tables. After the rename, t_sell_point20191021 no longer exists, so each later upgrade
        // repeats the whole rebuild.
        connection.safeExecuteStatement(SELL_POINT_ADD_USE_TAPS)
        connection.safeExecuteStatement(CREATE_SELL_POINT_TABLE_20191021)
        connection.safeExecuteStatement(INSERT_SELL_POINT_20191021_TABLE)
        connection.safeExecuteStatement(DROP_SELL_POINT_TABLE)
        connection.safeExecuteStatement(RENAME_SELL_POINT_TABLE_20191021_TO_SELL_POINT)

        connection.safeExecuteStatement(PRODUCT_VARIATION_TAX_VALUE_ADD_SERVICE_TAX)

        connection.safeExecuteStatement(MENU_CATEGORY_ADD_SNO)

        connection.safeExecuteStatement(LOYALTY_IDS_LINK_TABLE)

        connection.safeExecuteStatement(CUMULATIVE_THRESHOLD_TABLE)

        // The new campaign table is created before the old one is dropped.
        connection.safeExecuteStatement(LOYALTY_CAMPAIGN_NEW_TABLE)
        connection.safeExecuteStatement(DROP_LOYALTY_CAMPAIGN_TABLE)

        // Only for databases at version 30 or older.
        if (migrationNumber <= 30) {
            setNeedToProcessLoyaltyMigration()
        }

        connection.safeExecuteStatement(CREATE_USER_NOTIFICATION_TABLE)
        connection.safeExecuteStatement(USER_NOTIFICATION_TABLE_COLUMN_TYPE)

        connection.safeExecuteStatement(PAYMENT_SCRIPT_INSERT_COMBO)

        // parent_matrix must exist before the index on it is created further down.
        connection.safeExecuteStatement(MARKING_DATA_ADD_PARENT)

        connection.safeExecuteStatement(CREATE_TRANSPORT_TABLE)

        // Six transport columns on t_payment_operation, issued after t_transport_number is
        // created.
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_TICKET_SERIAL)
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_TICKET_NUMBER)
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_NUMBER)
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_ROUTE_ID)
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_TYPE)
        connection.safeExecuteStatement(ADD_PO_FIELD_TRANSPORT_SELL_POINT)

        // Runs after the client and loyalty-card sync and timestamp columns were added above,
        // because both UPDATEs write those columns. For example, oldVersion 44 runs it and 45 does
        // not.
        if (migrationNumber <= 44) {
            connection.safeExecuteStatement(CLIENT_CCS_MIGRATION)
            connection.safeExecuteStatement(LOYALTY_CARD_CCS_MIGRATION)
        }

        connection.safeExecuteStatement(KIRGIZIA_CREATE_TABLE_VAT)
        connection.safeExecuteStatement(KIRGIZIA_CREATE_TABLE_ST)
        connection.safeExecuteStatement(KIRGIZIA_CREATE_TABLE_POSITION)
        connection.safeExecuteStatement(KIRGIZIA_TAX_SYSTEM_FIELD)

        // Version 47 or older. The MigrationBlobsHelper steps run in the order written, starting
        // with deleteOldTables. Some take both the raw connection and
        // databaseHelper.connectionSource, others only the connection source.
        if (migrationNumber <= 47) {
            MigrationBlobsHelper.deleteOldTables(connection)

            MigrationBlobsHelper.fillMenuItemSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillServiceSerializableData(databaseHelper.connectionSource)
            MigrationBlobsHelper.fillMenuCategorySerializableData(databaseHelper.connectionSource)
            MigrationBlobsHelper.fillMenuModifierSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillProductVariationSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillMenuProductSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillSpecialistSerializableData(databaseHelper.connectionSource)
            MigrationBlobsHelper.fillOrderSerializableData(connection, databaseHelper.connectionSource)

            MigrationBlobsHelper.fillOrderItemSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillOrderItemServiceSerializableData(
                connection,
                databaseHelper.connectionSource
            )
            MigrationBlobsHelper.fillPaymentOperationSerializableData(databaseHelper.connectionSource)
            MigrationBlobsHelper.fillOrderItemWorkshopSerializableData(databaseHelper.connectionSource)

        }

        // Both run on every upgrade: the change-set table is dropped and soft-deleted clients are
        // removed.
        connection.safeExecuteStatement(DROP_CHANGE_SET_TABLE)
        connection.safeExecuteStatement(CASH_BOX_CLIENT_DELETE_DELETED_CLIENTS)

        connection.safeExecuteStatement(ADD_FIELD_KG_CASH_SALES_TAX)
        connection.safeExecuteStatement(ADD_FIELD_KG_CASHLESS_SALES_TAX)
        connection.safeExecuteStatement(ADD_FIELD_KG_TAXATION_CATEGORY)

        connection.safeExecuteStatement(USER_NOTIFICATION_VALUE_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(USER_NOTIFICATION_VALUE_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(USER_NOTIFICATION_VALUE_CREATED_TIME_STAMP)

        // Version 56 or older. Clients with a zero timestamp are marked MODIFIED, then
        // MigrationBlobsHelper.fillShiftData runs with the connection and databaseHelper.
        if (migrationNumber <= 56) {
            connection.safeExecuteStatement(CLIENT_CCS_MIGRATION_2)
            MigrationBlobsHelper.fillShiftData(connection, databaseHelper)
        }

        connection.safeExecuteStatement(ORDER_ITEM_IS_MARKED)

        connection.safeExecuteStatement(ORDER_ITEM_IS_EXCISE)

        connection.safeExecuteStatement(PRODUCT_VARIATION_IS_EXCISE)

        connection.safeExecuteStatement(USER_NOTIFICATION_READ_AT)

        // Unlike the <= gates, this matches exact values only. oldVersion 57, 58 or 59 forces a
        // sync through MigrationSyncHelper, while 56 or 60 do not.
        when (migrationNumber) {
            57, 58, 59 -> {
                MigrationSyncHelper.setForceSync(databaseHelper, connection)
            }
        }

        // Version 60 or older, using only the connection source.
        if (migrationNumber <= 60) {
            MigrationBlobsHelper.fillLoyaltyCardDiscountValueData(
                databaseHelper.connectionSource
            )
        }

        connection.safeExecuteStatement(ORDER_ITEM_PACK_COUNT)
        connection.safeExecuteStatement(SERVICE_PRODUCT_UNIT_ID)

        connection.safeExecuteStatement(SHIFT_ACCOUNT_TOTAL)
        connection.safeExecuteStatement(SHIFT_ACCOUNT_NUM)
        connection.safeExecuteStatement(SHIFT_ACCOUNT_REFUND_TOTAL)
        connection.safeExecuteStatement(SHIFT_ACCOUNT_REFUND_NUM)

        // ORMLite's createTable issues a plain CREATE TABLE from the ShiftCounter model and throws
        // SQLException on failure. Nothing here catches it, so an error ends the constructor and
        // skips every later step. The gate limits it to version 64 or older.
        if (migrationNumber <= 64) {
            TableUtils.createTable(databaseHelper.connectionSource, ShiftCounter::class.java)
        }
        // Same pattern for MonitoringEvent, for databases at version 65 or older.
        if (migrationNumber <= 65) {
            TableUtils.createTable(databaseHelper.connectionSource, MonitoringEvent::class.java)
        }

        connection.safeExecuteStatement(SERVICE_ADD_FIELD_KG_CASH_SALES_TAX)
        connection.safeExecuteStatement(SERVICE_ADD_FIELD_KG_CASHLESS_SALES_TAX)

        connection.safeExecuteStatement(PO_ADD_EMAIL_OR_PHONE)

        connection.safeExecuteStatement(ORDER_ADD_FIELD_QR_CODE_LINK)
        connection.safeExecuteStatement(ORDER_ADD_FIELD_QR_CODE_TRANS_ID)
        connection.safeExecuteStatement(ORDER_ADD_FIELD_QR_CODE_PAYMENT_SUM)

        connection.safeExecuteStatement(SHIFT_QR_CODE_TOTAL)
        connection.safeExecuteStatement(SHIFT_QR_CODE_NUM)
        connection.safeExecuteStatement(SHIFT_QR_CODE_REFUND_TOTAL)
        connection.safeExecuteStatement(SHIFT_QR_CODE_REFUND_NUM)

        // Any exception is swallowed, whether from fetching the DAO, from the cast to
        // PaymentScriptDao or from createPaymentScripts, so the remaining steps still run. This
        // block runs on every upgrade.
        try {
            val paymentScriptRuntimeDao = databaseHelper.getDao(PaymentScript::class.java)
            (paymentScriptRuntimeDao as PaymentScriptDao).createPaymentScripts()
        } catch (ignored: Exception) {
        }

        // Version 69 or older. Like the other createTable calls, it is not wrapped in a catch.
        if (migrationNumber <= 69) {
            TableUtils.createTable(databaseHelper.connectionSource, QrcData::class.java)
        }

        connection.safeExecuteStatement(SERVICE_ADD_FIELD_EXT_PRODUCT_ID)
        connection.safeExecuteStatement(PRODUCT_VARIATION_ADD_FIELD_EXT_PRODUCT_ID)

        // Each index follows right after the column it covers; the timestamp columns come next.
        connection.safeExecuteStatement(SERVICE_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(SERVICE_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(SERVICE_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(SERVICE_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(EXPERTISE_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(EXPERTISE_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(EXPERTISE_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(EXPERTISE_CREATED_TIME_STAMP)

        connection.safeExecuteStatement(APPOINTMENT_ADD_SELL_POINT_ID)

        // createTableIfNotExists adds IF NOT EXISTS, so an existing SpecialistSchedules table
        // raises no error. It is applied only to version 73 or older.
        if (migrationNumber <= 73) {
            TableUtils.createTableIfNotExists(
                databaseHelper.connectionSource,
                SpecialistSchedules::class.java
            )
        }

        connection.safeExecuteStatement(APPOINTMENT_ADD_NOTES_COLUMN)

        connection.safeExecuteStatement(SPECIALIST_ADD_SPEC_PIC_COLUMN)

        connection.safeExecuteStatement(MARKING_DATA_QUANTITY)
        connection.safeExecuteStatement(MARKING_DATA_UNITS)
        connection.safeExecuteStatement(ORDER_ITEM_UNITS)
        connection.safeExecuteStatement(ORDER_ITEM_PRODUCT_TYPE)

        // Inline statement with IF NOT EXISTS. It depends on parent_matrix, added by
        // MARKING_DATA_ADD_PARENT earlier in this run.
        connection.safeExecuteStatement("CREATE INDEX IF NOT EXISTS parent_matrix_index ON marking_data (parent_matrix)")

        connection.safeExecuteStatement(CREATE_QRC_TIPS_TABLE)

        connection.safeExecuteStatement(ORDER_ADD_ORDER_PVZ_NUMBER)

        connection.safeExecuteStatement(ORDER_TYPE_ADD_ORDER_SIGN)
        connection.safeExecuteStatement(PAYMENT_OPERATION_ADD_ORDER_SIGN)

        // The sync column and the update-time column come before the two indexes on them.
        connection.safeExecuteStatement(MARKING_DATA_SYNC_STATUS_OBJECT)
        connection.safeExecuteStatement(MARKING_DATA_UPDATE_TIME_STAMP)
        connection.safeExecuteStatement(MARKING_DATA_CREATED_TIME_STAMP)
        connection.safeExecuteStatement(MARKING_DATA_SYNC_STATUS_OBJECT_INDEX)
        connection.safeExecuteStatement(MARKING_DATA_UPDATE_TIME_INDEX)

        connection.safeExecuteStatement(MENU_PRODUCT_ADD_TYPE)

        connection.safeExecuteStatement(CREATE_SUPPLIER_TABLE)

        connection.safeExecuteStatement(CREATE_ORDER_ITEM_FISCALS_TABLE)

        connection.safeExecuteStatement(ORDER_ADD_TAXATION_SYSTEM)

        connection.safeExecuteStatement(SELL_POINT_ADD_USE_TAPS)

        // t_beer_tap is created before ADD_FIELD_SELL_POINT_ID alters it. The other statements in
        // this block alter marking_data, t_order and t_payment_operation.
        connection.safeExecuteStatement(CREATE_BEER_TAP_TABLE)
        connection.safeExecuteStatement(ADD_TAP_ID)
        connection.safeExecuteStatement(ADD_VALID_UNTIL)
        connection.safeExecuteStatement(ADD_FIELD_INITIAL_QUANTITY)
        connection.safeExecuteStatement(ADD_FIELD_FULL_DM)
        connection.safeExecuteStatement(ADD_FIELD_SELL_POINT_ID)
        connection.safeExecuteStatement(ADD_FIELD_REMAINDER)
        connection.safeExecuteStatement(ADD_ORDER_CUSTOMER_INN)
        connection.safeExecuteStatement(ADD_ORDER_CUSTOMER_NAME)
        connection.safeExecuteStatement(ADD_FISCAL_DATE_TIME)
    }

    /**
     * Clears the loyalty-migration-processed flag on databaseHelper, so it reads as not yet done.
     * doMigrations calls this only for databases at version 30 or older.
     */
    private fun setNeedToProcessLoyaltyMigration() {
        databaseHelper.setLoyaltyMigrationProcessed(false)
    }

    /**
     * Метод заполнения строки поиска для клиентов по всем полям модели.
     */
    private fun fillClientsSearchString() {
        // Casts the runtime DAO to ClientsDao to reach its two-argument update. A DAO of another
        // type would throw ClassCastException here, and nothing catches it.
        val cashBoxClientRuntimeDao = databaseHelper.getDao(CashBoxClient::class.java) as ClientsDao
        // Zero-based page index. The offset sent to the query is this index times QUERY_LIMIT.
        var iteratrion: Long = 0
        var list: List<CashBoxClient>
        // Pages through all clients ordered by UUID, 100 at a time, until a page comes back empty.
        // For 250 clients the offsets are 0, 100, 200 and 300; the last returns nothing, so four
        // queries run. Ordering by UUID keeps pages stable while rows are rewritten, since only
        // the search string changes.
        do {
            list = cashBoxClientRuntimeDao.queryBuilder()
                .orderBy("UUID", true)
                .limit(QUERY_LIMIT)
                .offset(iteratrion * QUERY_LIMIT)
                .query()
            for (cashBoxClient in list) {
                // Seven fields are joined by single spaces, each lowercased with the device's
                // default locale. For firstName Ab and lastName Cd, the string starts with "ab
                // cd". phones and email are read through safe calls.
                val searchString =
                    cashBoxClient.firstName.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.lastName.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.phones?.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.comment.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.email?.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.customerData.lowercase(Locale.getDefault()) + " " +
                            cashBoxClient.customerInn.lowercase(Locale.getDefault())
                cashBoxClient.setSearchString(searchString)
                // Each client is written back on its own, so a page of 100 clients costs 100
                // updates.
                cashBoxClientRuntimeDao.update(cashBoxClient, false)
            }
            // Advances even after a partial page, so the loop ends only when a query returns an
            // empty list.
            iteratrion++
        } while (list.isNotEmpty())
    }
}
