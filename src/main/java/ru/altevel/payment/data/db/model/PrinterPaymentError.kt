/*
 * Records a printer error raised during a payment, tied to a sell point and a payment operation,
 * and stores it through ORMLite and Jackson under the same column and key names. It extends
 * CloudCacheServerDatabaseObject, which supplies the shared base state. Every field except
 * paymentOperationId starts out non-null, and fixed starts out false.
 */
package ru.altevel.payment.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.payment.data.db.dao.PrinterPaymentErrorDao

/**
 * With ignoreUnknown, server payloads that carry fields not declared here still deserialize, and
 * the unknown fields are dropped.
 */
@DatabaseTable(tableName = PrinterPaymentError.TABLE_NAME, daoClass = PrinterPaymentErrorDao::class)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrinterPaymentError(

        @JsonProperty(FIELD_SELL_POINT_ID)
        @DatabaseField(columnName = FIELD_SELL_POINT_ID, dataType = DataType.UUID)
        var sellPointId: UUID? = UUID(0, 0),

        @JsonProperty(FIELD_PRINTER_NAME)
        @DatabaseField(columnName = FIELD_PRINTER_NAME, dataType = DataType.STRING)
        var printerName: String? = "",

        @JsonProperty(FIELD_PRINTER_ERROR_CODE)
        @DatabaseField(columnName = FIELD_PRINTER_ERROR_CODE, dataType = DataType.INTEGER)
        var printerErrorCode: Int = 0,

        @JsonProperty(FIELD_PRINTER_ERROR_MESSAGE)
        @DatabaseField(columnName = FIELD_PRINTER_ERROR_MESSAGE, dataType = DataType.STRING)
        var printerErrorMessage: String? = "",

        @JsonProperty(FIELD_PRINTER_ERROR_PO_ID)
        @DatabaseField(columnName = FIELD_PRINTER_ERROR_PO_ID, dataType = DataType.UUID)
        var paymentOperationId: UUID? = null,

        @JsonProperty(FIELD_PRINTER_ERROR_FIXED)
        @DatabaseField(columnName = FIELD_PRINTER_ERROR_FIXED, dataType = DataType.BOOLEAN_OBJ)
        var fixed: Boolean? = false

) : CloudCacheServerDatabaseObject() {

    companion object {

        const val TABLE_NAME = "t_printer_payment_error"

        /**
         * Each constant serves as both the column name and the JSON key, so renaming one changes
         * the table and the wire format together.
         */
        const val FIELD_SELL_POINT_ID = "sellPointId"
        const val FIELD_PRINTER_NAME = "printerName"
        const val FIELD_PRINTER_ERROR_CODE = "printerErrorCode"
        const val FIELD_PRINTER_ERROR_MESSAGE = "printerErrorMessage"
        const val FIELD_PRINTER_ERROR_PO_ID = "paymentOperationId"
        const val FIELD_PRINTER_ERROR_FIXED = "fixed"
        const val ALCO_ERROR_CODE = 260619

        /**
         * The name is derived from TABLE_NAME, so it expands to
         * t_printer_payment_error_sync_status_index and follows any change to the table name.
         */
        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"

        private const val serialVersionUID = -6426271218955723228L
    }
}
