/*
 * Maps an electronic receipt to the t_electronic_receipt table through ORMLite and to JSON through
 * Jackson. Each receipt is tied to a payment operation id. It holds the customer's phone number
 * and email, the fiscal drive number, fiscal sign and fiscal document number as strings, and an
 * isFiscal flag. It extends CloudCacheServerDatabaseObject.
 */
package ru.altevel.payment.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.UUID

import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.payment.data.db.dao.ElectronicReceiptDao

/**
 * ignoreUnknown lets JSON with extra properties still deserialize. daoClass makes ORMLite create
 * ElectronicReceiptDao for this table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = ElectronicReceipt.TABLE_NAME, daoClass = ElectronicReceiptDao::class)
class ElectronicReceipt(
    @JsonProperty("paymentOperationId")
    @DatabaseField(columnName = FIELD_PAYMENT_OPERATION_ID, dataType = DataType.UUID)
    var paymentOperationId: UUID = UUID(0, 0),

    @JsonProperty("phoneNumber")
    @DatabaseField(columnName = "phoneNumber", dataType = DataType.STRING)
    var phoneNumber: String? = "",

    @JsonProperty("email")
    @DatabaseField(columnName = "email", dataType = DataType.STRING)
    var email: String? = "",

    @JsonProperty("fiscalDriveNumber")
    @DatabaseField(columnName = FIELD_FISCAL_DRIVE_NUMBER, dataType = DataType.STRING)
    var fiscalDriveNumber: String? = "",

    @JsonProperty("fiscalSign")
    @DatabaseField(columnName = FIELD_FISCAL_SIGN, dataType = DataType.STRING)
    var fiscalSign: String? = "",

    @JsonProperty("fiscalDocumentNumber")
    @DatabaseField(columnName = FIELD_FISCAL_DOCUMENT_NUMBER, dataType = DataType.STRING)
    var fiscalDocumentNumber: String? = "",

    @JsonProperty("isFiscal")
    @DatabaseField(columnName = "isFiscal", dataType = DataType.BOOLEAN)
    var isFiscal: Boolean = false
) : CloudCacheServerDatabaseObject() {

    companion object {

        const val TABLE_NAME = "t_electronic_receipt"

        /**
         * These are const so the DatabaseField annotations above can use them as column names.
         * Renaming one changes the database column it maps to.
         */
        const val FIELD_PAYMENT_OPERATION_ID = "paymentOperationId"
        const val FIELD_FISCAL_DRIVE_NUMBER = "fiscalDriveNumber"
        const val FIELD_FISCAL_DOCUMENT_NUMBER = "fiscalDocumentNumber"
        const val FIELD_FISCAL_SIGN = "fiscalSign"

        const val INDEX_STATUS_SYNC_OBJECT = "t_electronic_receipt_sync_status_index"

        private const val serialVersionUID = 9128783568498732736L
    }

}
