/*
 * Maps a payment script both to an ORMLite table and to Jackson JSON, with each persisted property
 * given a matching column name and JSON key. It implements IPaymentScript and tells the built-in
 * scripts apart by comparing the id inherited from BaseDbo to fixed UUIDs. hasError lives only in
 * memory, since it is neither a database column nor written to JSON.
 */
package ru.altevel.payment.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.zenlalio.shift.domain.model.IPaymentScript
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.data.db.dao.PaymentScriptDao

/**
 * The daoClass setting makes ORMLite build PaymentScriptDao for this table, and ignoreUnknown lets
 * Jackson read payloads that carry extra fields without failing.
 */
@DatabaseTable(tableName = PaymentScript.TABLE_NAME, daoClass = PaymentScriptDao::class)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentScript(

        @JsonProperty("sellPointIds")
        @DatabaseField(columnName = "sellPointIds", dataType = DataType.SERIALIZABLE)
        var sellPointIds: ArrayList<UUID>? = null,

        @JsonProperty(FIELD_NAME)
        @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
        var name: String? = null,

        @JsonProperty(FIELD_METHOD)
        @DatabaseField(columnName = FIELD_METHOD, dataType = DataType.ENUM_STRING)
        var method: TransactionMethod? = null,

        @JsonProperty(FIELD_IS_ACTIVE)
        @DatabaseField(columnName = FIELD_IS_ACTIVE, dataType = DataType.BOOLEAN_OBJ)
        var isActive: Boolean? = false,

        @JsonProperty(FIELD_IS_DEFAULT)
        @DatabaseField(columnName = FIELD_IS_DEFAULT, dataType = DataType.BOOLEAN_OBJ)
        var isDefault: Boolean? = false,

        @JsonProperty(FIELD_FISCAL_RECORDS)
        @DatabaseField(columnName = FIELD_FISCAL_RECORDS, dataType = DataType.BOOLEAN_OBJ)
        override var fiscalRecords: Boolean? = false,

        @JsonProperty(FIELD_KEY)
        @DatabaseField(columnName = FIELD_KEY, dataType = DataType.STRING)
        var key: String? = null,

        @JsonIgnore
        var hasError: Boolean = false

) : BaseDbo(), IPaymentScript {

    companion object {

        /**
         * The shared constants keep the JSON keys equal to the column names, so a rename changes
         * both at once; sellPointIds uses a literal instead.
         */
        const val TABLE_NAME = "t_payment_script"
        const val FIELD_NAME = "name"
        const val FIELD_METHOD = "method"
        const val FIELD_IS_ACTIVE = "isActive"
        const val FIELD_IS_DEFAULT = "isDefault"
        const val FIELD_FISCAL_RECORDS = "fiscalRecords"
        const val FIELD_KEY = "key"

        private const val serialVersionUID = -7206096376710797679L
    }

    // Built-in payment scripts are recognised by their fixed ids
    @JsonIgnore
    override fun isFiscalCash(): Boolean {
        // UUID.fromString never returns null, so a script whose id is still null gets false here
        // rather than an exception.
        return UUID.fromString("c83773b8-d2cc-41cb-9170-a0d7a6fff479") == id
    }

    @JsonIgnore
    override fun isFiscalCard(): Boolean {
        // The four built-in ids are distinct strings, so for any one id at most one of these
        // checks returns true.
        return UUID.fromString("d25299a1-dabd-4aee-95ef-3981f01ea6af") == id
    }

    @JsonIgnore
    override fun isNonFiscalCash(): Boolean {
        return UUID.fromString("7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde") == id
    }

    @JsonIgnore
    override fun isSbp(): Boolean {
        return UUID.fromString("e4b89aae-3399-4edb-96e8-6070bb1667fc") == id
    }

    /**
     * The generated data class toString covers only constructor properties, so this override adds
     * the BaseDbo state through super.toString().
     */
    override fun toString(): String {
        return "PaymentScript(${super.toString()}, sellPointIds=$sellPointIds, name=$name, method=$method, " +
                "active=$isActive, default=$isDefault, fiscalRecords=$fiscalRecords, key=$key, hasError=$hasError)"
    }
}
